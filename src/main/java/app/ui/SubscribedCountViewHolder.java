/*
 * Holder for the subscribed count row. bind shows a plural count and a fixed button label and
 * routes button clicks to onSubscribeClick, but only while DataChannelGlobal holds a room under
 * RoomSetting.
 */
package app.ui;

import android.view.View;

import androidx.annotation.NonNull;

import com.bytedance.ies.sdk.datachannel.DataChannelGlobal;
import com.ss.android.ugc.tiktok.lite.R;

public final class SubscribedCountViewHolder extends BaseEmoteViewHolder<EmoteCountItem> {
    public final EmoteEventListener listener;
    public final ScalableTextView2 countText;
    public final LoadingIconButton actionButton;

    public SubscribedCountViewHolder(@NonNull View itemView, EmoteEventListener listener) {
        super(itemView);
        this.listener = listener;
        this.countText = itemView.findViewById(R.id.yqd);
        this.actionButton = itemView.findViewById(R.id.cec);
    }

    @Override
    public final void bind(int position, EmoteCountItem item) {
        // Without a room, bind returns before updating anything, so a reused holder keeps its
        // earlier text and listener.
        if (DataChannelGlobal.INSTANCE.get(RoomSetting.class) == null) {
            return;
        }
        if (countText != null) {
            int totalNum = item.count;
            // count both selects the form of the uc plural and fills it in, so a count of 3 picks
            // the form for 3 and shows 3.
            countText.setText(DisplayUtils3.getQuantityString(R.plurals.uc, totalNum, totalNum));
        }
        if (actionButton != null) {
            actionButton.setText(DisplayUtils3.getString(R.string.v9d));
        }

        if (actionButton != null) {
            ViewUtils5.setOnClickListener(actionButton, v -> listener.onSubscribeClick());
        }
    }
}
