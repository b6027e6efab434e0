/*
 * Pauses and resumes the MIDlet through MicroEmulator's MIDletAccess while the engine screen is
 * current, then checks which screen remains. In the foreground the page view returns. In the
 * background the page view returns only while its state is 1, and otherwise the engine stays.
 */
import static org.junit.Assert.assertSame;

import org.junit.Test;
import org.microemu.MIDletAccess;
import org.microemu.MIDletBridge;

public class ResumeTest {
    private static void pauseAndResume() throws Exception {
        MIDletAccess access = MIDletBridge.getMIDletAccess(WebClient.instance);
        access.pauseApp();
        access.startApp();
        // Leaves time for a screen change made on resume to take effect before the check.
        Thread.sleep(300);
    }

    private static void showEngine() throws Exception {
        WebClient.instance.display.setCurrent(WebClient.engine);
        // Waits until the engine is current, so each pause starts from it.
        Emulator.awaitCurrent(BrowserEngine.class);
    }

    @Test
    public void resumeRestoresTheScreen() throws Exception {
        Emulator.start(null, null);
        PageView pageView = (PageView) Emulator.awaitCurrent(PageView.class);
        WebClient midlet = WebClient.instance;
        showEngine();
        pauseAndResume();
        assertSame(pageView, midlet.display.getCurrent());

        // In the background a page view in state 1 comes back; otherwise the current screen stays.
        midlet.inBackground = true;
        showEngine();
        pauseAndResume();
        assertSame(pageView, midlet.display.getCurrent());
        pageView.state = 0;
        showEngine();
        pauseAndResume();
        assertSame(WebClient.engine, midlet.display.getCurrent());
    }
}
