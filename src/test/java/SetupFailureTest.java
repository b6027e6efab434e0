/*
 * Stores a theme index one past the end of WebClient.themeNames, then checks that the engine
 * screen stays current and that no thread dies of an uncaught error.
 */
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;
import org.junit.Test;

public class SetupFailureTest {
    // A stored theme index outside WebClient.themeNames makes Utils.initConfig throw.
    @Test
    public void engineScreenStaysAndStartupStillFinishes() throws Exception {
        final List<Throwable> uncaught = new ArrayList<>();
        // Collects errors from any thread, so a throw on the launcher's thread would be seen.
        Thread.setDefaultUncaughtExceptionHandler((thread, error) -> uncaught.add(error));
        Emulator.start("0.9", new int[] {PrefKeys.themeKey, WebClient.themeNames.length});
        Emulator.awaitCurrent(BrowserEngine.class);
        // Gives set-up time to fail after the screen is seen.
        Thread.sleep(300);
        assertTrue(uncaught.toString(), uncaught.isEmpty());
    }
}
