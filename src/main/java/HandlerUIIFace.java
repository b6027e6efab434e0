/**
 * What AppLauncher runs: the MIDlet's set-up, off the platform's life-cycle call.
 */
public interface HandlerUIIFace {
    /**
     * Runs on the thread that AppLauncher starts, once per AppLauncher.
     */
    void initApp();
}
