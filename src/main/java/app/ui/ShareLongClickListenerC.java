package app.ui;

import android.view.View;

import com.ss.android.ugc.aweme.feed.assem.share.VideoShareAssem;

/**
 * Long-click listener for the share button view (variant C).
 * Same behavior as [ShareLongClickListenerA].
 */
public final class ShareLongClickListenerC implements android.view.View.OnLongClickListener {
    public final VideoShareAssem videoShareAssem;

    public ShareLongClickListenerC(VideoShareAssem videoShareAssem) {
        this.videoShareAssem = videoShareAssem;
    }

    /**
     * Returns handleLongPress's result. true marks the long click consumed, so no click follows
     * it.
     */
    @Override // android.view.View.OnLongClickListener
    public final boolean onLongClick(View view) {
        return this.videoShareAssem.handleLongPress();
    }
}
