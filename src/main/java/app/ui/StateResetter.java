/*
 * Resets a fan club entrance widget's guidance state. It marks guidance hidden, returns to normal
 * mode and clears the guidance manager's interaction info, then shows the first queued guidance
 * animation if there is one.
 */
package app.ui;

import com.bytedance.ies.sdk.datachannel.DataChannel;

public final class StateResetter implements Resettable3 {
    public final FansClubEntranceWidget state;

    public StateResetter(FansClubEntranceWidget widget) {
        this.state = widget;
    }

    @Override
    public void reset() {
        state.guidanceShowing = false;
        state.animMode = "normal";
        LiveGuidanceManager manager = state.guidanceHelper;
        DataChannel dataChannel = state.dataChannel;
        if (dataChannel != null) {
            LiveUtilsKt.getChannelId(dataChannel);
        }
        // guidanceHelper is dereferenced without a check, so it must be non-null. A null state
        // object is skipped.
        FansClubAnimInteractionInfo animInfo = manager.state;
        if (animInfo != null) {
            animInfo.showing = false;
            animInfo.tag = "";
            animInfo.interactionType = 0;
            animInfo.payload = null;
        }
        ItemRegistry2 queue = state.guidanceQueue;
        // The queued model is shown only after the flags and interaction info are cleared.
        if (!queue.items.isEmpty()) {
            FanClubAnimModel obtained = ListUtils14.firstOrNull(queue.items);
            if (obtained != null) {
                state.showGuidance(obtained.animType, obtained.config);
            }
        }
    }
}
