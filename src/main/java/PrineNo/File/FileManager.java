package PrineNo.File;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * UltraUnit FileManager
 */
public class FileManager {

    // getFromResourcesToString
    /**
     * Reads the resource at path, found through the parent's class, as UTF-8 text, or returns
     * null on a read error. A missing resource throws NullPointerException.
     */
    public static String getFromResourcesToString(Object parent, String path) {
        // A missing resource leaves in null, and the NullPointerException from readAllBytes is not
        // caught here.
        try (InputStream in = parent.getClass().getResourceAsStream(path)) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } catch (IOException ex) {
            Logger.getLogger(FileManager.class.getName()).log(Level.SEVERE, null, ex);
        }
        // Reached only after a logged IOException, so callers must handle null.
        return null;
    }

    // FileDelete
    /**
     * Cancella il file.
     */
    public static boolean FileDelete(String fileName) {
        // False when the file is absent or cannot be removed; a directory is removed only when it
        // is empty.
        return new File(fileName).delete();
    }
}
