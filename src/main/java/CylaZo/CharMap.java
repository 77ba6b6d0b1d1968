/*
 * CharMap pairs a charset-decoding reader with a charset-encoding writer. openInput opens a file
 * and wraps it in a BufferedReader. openOutput opens a file writer and starts an in-memory copy,
 * then the output overloads send each char or string to both, optionally echoing it to the
 * console. close releases the writer chain. Static helpers use instances of the class to read a
 * whole UTF-8 file into a string and to save clipboard text to a file. openOutput must succeed
 * before any output call or close, because those fields start as null.
 */
package CylaZo;

import PrineNo.System.Environment;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.nio.charset.Charset;
import java.util.logging.Level;
import java.util.logging.Logger;

public class CharMap {

    private StringBuffer iStringBuffer = null;

    private BufferedReader iBufferedReader = null;
    private String iFileName = "extra/kradfile";
    private Charset iCharset = Charset.forName("EUC-JP");
    private FileInputStream iFileStream = null;
    private InputStreamReader iStream = null;

    /**
     * Holds every character passed to output since the last openOutput call, which replaces it
     * with a new empty buffer.
     */
    private StringBuffer oStringBuffer = null;
    private BufferedWriter oBufferedWriter = null;
    private String oFileName = "nihongo.doc";
    private Charset oCharset = Charset.forName("EUC-JP");
    private FileOutputStream oFileStream = null;
    private OutputStreamWriter oStream = null;

    //=========================================================================Const
    public CharMap() {

    }

    // -------------------------------------------------------------------------Set
    // Charset
    public void openInput(String fileName, String charSetName) throws FileNotFoundException {
        iCharset = Charset.forName(charSetName);
        iFileName = fileName;

        // Apro il file input.
        try {
            iFileStream = new FileInputStream(iFileName);
        } catch (FileNotFoundException ex) {
            Logger.getLogger(CharMap.class.getName()).log(Level.SEVERE, null, ex);
            throw ex;
        }
        // The reader is built only after the stream opens, so a missing file rethrows and leaves
        // any earlier reader in place.
        iStream = new InputStreamReader(iFileStream, iCharset);
        iBufferedReader = new BufferedReader(iStream);
    }

    public void openInput(File file, String charSetName) throws FileNotFoundException {
        iCharset = Charset.forName(charSetName);
        iFileName = file.getName();

        // Apro il file input.
        try {
            iFileStream = new FileInputStream(file);
        } catch (FileNotFoundException ex) {
            Logger.getLogger(CharMap.class.getName()).log(Level.SEVERE, null, ex);
            throw ex;
        }
        iStream = new InputStreamReader(iFileStream, iCharset);
        iBufferedReader = new BufferedReader(iStream);
    }

    public void openOutput(String fileName, String charSetName) throws IOException {
        oCharset = Charset.forName(charSetName);
        oFileName = fileName;

        //Inizializzo la Stringa
        oStringBuffer = new StringBuffer();

        // Apro il file di output.
        if (oBufferedWriter == null) {
            // The writer chain is created only while oBufferedWriter is null. A second openOutput
            // on the same instance updates oFileName and oCharset but keeps writing to the first
            // file in its first charset.
            try {
                oFileStream = new FileOutputStream(oFileName);
                oStream = new OutputStreamWriter(oFileStream, oCharset);
                oBufferedWriter = new BufferedWriter(oStream);
            } catch (IOException ex) {
                Logger.getLogger(CharMap.class.getName()).log(Level.SEVERE, null, ex);
                throw ex;
            }
        }
    }

    /**
     * Closing the outer BufferedWriter also closes and flushes oStream. If openOutput never
     * succeeded, this throws NullPointerException.
     */
    public void close() throws IOException {
        oBufferedWriter.close();
        oStream.close();
        oFileStream.close();
    }

    public void output(char c) throws IOException {
        oStringBuffer.append(c);
        // Characters go straight to oStream, bypassing oBufferedWriter. They reach the file when
        // close closes the chain.
        oStream.append(c);
    }

    public void output(char c, boolean console) throws IOException {
        if (console) {
            System.out.print(c);
        }

        oStringBuffer.append(c);
        oStream.append(c);
    }

    public void output(String s) throws IOException {
        oStringBuffer.append(s);
        oStream.append(s);
    }

    public void output(String s, boolean console) throws IOException {
        if (console) {
            System.out.print(s);
        }

        // Delegating here keeps the buffer and the file identical, whether or not the text was
        // echoed.
        output(s);
    }

    public BufferedReader getiBufferedReader() {
        return iBufferedReader;
    }

    public static String printCharInfo(char c) {
        String output = c + ":" + (int)c;
        output += "; Previous:" + (char)(c - 1) + "; Next:" + (char)(c + 1)+";";

        System.out.println(output);
        return output;
    }

    public static String getFileToString(String fileName) throws IOException {
        File f = new File(fileName);
        CharMap cm = new CharMap();
        cm.openInput(f, "UTF-8");

        String s = "";

        StringBuilder output = new StringBuilder("");

        // Every line read gets "\n" appended. So "a\r\nb" comes back as "a\nb\n", with CRLF
        // normalised and a trailing newline added.
        while (s != null) {
            s = cm.getiBufferedReader().readLine();
            if (s != null) {
                output.append(s).append("\n");
            }
        }
        cm.getiBufferedReader().close();

        return output.toString();
    }

    public static void saveClipboardToFile() throws IOException{
        CharMap cms = new CharMap();
        // Writes to clip.ut8 in the working directory, and FileOutputStream replaces any existing
        // content.
        cms.openOutput("clip.ut8", "UTF-8");

        String save = Environment.getClipboard();
        cms.output(save);

        cms.close();
    }

}
