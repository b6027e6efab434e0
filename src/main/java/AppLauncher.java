/**
 * Runs the handler's initApp on a thread of its own, started by the constructor, so that startApp
 * returns to the platform at once.
 */
public final class AppLauncher implements Runnable {
    /**
     * Set before the constructor starts the thread, so run never sees the null default.
     */
    private HandlerUIIFace handler = null;

    public AppLauncher(HandlerUIIFace handler) {
        this.handler = handler;
        // Nothing waits for initApp, so the constructor returns while set-up is still running.
        new Thread(this).start();
    }

    public final void run() {
        this.handler.initApp();
    }
}
