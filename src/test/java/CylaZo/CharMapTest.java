/*
 * Round-trips text through CharMap in a chosen charset and checks two static helpers, using files
 * in a JUnit temporary folder that is removed after each test.
 */
package CylaZo;

import java.io.File;
import java.nio.charset.Charset;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

public class CharMapTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void writesAndReadsACharset() throws Exception {
        String fileName = new File(folder.getRoot(), "nihongo.doc").getPath();
        CharMap out = new CharMap();
        out.openOutput(fileName, "EUC-JP");
        out.output("日本語");
        out.output('字', false);
        out.output("\n", false);
        out.close();
        // None of the three output calls adds bytes beyond its own text, since the file must equal
        // exactly this EUC-JP encoding.
        assertArrayEquals("日本語字\n".getBytes(Charset.forName("EUC-JP")), Files.readAllBytes(new File(fileName).toPath()));

        CharMap in = new CharMap();
        in.openInput(fileName, "EUC-JP");
        assertEquals("日本語字", in.getiBufferedReader().readLine());
    }

    @Test
    public void readsAFileToString() throws Exception {
        File file = folder.newFile("chin.txt");
        Files.write(file.toPath(), "中文\n字".getBytes("UTF-8"));
        // The last line gains a line break the file lacked, so every line is expected back ending
        // in a line break.
        assertEquals("中文\n字\n", CharMap.getFileToString(file.getPath()));
    }

    @Test
    public void printsCharInfo() {
        assertEquals("字:23383; Previous:孖; Next:存;", CharMap.printCharInfo('字'));
    }
}
