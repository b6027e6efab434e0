/**
 * Static helpers: the running MIDlet's version, which needs WebClient.instance set first, and a
 * garbage collection after start-up.
 */
public final class SystemUtil {
    /**
     * The running MIDlet's version, from its descriptor.
     */
    public static String getVersion() {
        return WebClient.instance.getAppProperty("MIDlet-Version");
    }

    /**
     * Frees what set-up left behind.
     */
    public static void afterStartup() {
        System.gc();
    }
}
