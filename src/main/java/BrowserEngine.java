/*
 * Loads the int settings from the "settings" record store once, when the class initializes, and
 * serves them by key through readSetting; shutdown writes them back with the running version. The
 * table is static and shared by every instance, and only the static block replaces it, so shutdown
 * writes back what was loaded. The canvas is the loading screen. launch shows it unless told to
 * skip. paint writes a message centred in the size held in Utils.context. finishStartup marks
 * start-up over and swaps to the midlet's page view, but only if the loading screen was shown.
 */
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.util.Enumeration;
import java.util.Hashtable;
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.rms.RecordStore;

/**
 * The engine's screen, which shows the loading screen, and the keeper of the stored settings. The
 * "settings" record store holds one record: the saved version (UTF), the number of settings, then
 * each setting as an int key and an int value.
 */
public final class BrowserEngine extends Canvas {
    public static int totalBytesReceived = 0;
    // the version that the last run stored; null when none did
    public static String savedVersion = null;
    public static byte fullscreenSetting = 0;
    public static String currentTheme = null;
    // the int settings by Integer key
    private static Hashtable settings = new Hashtable();
    private WebClient midlet = null;
    // set when launch shows the loading screen
    boolean loadingShown = false;

    static {
        // A missing or unreadable store leaves the defaults.
        try {
            // Opened without create, so a missing store throws and is caught below, leaving
            // savedVersion null and the table empty.
            RecordStore store = RecordStore.openRecordStore("settings", false);
            try {
                DataInputStream in = new DataInputStream(new ByteArrayInputStream(store.getRecord(1)));
                String version = in.readUTF();
                Hashtable stored = new Hashtable();
                // The count comes first. Zero or a negative count reads no entries, and a repeated
                // key keeps its last value.
                for (int n = in.readInt(); n > 0; n--) {
                    Integer key = new Integer(in.readInt());
                    stored.put(key, new Integer(in.readInt()));
                }
                // Both are assigned only after every read succeeded, so a truncated record leaves
                // the defaults rather than some of the settings.
                savedVersion = version;
                settings = stored;
            } finally {
                // Closed in the finally so that a failed read still releases the store.
                store.closeRecordStore();
            }
        } catch (Exception e) {
        }
    }

    public BrowserEngine(WebClient midlet) {
        this.midlet = midlet;
    }

    public final int readSetting(int key, int defaultValue) {
        Integer value = (Integer) settings.get(new Integer(key));
        // With no theme stored, readSetting(PrefKeys.themeKey, 1) returns 1.
        return value == null ? defaultValue : value.intValue();
    }

    public final void prepare() {
        setFullScreenMode(this.midlet.fullscreenMode);
    }

    public final void launch(boolean skipLoadingScreen) {
        // When skipped, loadingShown stays false and the current screen is left as it is.
        if (!skipLoadingScreen) {
            this.loadingShown = true;
            this.midlet.display.setCurrent(this);
        }
    }

    // The loading screen gives way to the page view once start-up is over.
    public final void finishStartup() {
        Utils.setActive(true);
        if (this.loadingShown && this.midlet.pageView != null) {
            this.midlet.display.setCurrent(this.midlet.pageView);
        }
    }

    /**
     * Writes the settings back, with the running version as the saved one.
     */
    public final void shutdown() {
        // Assigned before the write, so the field holds the running version even if saving fails.
        savedVersion = SystemUtil.getVersion();
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            DataOutputStream out = new DataOutputStream(bytes);
            out.writeUTF(savedVersion);
            // The count goes before the pairs, the same order the static block reads.
            out.writeInt(settings.size());
            for (Enumeration keys = settings.keys(); keys.hasMoreElements();) {
                Integer key = (Integer) keys.nextElement();
                out.writeInt(key.intValue());
                out.writeInt(((Integer) settings.get(key)).intValue());
            }
            byte[] data = bytes.toByteArray();
            RecordStore store = RecordStore.openRecordStore("settings", true);
            // A new store gets the record through addRecord, and after that record 1 is
            // overwritten, so the static block's getRecord(1) finds it.
            if (store.getNumRecords() == 0) {
                store.addRecord(data, 0, data.length);
            } else {
                store.setRecord(1, data, 0, data.length);
            }
            store.closeRecordStore();
        } catch (Exception e) {
        }
    }

    protected final void paint(Graphics g) {
        g.setColor(0xFFFFFF);
        g.fillRect(0, 0, getWidth(), getHeight());
        // A set-up step that failed before the context was applied leaves the screen blank.
        if (Utils.context != null) {
            g.setColor(0);
            g.setFont(Utils.font);
            // Centred at half the stored size: a 240 by 320 context puts the text at x 120 with
            // its baseline at y 160.
            g.drawString(WebClient.loadingMessages[14], Utils.context[0] / 2, Utils.context[1] / 2, Graphics.HCENTER | Graphics.BASELINE);
        }
    }
}
