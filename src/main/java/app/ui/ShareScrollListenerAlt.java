/*
 * Hides the soft keyboard and records a slide-search-panel click type each time the user starts
 * dragging the list, behaving the same as ShareScrollListener.
 */
package app.ui;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.ugc.aweme.base.utils.KeyboardUtils;

import java.util.ArrayList;

public final class ShareScrollListenerAlt extends RecyclerScrollListener {
    public final RecyclerView recyclerView;

    public ShareScrollListenerAlt(Context context, RecyclerView recyclerView) {
        super(context);
        this.recyclerView = recyclerView;
    }

    @Override // X.RecyclerScrollListener
    public final void onScrollStateChanged(RecyclerView recyclerView, int i) {
        // Every state is passed to the base class first, whatever it is.
        super.onScrollStateChanged(recyclerView, i);
        // Only state 1, SCROLL_STATE_DRAGGING, acts here; a null click list skips recording but
        // the keyboard is still hidden.
        if (i == 1) {
            KeyboardUtils.hideSoftInput(this.recyclerView.getRootView());
            ArrayList list = ShareClickReporter.clickTypes;
            if (list != null) {
                list.add(Integer.valueOf(ShareClickType.SLIDE_SEARCH_PANEL.getValue()));
            }
        }
    }
}
