/*
 * Holds static state and helpers shared by the engine and the tests. BrowserEngine.paint reads the
 * font and the drawing context, finishStartup sets the active flag, and there are small bit-flag
 * helpers. initConfig reads the fullscreen byte and the theme name through WebClient.engine, so
 * the engine must exist first. createContext takes the engine's size only at the moment it is
 * called.
 */
import javax.microedition.lcdui.Font;

public final class Utils {
    // the Font that the engine's screen writes with
    public static Font font = null;
    // the drawing context: the engine canvas's width and height
    public static int[] context = null;
    // false during set-up, true once start-up is over
    public static boolean active = false;

    public static boolean hasFlag(int flags, int flag) {
        return (flags & flag) != 0;
    }

    public static int clearFlag(int flags, int flag) {
        // Example: clearFlag(3, 2) returns 1.
        return flags & ~flag;
    }

    public static boolean isEmpty(String text) {
        return text == null || text.length() == 0;
    }

    // an on/off setting is on when it holds 1
    public static boolean isEnabled(int setting) {
        return setting == 1;
    }

    /**
     * Reads the fullscreen setting and the theme from the stored settings. The theme is stored as
     * an index into WebClient.themeNames, 1 (the default theme) when unset.
     */
    public static void initConfig() {
        // The cast keeps only the low eight bits of the stored int.
        BrowserEngine.fullscreenSetting = (byte) WebClient.engine.readSetting(PrefKeys.fullscreenKey, 0);
        // A stored index outside themeNames throws ArrayIndexOutOfBoundsException here, which is
        // the failure that SetupFailureTest provokes.
        BrowserEngine.currentTheme = WebClient.themeNames[WebClient.engine.readSetting(PrefKeys.themeKey, 1)];
    }

    public static void initResources() {
        font = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_MEDIUM);
    }

    // starts this run's traffic count
    public static void initState() {
        BrowserEngine.totalBytesReceived = 0;
    }

    public static void setActive(boolean isActive) {
        active = isActive;
    }

    public static int[] createContext(BrowserEngine engine) {
        return new int[] {engine.getWidth(), engine.getHeight()};
    }

    public static void applyContext(int[] drawingContext) {
        context = drawingContext;
    }
}
