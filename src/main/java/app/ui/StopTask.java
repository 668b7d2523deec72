/*
 * A queued task that, when executed, stops the download task for one key through the manager's
 * cache service.
 */
package app.ui;

import com.ss.android.ugc.aweme.video.preload.VideoPreloadManager;

public final class StopTask extends PreloadTask {
    public final String key;
    public final VideoPreloadManager manager;

    public StopTask(VideoPreloadManager videoPreloadManager, String str) {
        this.manager = videoPreloadManager;
        this.key = str;
    }

    @Override // preload.PreloadTask
    public final boolean execute() {
        this.manager.getCacheService().stopTask(this.key);
        // Reports true after the call, as ResumeTask does.
        return true;
    }
}
