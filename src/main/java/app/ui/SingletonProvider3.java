/*
 * Lazily creates the shared PreloadTaskManager2.instance under this object's lock and returns it
 * only while the preload config is enabled; otherwise it returns null, even if an instance already
 * exists.
 */
package app.ui;

public final class SingletonProvider3 {
    public synchronized PreloadTaskManager2 getInstance() {
        PreloadTaskManager2 manager = null;
        PreloadConfigSchema config = PreloadDispatcherHolder.getConfig();
        if (config.enable) {
            if (PreloadTaskManager2.instance == null) {
                PreloadTaskManager2.instance = new PreloadTaskManager2();
            }
            manager = PreloadTaskManager2.instance;
        }
        return manager;
    }
}
