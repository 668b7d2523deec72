/*
 * Retry callback for one share-music list assem: onRetry requests a manual retry of the Next load
 * from that assem's view model.
 */
package app.ui;

import com.ss.android.ugc.aweme.inbox.bulletin.assem.sharemusic.BulletinShareMusicListAssem;

public final class ShareMusicRetryListener implements FeedPrefetchConfig {
    public final BulletinShareMusicListAssem assem;

    public ShareMusicRetryListener(BulletinShareMusicListAssem assem) {
        this.assem = assem;
    }

    @Override
    public final void onRetry() {
        this.assem.getViewModel().manualListRetry(LoadType.Next);
    }
}
