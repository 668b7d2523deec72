/*
 * Load-more footer view holder that switches between animated loading dots and a retry text based
 * on the bound item's position field. bind checks the item type first, so an item that is not a
 * DraftPositionItem changes nothing and gets no click listener.
 */
package app.ui;

import app.callbacks.ViewClickListener;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ss.android.ugc.tiktok.lite.R;

public final class SafeLoadMoreViewHolder extends BaseViewHolder15<ViewItem2> {

    public final LoadMoreFailedListener listener;
    public final LoadingDotsView loadingDotsView;
    public final TextView retryText;
    public final RelativeLayout retryLayout;

    /**
     * Stored under the LoadMoreFailedListener interface, so only onLoadMoreFailed is reachable
     * through this field.
     */
    public SafeLoadMoreViewHolder(View view, FragmentLoadMoreCallback draftListener) {
        super(view);
        listener = draftListener;
        loadingDotsView = itemView.findViewById(R.id.ven);
        retryText = itemView.findViewById(R.id.z41);
        retryLayout = itemView.findViewById(R.id.t00);
    }

    @Override
    public final void bind(ViewItem2 item, int pos) {
        if (item instanceof DraftPositionItem) {
            DraftPositionItem markerItem = (DraftPositionItem) item;
            int state = markerItem.position;
            // Only states 0 and 1 change the views; any other value keeps the previous visibility
            // and animation, though the click listener is still set.
            if (state == 0) {
                ViewUtils5.setTextViewVisibility(retryText, View.GONE);
                ViewUtils5.setVisibility(loadingDotsView, View.VISIBLE);
                loadingDotsView.startAnimation();
            } else if (state == 1) {
                ViewUtils5.setVisibility(loadingDotsView, View.GONE);
                loadingDotsView.stopAnimation();
                ViewUtils5.setTextViewVisibility(retryText, View.VISIBLE);
            }
            ViewUtils5.setClickListener(retryLayout, new ViewClickListener(this, 127));
        }
    }
}
