/*
 * A click listener that forwards each onSingleClick to the held LiveEventSmallViewHolder's
 * openLiveEvent60Percent. It keeps no other state.
 */
package app.ui;

import android.view.View;

import com.bytedance.android.livesdk.feed.adapter.viewholder.LiveEventSmallViewHolder;

public final class SmallEventDismissListener extends ThrottledClickListener4 {
    public final LiveEventSmallViewHolder holder;

    public SmallEventDismissListener(LiveEventSmallViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onSingleClick(View v) {
        this.holder.openLiveEvent60Percent();
    }
}
