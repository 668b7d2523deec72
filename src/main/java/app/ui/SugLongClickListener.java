/*
 * Long-press handler for a suggestion row that notifies the holder's listener when one is set,
 * then always reports a "long_press" click and consumes the event.
 */
package app.ui;

import android.view.View;

import com.bytedance.android.livesdk.feed.drawerfeed.search.model.LiveSearchSugEntity;

public final class SugLongClickListener implements View.OnLongClickListener {
    public final SearchSugViewHolder3 holder;
    public final LiveSearchSugEntity sugEntity;

    public SugLongClickListener(SearchSugViewHolder3 holder, LiveSearchSugEntity sugEntity) {
        this.holder = holder;
        this.sugEntity = sugEntity;
    }

    @Override
    public final boolean onLongClick(View view) {
        SearchSugViewHolder3 currentHolder = holder;
        SugItemActionListener actionListener = currentHolder.listener;
        if (actionListener != null) {
            LiveSearchSugEntity entity = sugEntity;
            SugPositionHandler handler = currentHolder.positionHandler;
            int index;
            if (handler != null) {
                // The index is looked up for the entity the holder holds now, while the entity
                // passed on is the one captured at construction.
                index = handler.indexOfEntity(currentHolder.sugEntity);
            } else {
                index = -1;
            }

            actionListener.onSugLongClick(entity, index, holder.getTrackingParams());
        }

        holder.reportClick("long_press");
        // Returning true consumes the long press, so no ordinary click follows from it.
        return true;
    }
}
