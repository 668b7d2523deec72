package app.ui

import android.view.View
import com.bytedance.android.livesdk.comp.api.subscription.api.SubscribeApi
import com.bytedance.android.livesdk.comp.impl.subscription.legacy.SubscribeInviteLetterFragment
import com.bytedance.android.livesdk.userservice.UserService
import kotlin.jvm.internal.AFwS219S0000000_2

class SubscribeInviteClickListener(
    val fragment: SubscribeInviteLetterFragment
) : View.OnClickListener {

    override fun onClick(v: View?) {
        val roomId = fragment.roomId
        val api = ServiceLocator.get().getService(
            SubscribeApi::class.java
        )
        RequestMonitor
            .build(
                api.updateInviteeState(1, ""),
                RequestType.GENERAL,
                roomId,
                "sub/invitation/update_invitee_status",
                RequestTimer.startTime(),
                AFwS219S0000000_2.`get$arr$`(19)
            )
            .compose(ResponseTransformer())
            .`as`(LifecycleBinder.bind(fragment))
            .subscribe(
                SubscribeSuccessHandler(fragment),
                InviteeStatusErrorConsumer(fragment)
            )

        LiveEventFactory.createEvent("livesdk_subscription_invitation_popup_click")
            .putAnchorId(
                UserService
                    .getInstance().user().getCurrentUserId().toString()
            )
            .putValue(roomId, "entrance")
            .putValue("live_take_page", "event_page")
            .send()
    }
}
