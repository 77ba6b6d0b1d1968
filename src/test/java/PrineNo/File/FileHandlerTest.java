/*
 * Checks FileHandler's edits in place, its static append and read helpers, and its one-argument
 * read-only mode, on files in a JUnit temporary folder.
 */
package PrineNo.File;

import java.io.File;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

public class FileHandlerTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void insertsDeletesAndAppends() {
        String fileName = new File(folder.getRoot(), "data.txt").getPath();
        FileHandler.AppendString(fileName, "abcdef", true);
        FileHandler f = new FileHandler();
        f.Open(fileName, false, true);
        f.SetPos(2);
        f.InsertString("XY");
        // After SetPos(2) and InsertString the text is abXYcdef; deleting two characters from
        // position 3 removes Y and c, giving abXdef before gh is appended.
        f.DeleteBuf(3, 2);
        f.AppendString("gh");
        f.Close();
        assertEquals("abXdefgh", FileHandler.readFile(fileName));
        FileHandler.AppendString(fileName, "ij");
        assertEquals("abXdefghij", FileHandler.readFile(fileName));
        // With true the static append replaces the content instead of adding to it.
        FileHandler.AppendString(fileName, "new", true);
        assertEquals("new", FileHandler.readFile(fileName));
        File missing = new File(folder.getRoot(), "none/data.txt");
        // A path under a missing folder creates nothing and throws nothing.
        FileHandler.AppendString(missing.getPath(), "ab");
        assertFalse(missing.exists());
    }

    @Test
    public void erasesTheFile() {
        String fileName = new File(folder.getRoot(), "data.txt").getPath();
        FileHandler.AppendString(fileName, "0123456789");
        FileHandler f = new FileHandler();
        f.Open(fileName, false, true);
        f.fileErase();
        assertEquals(0, f.getFileSize());
        f.Close();
    }

    @Test
    public void readOnlyReadsAndWritesNothing() {
        String fileName = new File(folder.getRoot(), "data.txt").getPath();
        // Opening or reading a missing file reports false or null rather than creating it.
        assertFalse(new FileHandler().Open(fileName));
        assertNull(FileHandler.readFile(fileName));
        FileHandler.AppendString(fileName, "ab\ncd");
        FileHandler f = new FileHandler();
        f.Open(fileName);
        f.WriteString("zz");
        f.AppendString("zz");
        // Both writes are ignored in this mode, so reading still starts at the first line and the
        // file keeps its text.
        assertEquals("ab", f.ReadLine());
        // With false the name comes back without folder or extension.
        assertEquals("data", f.getFileName(false));
        f.Close();
        assertEquals("ab\ncd", FileHandler.readFile(fileName));
    }
}
