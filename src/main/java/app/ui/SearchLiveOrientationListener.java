/*
 * Keeps a search live card's keepPadding flag in step with screen orientation. Landscape sets the
 * flag, while portrait and any other value clear it. applyPadding runs only when the flag actually
 * changes, so repeated callbacks for the same orientation do nothing.
 */
package app.ui;

import android.app.Activity;
import android.content.res.Configuration;

import com.ss.android.ugc.aweme.search.SearchLiveCardViewHolder;

public final class SearchLiveOrientationListener implements BlockControllerContract {
    public final SearchLiveCardViewHolder holder;

    public SearchLiveOrientationListener(SearchLiveCardViewHolder searchLiveCardViewHolder) {
        this.holder = searchLiveCardViewHolder;
    }

    @Override
    public final void onConfigurationChanged(Activity activity, Configuration configuration) {
        // 1 and 2 are Configuration.ORIENTATION_PORTRAIT and ORIENTATION_LANDSCAPE, and any other
        // value, such as undefined 0, is handled like portrait. For example, going from landscape
        // to portrait clears the flag and pads once, and a second portrait event is a no-op.
        switch (configuration.orientation) {
            case 1: {
                SearchLiveCardViewHolder cardViewHolder = holder;
                if (cardViewHolder.keepPadding) {
                    cardViewHolder.keepPadding = false;
                    cardViewHolder.applyPadding();
                    return;
                }
                return;
            }
            case 2: {
                SearchLiveCardViewHolder cardViewHolder = holder;
                if (!cardViewHolder.keepPadding) {
                    cardViewHolder.keepPadding = true;
                    cardViewHolder.applyPadding();
                    return;
                }
                return;
            }
            default: {
                SearchLiveCardViewHolder cardViewHolder = holder;
                if (cardViewHolder.keepPadding) {
                    cardViewHolder.keepPadding = false;
                    cardViewHolder.applyPadding();
                    return;
                }
                return;
            }
        }
    }
}
