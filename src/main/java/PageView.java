/*
 * A blank white canvas whose state and fullscreen fields are set from outside. setMode records the
 * mode, applies whatever fullscreen holds at that moment and asks for a repaint.
 */
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

/**
 * The screen that pages are shown on. Nothing in this project loads pages, so it shows a blank
 * page.
 */
public final class PageView extends Canvas {
    public boolean fullscreen = false;
    public int state = 0;

    /**
     * The argument is not kept.
     */
    public PageView(WebClient midlet) {
    }

    public final void setMode(int mode) {
        this.state = mode;
        // fullscreen must be set before setMode is called for the mode to use it.
        setFullScreenMode(this.fullscreen);
        repaint();
    }

    protected final void paint(Graphics g) {
        g.setColor(0xFFFFFF);
        g.fillRect(0, 0, getWidth(), getHeight());
    }
}
