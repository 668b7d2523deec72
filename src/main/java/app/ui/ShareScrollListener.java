/*
 * Scroll listener for the share search list that hides the soft keyboard as soon as the user
 * starts dragging it and records a slide-search-panel click type.
 */
package app.ui;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.ugc.aweme.base.utils.KeyboardUtils;

import java.util.ArrayList;

public final class ShareScrollListener extends RecyclerScrollListener {
    public final RecyclerView recyclerView;

    public ShareScrollListener(Context context, RecyclerView recyclerView) {
        super(context);
        this.recyclerView = recyclerView;
    }

    @Override // X.RecyclerScrollListener
    public final void onScrollStateChanged(RecyclerView recyclerView, int i) {
        // The base class sees every state change before this class reacts.
        super.onScrollStateChanged(recyclerView, i);
        // State 1 is SCROLL_STATE_DRAGGING, so settling and idle do nothing here; each new drag
        // adds one click type when the list exists.
        if (i == 1) {
            KeyboardUtils.hideSoftInput(this.recyclerView.getRootView());
            ArrayList list = ShareClickReporter.clickTypes;
            if (list != null) {
                list.add(Integer.valueOf(ShareClickType.SLIDE_SEARCH_PANEL.getValue()));
            }
        }
    }
}
