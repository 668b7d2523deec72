/*
 * Handles the server reply to deleting the timer sticker. The sticker is hidden first, then any
 * timer detail in the reply is stored on the room owner's subscribe info. Unlike the fetch and
 * start callbacks, the detail is not applied back to the widget.
 */
package app.ui;

import com.bytedance.android.live.base.model.user.SubscribeInfo;
import com.bytedance.android.live.base.model.user.User;
import com.bytedance.android.live.network.response.BaseResponse;
import com.bytedance.android.livesdk.chatroom.api.TimerDetail;
import com.bytedance.android.livesdk.comp.impl.subscription.business.perks.subathon.SubscribeTimeStickerWidget;
import com.bytedance.android.livesdk.subscribe.model.UpdateTimerResponse;
import com.bytedance.android.livesdkapi.depend.model.live.Room;

public final class StickerDeleteCallback<T> implements Consumer2 {
    public final SubscribeTimeStickerWidget widget;

    public StickerDeleteCallback(SubscribeTimeStickerWidget widget) {
        this.widget = widget;
    }

    @Override
    public final void accept(Object obj) {
        TraceSection.begin("SubscribeTimeStickerWidget@5e0e.onStickerDelete$1$1");
        BaseResponse baseResponse = (BaseResponse) obj;
        // The sticker is hidden before the payload is inspected, so it goes away even when the
        // reply holds no timer detail.
        widget.hideSticker();
        TimerDetail timerDetail = ((UpdateTimerResponse.Data) baseResponse.data).timerDetail;
        if (timerDetail != null) {
            Room room = widget.room;
            if (room != null) {
                User owner = room.getOwner();
                if (owner != null) {
                    SubscribeInfo subscribeInfo = owner.getSubscribeInfo();
                    if (subscribeInfo != null) {
                        subscribeInfo.timerDetail = timerDetail;
                    }
                }
            }
        }
        TraceSection.end("SubscribeTimeStickerWidget@5e0e.onStickerDelete$1$1");
    }
}
