/*
 * Shared click listener that toggles the top live skylight entrance: it reads the current
 * visibility from the global data channel and posts an entrance event asking for the opposite
 * state.
 */
package app.ui;

import android.view.View;

import com.bytedance.android.feed.api.TopLiveSkylightEntranceEvent;
import com.bytedance.android.feed.api.TopLiveSkylightVisibilityChannel;
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal;

public final class SkylightEntranceClickListener implements View.OnClickListener {
    public static final SkylightEntranceClickListener INSTANCE = new SkylightEntranceClickListener();

    @Override
    public final void onClick(View view) {
        DataChannelGlobal dataChannel = DataChannelGlobal.INSTANCE;
        Boolean visible = (Boolean) dataChannel.getGlobalValue(TopLiveSkylightVisibilityChannel.class);
        boolean z = false;
        // A missing value counts as hidden, so the first click asks for the entrance to be shown.
        if (visible != null) {
            z = visible.booleanValue();
        }
        dataChannel.postGlobalEvent(TopLiveSkylightEntranceEvent.class, new SkylightEntranceWrapper(!z, "button", "button", true));
    }
}
