/*
 * With an older saved version and fullscreen stored as 1, start-up skips the loading screen and
 * brings up the page view in mode 1, fullscreen, with both the view and the MIDlet flagged
 * fullscreen.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.microemu.device.DeviceFactory;

public class StartTest {
    // An older saved version skips the loading screen; the stored fullscreen setting is on.
    @Test
    public void pageViewComesUpInModeOneAndFullscreen() throws Exception {
        Emulator.start("0.9", new int[] {PrefKeys.fullscreenKey, 1});
        PageView pageView = (PageView) Emulator.awaitCurrent(PageView.class);
        WebClient midlet = WebClient.instance;
        assertEquals(1, pageView.state);
        assertFalse(WebClient.engine.loadingShown);
        assertTrue(pageView.fullscreen);
        assertTrue(midlet.fullscreenMode);
        // The canvas reaches the device's full height only in fullscreen mode.
        assertEquals(DeviceFactory.getDevice().getDeviceDisplay().getFullHeight(), pageView.getHeight());
        // Waits half a second so that a later switch away from the page view would be caught.
        Thread.sleep(500);
        assertSame(pageView, midlet.display.getCurrent());
    }
}
