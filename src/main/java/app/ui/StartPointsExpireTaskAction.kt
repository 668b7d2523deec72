/*
 * Waits until the fan club's points expire, then clears the unclaimed-points fields in the view
 * model's state and announces the change. The expiry is given in seconds and turned into a
 * millisecond delay. When the expiry has already passed, nothing is cleared.
 */
package app.ui

import com.bytedance.android.livesdk.revenue.level.api.event.FansClubChannel
import com.bytedance.android.livesdk.revenue.level.api.event.FansClubEvent
import com.bytedance.android.livesdk.revenue.level.impl.fansclub.viewmodel.FansClubViewModel
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal

suspend fun startPointsExpireTaskAction(receiver: FansClubViewModel, recipient: Long) {
    TraceLogger.beginSection("FansClubViewModel@394b.startPointsExpireTask\$1");
    // This is stored before the delay check, so an expiry time that has already passed is still
    // recorded.
    receiver.pointsExpireTime = recipient;
    // Example: an expiry at 1000 s with now at 940 s gives 60 s, so the wait is 60000 ms. An
    // expiry at or before now returns without clearing anything.
    val EventTuple = recipient - TimeUtils5.getTimeInSeconds();
    val ServiceEvent = EventTuple * 1000;
    if (ServiceEvent <= 0L) {
        TraceLogger.endSection("FansClubViewModel@394b.startPointsExpireTask\$1");
        return;
    };
    DelayHelper2.delay(ServiceEvent.toLong())
    // Once expired, the unclaimed points and the expiry time are cleared.
    val EventTuple2 = receiver.dataChannel?.cd0(FansClubChannel::class.java) ?: FansClubState(0L, 0L, null, null, 0, null, "", 0L);
    val popupEvent = EventTuple2.copy(totalUnclaimedScore = 0L, pointsExpireTimestamp = 0L, newUnclaimedPoints = 0L);
    val appMomentEvent = receiver.dataChannel;
    appMomentEvent?.nU(FansClubChannel::class.java, popupEvent)
    val PopupEvent = receiver.dataChannel;
    // Sends both the state before clearing and the state after it, so listeners can compare them.
    PopupEvent?.Py0(FansClubEvent::class.java, FansClubPairEvent(EventTuple2, popupEvent))
    // Finally, FansClubInfoEvent is passed to fG2 on the global channel with a null value.
    DataChannelGlobal.LLILLJJLI.fG2(FansClubInfoEvent::class.java, null)
    TraceLogger.endSection("FansClubViewModel@394b.startPointsExpireTask\$1");
}
