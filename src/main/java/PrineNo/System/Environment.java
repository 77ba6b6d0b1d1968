package PrineNo.System;

import java.awt.Desktop;
import java.awt.Toolkit;
import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * UltraUnit Environment: the system clipboard and the desktop's browser and mail client.
 */
public class Environment {

    // getClipboard
    /**
     * The text held by the system clipboard, or "" when it holds no text.
     */
    public static String getClipboard() {
        Clipboard clipboard = Toolkit.getDefaultToolkit().getSystemClipboard();
        try {
            // Checking the flavor first makes non-text contents return "" instead of throwing.
            if (clipboard.isDataFlavorAvailable(DataFlavor.stringFlavor)) {
                // The contents can change between the check and this read; that surfaces as an
                // exception and the method still returns "".
                return (String) clipboard.getData(DataFlavor.stringFlavor);
            }
        } catch (UnsupportedFlavorException | IOException ex) {
            Logger.getLogger(Environment.class.getName()).log(Level.SEVERE, null, ex);
        }
        return "";
    }

    // executeUrl
    /**
     * Opens an http(s) or mailto link in the desktop's browser or mail client; where the desktop
     * does not support it, the link is handed to xdg-open.
     */
    public static void executeUrl(String url) {
        try {
            URI uri = new URI(url);
            // Any other scheme, or none, takes the browse action.
            boolean mail = "mailto".equals(uri.getScheme());
            Desktop.Action action = mail ? Desktop.Action.MAIL : Desktop.Action.BROWSE;
            if (Desktop.isDesktopSupported() && Desktop.getDesktop().isSupported(action)) {
                if (mail) {
                    Desktop.getDesktop().mail(uri);
                } else {
                    Desktop.getDesktop().browse(uri);
                }
            } else {
                // The raw string goes to xdg-open, which runs on its own; its exit status is never
                // checked and its output shares this console.
                new ProcessBuilder("xdg-open", url).inheritIO().start();
            }
        } catch (URISyntaxException | IOException ex) {
            // A malformed link or a failed launch is only logged, so the caller gets no signal.
            Logger.getLogger(Environment.class.getName()).log(Level.SEVERE, null, ex);
        }
    }
}
