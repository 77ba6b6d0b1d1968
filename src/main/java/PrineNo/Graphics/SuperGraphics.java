package PrineNo.Graphics;

import java.awt.GraphicsEnvironment;
import java.awt.Rectangle;
import javax.swing.JFrame;

/**
 * UltraUnit SuperGraphics
 */
public class SuperGraphics {

    // setFramePosition
    /**
     * Places the frame at (x, y) of the given screen, counted from 1.
     */
    public static void setFramePosition(JFrame frame, int screen, int x, int y) {
        // Screen 1 is device index 0; a screen below 1 or above the device count throws
        // ArrayIndexOutOfBoundsException.
        Rectangle bounds = GraphicsEnvironment.getLocalGraphicsEnvironment().getScreenDevices()[screen - 1]
                .getDefaultConfiguration().getBounds();
        // x and y are offsets from that screen's top-left corner in the combined desktop
        // coordinates.
        frame.setLocation(bounds.x + x, bounds.y + y);
    }
}
