/**
 * The keys of the int settings in the "settings" record store.
 */
public final class PrefKeys {
    // a negative value makes the MIDlet ask to be destroyed at start
    public static final int launchKey = 0;
    // 1 when the screens start in fullscreen mode
    public static final int fullscreenKey = 1;
    // the theme, as an index into WebClient.themeNames
    public static final int themeKey = 2;
}
