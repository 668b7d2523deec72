/*
 * Handles the reply to moving the timer sticker. It does not replace the cached timer detail. It
 * copies only the sticker position and the screen size it was measured against into the detail
 * already stored on the room owner's subscribe info.
 */
package app.ui;

import com.bytedance.android.live.base.model.user.SubscribeInfo;
import com.bytedance.android.live.base.model.user.User;
import com.bytedance.android.live.network.response.BaseResponse;
import com.bytedance.android.livesdk.chatroom.api.TimerDetail;
import com.bytedance.android.livesdk.comp.impl.subscription.business.perks.subathon.SubscribeTimeStickerWidget;
import com.bytedance.android.livesdk.subscribe.model.UpdateTimerResponse;
import com.bytedance.android.livesdkapi.depend.model.live.Room;

public final class StickerUpdateCallback<T> implements Consumer2 {
    public final SubscribeTimeStickerWidget widget;

    public StickerUpdateCallback(SubscribeTimeStickerWidget subscribeTimeStickerWidget) {
        this.widget = subscribeTimeStickerWidget;
    }

    @Override
    public final void accept(Object obj) {
        TraceSection.begin("SubscribeTimeStickerWidget@5e0e.onStickerUpdate$1");
        BaseResponse baseResponse = (BaseResponse) obj;
        // Nothing is re-applied to the widget here; only the cached copy changes.
        TimerDetail timerDetail = ((UpdateTimerResponse.Data) baseResponse.data).timerDetail;
        if (timerDetail != null) {
            TimerDetail timerDetail2;
            SubscribeInfo subscribeInfo;
            User subscribeInfo2;
            Room room = this.widget.room;
            // Every link in this chain must exist, including a previously cached timer detail. If
            // any link is missing, the reply's position is dropped and no new cache entry is
            // created.
            if (room != null && (subscribeInfo2 = room.getOwner()) != null && (subscribeInfo = subscribeInfo2.getSubscribeInfo()) != null && (timerDetail2 = subscribeInfo.timerDetail) != null) {
                timerDetail2.stickerX = timerDetail.stickerX;
                timerDetail2.stickerY = timerDetail.stickerY;
                timerDetail2.screenW = timerDetail.screenW;
                timerDetail2.screenH = timerDetail.screenH;
            }
        }
        TraceSection.end("SubscribeTimeStickerWidget@5e0e.onStickerUpdate$1");
    }
}
