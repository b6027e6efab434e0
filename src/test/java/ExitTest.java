/*
 * Destroys the MIDlet after start-up and checks that the settings record now begins with the
 * descriptor's version.
 */
import static org.junit.Assert.assertEquals;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import javax.microedition.rms.RecordStore;
import org.junit.Test;
import org.microemu.MIDletBridge;

public class ExitTest {
    @Test
    public void destroyAppStoresTheRunningVersion() throws Exception {
        Emulator.start(null, null);
        Emulator.awaitCurrent(PageView.class);
        MIDletBridge.getMIDletAccess(WebClient.instance).destroyApp(true);
        RecordStore store = RecordStore.openRecordStore("settings", false);
        DataInputStream in = new DataInputStream(new ByteArrayInputStream(store.getRecord(1)));
        assertEquals(Emulator.jadVersion(), in.readUTF());
    }
}
