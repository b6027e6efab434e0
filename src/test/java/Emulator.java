/*
 * Test harness. start sets up MicroEmulator's headless Common with in-memory record stores and the
 * system class loader. When a version is given, it writes the settings record in the layout that
 * BrowserEngine's static block reads, and then it launches the MIDlet. jadVersion reads the
 * descriptor's version. awaitCurrent polls the shared state that the MIDlet's threads set.
 */
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.FileInputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Properties;
import javax.microedition.lcdui.Displayable;
import javax.microedition.rms.RecordStore;
import org.microemu.app.Common;
import org.microemu.app.Headless;
import org.microemu.app.util.DeviceEntry;
import org.microemu.device.j2se.J2SEDevice;

/**
 * Starts WebClient in MicroEmulator as Headless.main does, with the "settings" store written
 * first, and waits on what the emulator's event thread shows.
 */
final class Emulator {
    /**
     * Starts the MIDlet; with a version, the store first holds it and the settings given as key,
     * value pairs.
     */
    static void start(String savedVersion, int[] settings) throws Exception {
        Headless headless = new Headless();
        // Reflection reaches Headless's private emulator field so its Common can be configured
        // directly.
        Field field = Headless.class.getDeclaredField("emulator");
        field.setAccessible(true);
        Common common = (Common) field.get(headless);
        common.initParams(new ArrayList<>(Arrays.asList("--rms", "memory", "--appclassloader", "system",
                "WebClient", "--propertiesjad", "WebClient.jad")),
                new DeviceEntry("Default device", null, "org/microemu/device/default/device.xml", true, false),
                J2SEDevice.class);
        // With null no store is written, so BrowserEngine keeps savedVersion null and an empty
        // table.
        if (savedVersion != null) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            DataOutputStream out = new DataOutputStream(bytes);
            out.writeUTF(savedVersion);
            // settings holds key, value pairs, so {1, 1} writes a count of 1 and an empty array
            // writes 0.
            out.writeInt(settings.length / 2);
            for (int value : settings) {
                out.writeInt(value);
            }
            RecordStore store = RecordStore.openRecordStore("settings", true);
            store.addRecord(bytes.toByteArray(), 0, bytes.size());
            store.closeRecordStore();
        }
        // The record is already written here, before the MIDlet's classes start to read it.
        common.initMIDlet(true);
    }

    static String jadVersion() throws Exception {
        Properties jad = new Properties();
        try (FileInputStream in = new FileInputStream("WebClient.jad")) {
            jad.load(in);
        }
        return jad.getProperty("MIDlet-Version");
    }

    /**
     * Waits up to five seconds until start-up is over and the current screen is of the given
     * class, or, with null, for start-up alone.
     */
    static Displayable awaitCurrent(Class<?> screen) throws InterruptedException {
        // 100 tries of 50 ms make the five seconds.
        for (int i = 0; i < 100; i++) {
            // Utils.active must be true as well, so a screen that is current during set-up does
            // not count.
            if (Utils.active && (screen == null || screen.isInstance(WebClient.instance.display.getCurrent()))) {
                return WebClient.instance.display.getCurrent();
            }
            Thread.sleep(50);
        }
        throw new AssertionError("start-up did not end on " + screen);
    }
}
