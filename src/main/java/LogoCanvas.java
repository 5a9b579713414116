import java.io.IOException;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

final class LogoCanvas extends Canvas {

    private final SmsBNI midlet;

    public LogoCanvas(SmsBNI midlet) {
        this.midlet = midlet;
        // Cleared first so a failed load below leaves the splash image null rather than any earlier
        // one.
        SmsBNI.setSplashImage(midlet, null);
        try {
            Image img = Image.createImage("/LogoBNI.png");
            SmsBNI.setSplashImage(midlet, img);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public final void paint(Graphics g) {
        int w = getWidth();
        int h = getHeight();
        // Fills white first, since a Canvas must paint every pixel itself.
        g.setColor(0xFFFFFF);
        g.fillRect(0, 0, w, h);
        Image logo = SmsBNI.getSplashImage(midlet);
        // Draws the logo the constructor stored; if it failed to load, the screen stays white.
        if (logo != null) {
            g.drawImage(logo, w / 2, h / 2, Graphics.HCENTER | Graphics.VCENTER);
        }
    }
}
