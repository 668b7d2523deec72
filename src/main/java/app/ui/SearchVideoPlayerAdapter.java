/*
 * Exposes a search video holder as a FeedItemHost and answers each query from the holder's state:
 * its video, its action callback, its player manager, and the fragment that hosts its ad preview
 * container.
 */
package app.ui;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.ss.android.ugc.aweme.base.widget.FixedRatioFrameLayout;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.search.common.utils.SAFHelper;
import com.ss.android.ugc.aweme.search.pages.result.common.searchvideo.core.ui.SearchVideoHolder;

public final class SearchVideoPlayerAdapter implements FeedItemHost {
    public final Aweme aweme;
    public final SearchVideoHolder holder;

    public SearchVideoPlayerAdapter(Aweme aweme, SearchVideoHolder holder) {
        this.holder = holder;
        this.aweme = aweme;
    }

    @Override
    public final Aweme getAweme() {
        // Returns the holder's current aweme, not the one given to the constructor; that one only
        // feeds getActionCallback.
        return this.holder.aweme;
    }

    @Override
    public final Class<?> getAwemeClass() {
        // Reports the holder's class rather than the class of the video model.
        return holder.getClass();
    }

    @Override
    public final ActionCallback11 getActionCallback() {
        return this.holder.createActionCallback(this.aweme);
    }

    @Override
    public final Fragment getFragment() {
        FixedRatioFrameLayout fixedRatioFrameLayout = this.holder.adPreviewContainer;
        HostActivity hostActivity = null;
        Context context = this.holder.context;
        if (context != null) {
            // Without a context, the fragment lookup receives a null host activity.
            hostActivity = TuxDialogHelper.findHostActivity(context);
        }
        return SAFHelper.getFragment(fixedRatioFrameLayout, hostActivity);
    }

    @Override
    public final PlayerManager getPlayerManager() {
        BasePlayerView playerContainer = this.holder.getPlayerContainer();
        // Null when the holder has no player container.
        return playerContainer != null ? playerContainer.getPlayerManager() : null;
    }
}
