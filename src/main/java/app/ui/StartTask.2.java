/*
 * A queued task that, when executed, calls start on the manager's cache service, then reports
 * false.
 */
package app.ui;

import com.ss.android.ugc.aweme.video.preload.VideoPreloadManager;

public final class StartTask extends PreloadTask {
    public final VideoPreloadManager manager;

    public StartTask(VideoPreloadManager videoPreloadManager) {
        this.manager = videoPreloadManager;
    }

    @Override // preload.PreloadTask
    public final boolean execute() {
        this.manager.getCacheService().start();
        return false;
    }
}
