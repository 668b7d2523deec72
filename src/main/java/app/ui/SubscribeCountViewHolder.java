/*
 * Holder for the count row. bind reads the current Room from DataChannelGlobal and shows either a
 * subscribed message or a plural count that names the room owner. It then labels the button by
 * state and routes its click to onSubscribeClick.
 */
package app.ui;

import android.view.View;

import androidx.annotation.NonNull;

import com.bytedance.android.livesdkapi.depend.model.live.Room;
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal;
import com.ss.android.ugc.tiktok.lite.R;

public final class SubscribeCountViewHolder extends BaseEmoteViewHolder<EmoteFansClubJoinHeaderItem> {
    public final EmoteEventListener listener;
    public final ScalableTextView2 countText;
    public final LoadingIconButton actionButton;

    public SubscribeCountViewHolder(@NonNull View itemView, EmoteEventListener listener) {
        super(itemView);
        this.listener = listener;
        this.countText = itemView.findViewById(R.id.yqd);
        this.actionButton = itemView.findViewById(R.id.cec);
    }

    @Override
    public final void bind(int position, EmoteFansClubJoinHeaderItem item) {
        Room room = (Room) DataChannelGlobal.INSTANCE.get(RoomSetting.class);
        // With no room, bind returns before touching any view, so a reused holder keeps its
        // earlier text and click listener.
        if (room == null) return;

        String anchorName = UserNameFormatter.format(room.getOwner());

        // Views are null-checked before use. Subscribed items show a fixed string, while others
        // get the ub plural form chosen by count and filled with the owner name and the count as
        // text.
        if (countText != null) {
            countText.setText(
                    item.isSubscribed ? DisplayUtils3.getString(R.string.v9e) :
                    DisplayUtils3.getQuantityString(R.plurals.ub, item.count, anchorName, String.valueOf(item.count))
            );
        }

        if (actionButton != null) {
            actionButton.setText(DisplayUtils3.getString(item.isSubscribed ?
                    R.string.v9d : R.string.v9c));
        }

        if (actionButton != null) {
            // The click goes to onSubscribeClick in both states.
            ViewUtils5.setOnClickListener(actionButton, v -> listener.onSubscribeClick());
        }
    }
}
