/*
 * Creates user suggestion holders from a layout view. It prefers a preloaded view taken from an
 * inflater provider that it reaches through the view group's lifecycle owner. It inflates the
 * layout only when that chain fails. The chosen view, the listener, the click handler and the
 * keyword are then handed to UserSugViewHolder.
 */
package app.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;

import com.ss.android.ugc.aweme.search.common.utils.SAFHelper;
import com.ss.android.ugc.tiktok.lite.R;

public final class SugViewHolderFactory {
    public static UserSugViewHolder createViewHolder(ViewGroup viewGroup, SugActionListener actionListener,
                                                     SugClickHandler clickHandler, String searchKeyword) {
        Context context = viewGroup.getContext();
        // A null context skips the host activity lookup and passes null to the lifecycle owner
        // search.
        LifecycleOwner lifecycleOwner = SAFHelper.findLifecycleOwner(viewGroup, context != null ? ActivityResolver2.findHostActivity(context) : null);
        InflaterProvider inflaterProvider;
        View itemView;
        // Use a preloaded view when one is available, otherwise inflate the layout
        if (lifecycleOwner == null
                || (inflaterProvider = SugHighlightUtils.findHost(lifecycleOwner)) == null
                || inflaterProvider.getInflater() == null
                || (itemView = inflaterProvider.getInflater().takePreloadedView(R.layout.bs6)) == null) {
            // Inflated with attachToRoot false, so the parent is used only for layout parameters
            // and RecyclerView attaches the view itself.
            itemView = ViewUtils5.inflate(ViewUtils5.getLayoutInflater(viewGroup.getContext()), R.layout.bs6, viewGroup, false);
        }
        return new UserSugViewHolder(itemView, actionListener, clickHandler, searchKeyword);
    }
}
