/*
 * Click handler for the retry button of a subscription gift send-status dialog. It closes the
 * dialog, logs a send-retry event through the dialog's result callback, then reopens the gift send
 * sheet with a bundle rebuilt from the dialog's fields. The result callback is called twice. The
 * first call decorates and sends the retry event; the second passes an unnamed event only to read
 * back its subscribe_state parameter for the new sheet.
 */
package app.ui;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.bytedance.android.livesdk.comp.impl.subscription.business.foundation.giftsub.dialog.SubscriptionGiftSendStatusDialog;
import com.bytedance.android.livesdk.comp.impl.subscription.business.foundation.giftsubv2.view.fragment.SubGiftSendSheet;
import com.bytedance.android.livesdkapi.depend.model.live.Room;

import kotlin.jvm.functions.Function1;

public final class SendStatusRetryClickListener implements View.OnClickListener {
    public final SubscriptionGiftSendStatusDialog dialog;

    public SendStatusRetryClickListener(SubscriptionGiftSendStatusDialog subscriptionGiftSendStatusDialog) {
        this.dialog = subscriptionGiftSendStatusDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.dialog.dismiss();
        SubscriptionGiftSendStatusDialog subscriptionGiftSendStatusDialog = this.dialog;
        Function1 resultCallback = subscriptionGiftSendStatusDialog.resultCallback;
        // Without a result callback no retry event is logged, but the sheet still opens.
        if (resultCallback != null) {
            EventLogBuilder createEvent = LiveEventFactory.createEvent("livesdk_subscription_gift_sub_send_retry");
            createEvent.setChannelGlobals();
            createEvent.putValue(subscriptionGiftSendStatusDialog.roomId, "room_id");
            createEvent.putValue(String.valueOf(subscriptionGiftSendStatusDialog.sendQuantity), "send_quantity");
            AnchorIdProvider anchorIdProvider = new AnchorIdProvider(subscriptionGiftSendStatusDialog);
            Room room = LiveUtilsKt.getRoom(subscriptionGiftSendStatusDialog.dataChannel);
            // Each anchor field gets the room owner id as text, which is the string null when the
            // data channel has no room, plus a provider that reads the dialog's anchorId when
            // asked.
            createEvent.putLazyValue(String.valueOf(room != null ? Long.valueOf(room.getOwnerUserId()) : null), "anchor_id", anchorIdProvider);
            ForAnchorIdProvider forAnchorIdProvider = new ForAnchorIdProvider(subscriptionGiftSendStatusDialog);
            Room forRoom = LiveUtilsKt.getRoom(subscriptionGiftSendStatusDialog.dataChannel);
            createEvent.putLazyValue(String.valueOf(forRoom != null ? Long.valueOf(forRoom.getOwnerUserId()) : null), "for_anchor_id", forAnchorIdProvider);
            createEvent.putValue(subscriptionGiftSendStatusDialog.failedReason, "failed_reason");
            // Sending to everyone is logged as random with a friends quantity of 0; otherwise it
            // is specific with the send quantity.
            createEvent.putValue(subscriptionGiftSendStatusDialog.sendToEveryone ? "random" : "specific", "send_object");
            createEvent.putValue(subscriptionGiftSendStatusDialog.sendToEveryone ? "0" : String.valueOf(subscriptionGiftSendStatusDialog.sendQuantity), "friends_send_quantity");
            createEvent.putValue(subscriptionGiftSendStatusDialog.maxLimitedMoney, "max_limited_money");
            // The callback returns the builder to send; a null return means no event goes out.
            EventLogBuilder send = (EventLogBuilder) resultCallback.invoke(createEvent);
            if (send != null) {
                send.send();
            }
        }
        SubscriptionGiftSendStatusDialog subscriptionGiftSendStatusDialog2 = this.dialog;
        Function1 stateCallback = subscriptionGiftSendStatusDialog2.resultCallback;
        // Falls back to an empty string when there is no callback, when it returns null, or when
        // the parameter is missing.
        String subscribeState = "";
        if (stateCallback != null) {
            // This event is built only to read a parameter and is never sent here.
            EventLogBuilder stateEvent = (EventLogBuilder) stateCallback.invoke(LiveEventFactory.createEvent(""));
            if (stateEvent != null) {
                EventParams params = stateEvent.params;
                if (params != null) {
                    String state = params.extractOrNull("subscribe_state");
                    if (state != null) {
                        subscribeState = state;
                    }
                }
            }
        }
        FragmentManager fragmentManager = subscriptionGiftSendStatusDialog2.getFragmentManager();
        Bundle bundle = new Bundle();
        ComponentUtils.putBundleString("enter_from", subscriptionGiftSendStatusDialog2.enterFrom, bundle);
        ComponentUtils.putBundleString("sec_anchor_id", subscriptionGiftSendStatusDialog2.secAnchorId, bundle);
        ComponentUtils.putBundleString("room_id", subscriptionGiftSendStatusDialog2.roomId, bundle);
        bundle.putBoolean("is_anchor", subscriptionGiftSendStatusDialog2.isAnchor);
        ComponentUtils.putBundleString("subscribe_state", subscribeState, bundle);
        ComponentUtils.putBundleString("extra_log_pb", subscriptionGiftSendStatusDialog2.extraLogPb, bundle);
        Bundle extras = subscriptionGiftSendStatusDialog2.extras;
        // Extra arguments from the dialog are merged into the bundle after the fixed keys.
        if (extras != null) {
            ComponentUtils.putAllExtras(bundle, extras);
        }
        // Opens SubGiftSendSheet with the rebuilt bundle.
        GiftSubSheetNavigator.showSheet(fragmentManager, SubGiftSendSheet.class, "sub_gift_send", null, bundle);
    }
}
