package PrineNo.File;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.nio.charset.Charset;

/**
 * UltraUnit FileHandler
 */
public class FileHandler {

    private RandomAccessFile f = null;
    private int E_err;
    private File file = null;

    private int FileMode;
    public final static int F_ReadOnly = 1;
    public final static int F_ReadWrite = 2;

    //
    public final static int E_NoErrors = 0;
    public final static int E_FileNotFound = 1;
    public final static int E_FileSchifus = 2;

    //
    public final static int E_Unknown = 100;

    // Constructor
    /**
     * Constructor
     */
    public FileHandler() {
        f = null;
        file = null;
    }

    // Open
    /**
     * Open(FileName, ReadOnly, InsertionMode)
     */
    public boolean Open(String fileName, boolean readOnly, boolean insertionMode) {
        file = new File(fileName);
        return Open(file, readOnly, insertionMode);

    }

    /**
     * Open(File, ReadOnly, InsertionMode)
     */
    public boolean Open(File file, boolean readOnly, boolean insertionMode) {
        if (f != null) {
            Close();
        }
        this.file = file;
        // Apro il file
        try {
            String Mode = "rw";
            FileMode = F_ReadWrite;
            if (readOnly) {
                Mode = "r";
                FileMode = F_ReadOnly;
            }
            // Cancello il file solo se devo lavorare in ScriviSuFile e non in InserimentoInFile
            if (!readOnly && !insertionMode) {
                if (file.exists()) {
                    if (file.delete() != true) {
                        System.err.println("PrineNo FileHandler.Open(" + file.getName() + "): Errore durante la cancellazione prima della riscrittura!");
                    }
                }
            }
            // Mode "rw" creates the file if absent; "r" fails when it does not exist and returns
            // false with E_Unknown.
            f = new RandomAccessFile(file, Mode);
        } catch (IOException ioe) {
            System.err.println("IOException in Open(" + file.getName() + "): " + ioe.getMessage());
            E_err = E_Unknown;
            return false;
        }
        return true;
    }

    /**
     * Open(FileName, ReadOnly)
     */
    public boolean Open(String fileName, boolean readOnly) {
        return Open(fileName, readOnly, false);
    }

    /**
     * Open(FileName) Il file è aperto in sola lettura!
     */
    public boolean Open(String fileName) {
        return Open(fileName, true, false);
    }

    // Close
    /**
     * Close questo file.
     */
    public void Close() {
        try {
            f.close();
            f = null;
            file = null;
        } catch (IOException ioe) {
            System.err.println("IOException in Close(): " + ioe.getMessage());
        } catch (NullPointerException npe) {
            System.err.println("NullPointerException in Close(): " + npe.getMessage());
            E_err = E_Unknown;
        }
    }

    // toString
    /**
     * to String
     */
    @Override
    public String toString() {
        if (this.file == null) {
            return "";
        }
        StringBuilder outBuffer = new StringBuilder();
        try (BufferedReader in = new BufferedReader(new FileReader(file))) {
            String str;
            while ((str = in.readLine()) != null) {
                outBuffer.append(str).append("\r\n");
            }
        } catch (IOException e) {
            System.err.println("PrineNo.FileHandler: Filed Closing(" + file + ")");
        }
        return outBuffer.toString();
    }

    /**
     * Reads the whole file into a String, or returns null on failure.
     */
    public static String readFile(String fileName) {
        return readFile(new File(fileName));
    }

    /**
     * Reads the whole file into a String using the default charset,
     * or returns null if it is not a regular file or cannot be read.
     */
    public static String readFile(File file) {
        final int BUFFER = 2048;
        String charset = Charset.defaultCharset().name();
        InputStream in = null;
        try {
            if (!file.isFile()) {
                return null;
            }
            in = new FileInputStream(file);
            BufferedInputStream buffIn = new BufferedInputStream(in);
            // Buffer size is the file length capped at 2048 bytes; a zero-length file gives a
            // zero-byte buffer, so read returns 0 and the loop ends at once with "".
            byte[] buffer = new byte[(int) Math.min(file.length(), BUFFER)];
            int read;
            ByteArrayOutputStream result = new ByteArrayOutputStream();
            while ((read = buffIn.read(buffer)) > 0) {
                result.write(buffer, 0, read);
            }
            // Decoding uses the platform default charset, so the same bytes may read differently
            // on other machines.
            return new String(result.toByteArray(), charset);
        } catch (Exception e) {
        } finally {
            try {
                if (in != null) {
                    in.close();
                }
            } catch (IOException ex) {
            }
        }
        return null;
    }

    // getErr
    /**
     * Get FileHandler Error
     */
    public int getErr() {
        return E_err;
    }

    // Eof
    /**
     * Eof Check for end of file (conditions.EOF)
     */
    public boolean Eof() {
        boolean eof = false;
        try {
            // True only when the pointer sits exactly at the current length.
            eof = (f.getFilePointer() == f.length());
        } catch (IOException ioe) {
            System.err.println("IOException in Eof(): " + ioe.getMessage());
            E_err = E_Unknown;
            return false;
        }
        return eof;
    }

    // SetPos
    /**
     * Imposta la posizione del cursore nel file
     */
    public void SetPos(long NewCursorPosition) {
        try {
            f.seek(NewCursorPosition);
        } catch (IOException ioe) {
            System.err.println("IOException in SetPos(" + NewCursorPosition + "): " + ioe.getMessage());
            E_err = E_Unknown;
        }
    }

    // SetPosBegin
    /**
     * Imposta la posizione del cursore all'inizio del file.
     */
    public void SetPosBegin() {
        SetPos(0);
    }

    // SetPosEnd
    /**
     * Imposta la posizione del cursore alla fine del file.
     */
    public void SetPosEnd() {
        SetPos(this.getFileSize());
    }

    // GetPos
    /**
     * Get FileHandler's FIle Pointer
     */
    public long GetPos() {
        try {
            return f.getFilePointer();
        } catch (IOException ioe) {
            System.err.println("IOException in FileHandler(): " + ioe.getMessage());
            E_err = E_Unknown;
            // -1 signals failure; callers that cast it to int and do arithmetic get a negative
            // offset.
            return -1;
        }
    }

    // Read*
    /**
     * Read a char
     */
    public char ReadChar() {
        char ch = '\0';
        try {
            // Reads two bytes as a big-endian UTF-16 unit; on failure the result stays '\0' and
            // only E_err tells.
            ch = f.readChar();
        } catch (IOException ioe) {
            E_err = E_Unknown;
            System.err.println("IOException in ReadChar(): " + ioe.getMessage());
        }
        return ch;
    }

    /**
     * Read a String until new line character.
     */
    public String ReadLine() {
        String S = "";
        try {
            S = f.readLine();
        } catch (IOException ioe) {
            E_err = E_Unknown;
            System.err.println("IOException in ReadLine(): " + ioe.getMessage());
        }
        return S;
    }

    // Write* methods
    /**
     * Write a String
     */
    public void WriteString(String Buffer) {
        try {
            if (this.FileMode == FileHandler.F_ReadOnly) {
                return;
            }
            // writeBytes keeps only the low byte of each char, so non-Latin-1 text is altered.
            f.writeBytes(Buffer);
        } catch (IOException ioe) {
            System.err.println("IOException in WriteBuf(" + Buffer + "): " + ioe.getMessage());
            E_err = E_Unknown;
        }
    }

    /**
     * Write a binary Buffer
     */
    public void WriteBytes(byte[] b) {
        try {
            if (this.FileMode == FileHandler.F_ReadOnly) {
                return;
            }
            f.write(b);
        } catch (IOException ioe) {
            System.err.println("IOException in WriteBuf(" + b + "): " + ioe.getMessage());
            E_err = E_Unknown;
        }
    }

    /**
     * Write a String in modified UTF-8
     */
    public void WriteUTF(String utf) {
        try {
            if (this.FileMode == FileHandler.F_ReadOnly) {
                return;
            }
            // Writes a two-byte length prefix first, so the bytes on disk are longer than the
            // string.
            f.writeUTF(utf);
        } catch (IOException ioe) {
            System.err.println("IOException in WriteBuf(" + utf + "): " + ioe.getMessage());
            E_err = E_Unknown;
        }
    }

    // AppendString
    /**
     * "Accoda" una stringa al file già aperto.
     */
    public void AppendString(String Buffer) {
        if (this.FileMode == FileHandler.F_ReadOnly) {
            return;
        }
        // Positions at the end so the write extends the file instead of overwriting at the current
        // cursor.
        SetPosEnd();
        WriteString(Buffer);
    }

    // StringAppend
    /**
     * "Accoda" una stringa ad un file.
     */
    public static void AppendString(String fileName, String buffer) {
        FileHandler f = new FileHandler();
        // Insertion mode is required here, otherwise Open would delete the file and nothing would
        // be appended.
        if (!f.Open(fileName, false, true)) {
            return;
        }
        f.AppendString(buffer);
        f.Close();
    }

    // StringAppend Sovraccarico (Riscrescrive il file se rewrite==true)
    /**
     * "Accoda" una stringa ad un file. Eventualmente ricreando il file.
     */
    public static void AppendString(String fileName, String buffer, boolean rewrite) {
        // Cancello il file se richiesto
        if (rewrite == true) {
            FileManager.FileDelete(fileName);
        }
        AppendString(fileName, buffer);
    }

    // InsertString
    /**
     * Inserisco un buffer in un file nella posizione corrente (inserisce 2 byte
     * se una stringa di 2 caratteri).
     */
    public void InsertString(String S) {
        int CursorPos = (int) this.GetPos();
        // The tail from the cursor to end of file is read whole into memory; sizes are cast to
        // int, so files over 2 GB overflow.
        byte[] b = new byte[(int) this.getFileSize() - CursorPos];
        try {
            f.readFully(b);
            this.SetPos(CursorPos);
            this.WriteString(S);
            f.write(b);
            // Cursor advances by S.length() chars, which matches the byte count only because
            // writeBytes emits one byte per char.
            this.SetPos(CursorPos + S.length());
        } catch (IOException ioe) {
            System.err.println("IOException in InsertString(" + S + "): " + ioe.getMessage());
            E_err = E_Unknown;
        }
    }

    // DeleteBuf
    /**
     * Cancella un buffer dal file (Length)
     */
    public void DeleteBuf(long Begin, long Length) {
        int CursorPos = (int) Begin;
        // Length is clamped to the bytes remaining after Begin, so deleting past the end removes
        // only the tail.
        if (((int) this.getFileSize() - CursorPos) < (int) Length) {
            Length = ((int) this.getFileSize() - CursorPos);
        }
        // The bytes after the removed span are shifted down to Begin, then the file is truncated
        // by Length.
        byte[] b = new byte[(int) this.getFileSize() - CursorPos - (int) Length];
        try {
            this.SetPos(CursorPos + (int) Length);
            f.readFully(b);
            this.SetPos(CursorPos);
            f.write(b);
            // Size is taken from File.length again, which sees the same file on disk as f.
            f.setLength(getFileSize() - Length);
        } catch (IOException ioe) {
            System.err.println("IOException in DeleteBuf(" + Begin + ", " + Length + "): " + ioe.getMessage());
            E_err = E_Unknown;
        }
    }

    // DeleteBuf overload
    /**
     * Cancella un buffer dal file (Length)
     */
    public void DeleteBuf(long Length) {
        this.DeleteBuf(this.GetPos(), Length);
    }

    // Data su file
    /**
     * return the size of the file in byte.
     */
    public long getFileSize() {
        if (file == null) {
            return -1;
        }
        if (!file.exists()) {
            return -1;
        }
        return file.length();
    }

    /**
     * Erase the File
     */
    public void fileErase() {
        DeleteBuf(0, getFileSize());
    }

    // Informazioni sul file
    public String getFileName(boolean extension) {
        if (file == null) {
            return "";
        }
        String fileName = file.getName();
        if (extension == false) {
            try {
                // With no dot, lastIndexOf returns -1, substring throws, and the full name is
                // kept.
                fileName = fileName.substring(0, fileName.lastIndexOf("."));
            } catch (StringIndexOutOfBoundsException sioobe) {
            }
        }
        return fileName;
    }

    public String getFilePath(boolean absolute) {
        if (absolute) {
            // Throws NullPointerException if no file has been opened, unlike getFileName which
            // returns "".
            return file.getAbsolutePath();
        }
        return file.getPath();
    }
}
