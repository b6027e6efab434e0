/**
 * Holds the default theme's name, fixed when the class initializes.
 */
public final class ThemeConfig {
    // index 0 of themeNames is the table's title, so the first theme is at 1
    public static final String defaultTheme = WebClient.themeNames[1];
}
