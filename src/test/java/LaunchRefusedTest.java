/*
 * A stored launch value of -1 with an older saved version should make the MIDlet give itself up.
 */
import static org.junit.Assert.assertNotSame;

import org.junit.Test;
import org.microemu.MIDletBridge;

public class LaunchRefusedTest {
    @Test
    public void negativeLaunchValueDestroysTheMidlet() throws Exception {
        Emulator.start("0.9", new int[] {PrefKeys.launchKey, -1});
        // With null this waits only for start-up to end, since no screen is expected.
        Emulator.awaitCurrent(null);
        // MicroEmulator answers notifyDestroyed by replacing the MIDlet with its launcher.
        assertNotSame(WebClient.instance, MIDletBridge.getCurrentMIDlet());
    }
}
