/*
 * Zero-argument function bound to one send-status dialog. Each invoke returns the dialog's
 * anchorId as it is at that moment, not as it was when the function was built.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.subscription.business.foundation.giftsub.dialog.SubscriptionGiftSendStatusDialog;

import kotlin.jvm.functions.Function0;

public final class StatusDialogFourthValueProvider extends Lambda implements Function0 {
    public final SubscriptionGiftSendStatusDialog dialog;

    public StatusDialogFourthValueProvider(SubscriptionGiftSendStatusDialog subscriptionGiftSendStatusDialog) {
        super(0);
        this.dialog = subscriptionGiftSendStatusDialog;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return this.dialog.anchorId;
    }
}
