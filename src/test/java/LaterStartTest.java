/*
 * With the saved version equal to the descriptor's and no settings stored, the loading screen is
 * shown and then gives way to the page view in mode 1.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class LaterStartTest {
    // The same version as the last run, fullscreen off and the default theme.
    @Test
    public void loadingScreenGivesWayToThePageView() throws Exception {
        Emulator.start(Emulator.jadVersion(), new int[0]);
        PageView pageView = (PageView) Emulator.awaitCurrent(PageView.class);
        assertTrue(WebClient.engine.loadingShown);
        assertEquals(1, pageView.state);
        // An unset theme key reads as index 1, the default.
        assertEquals(ThemeConfig.defaultTheme, BrowserEngine.currentTheme);
    }
}
