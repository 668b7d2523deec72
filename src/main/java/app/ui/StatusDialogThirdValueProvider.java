/*
 * Zero-argument function tied to one send-status dialog. invoke returns the dialog's current
 * anchorId, read at each call rather than captured at construction.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.subscription.business.foundation.giftsub.dialog.SubscriptionGiftSendStatusDialog;

import kotlin.jvm.functions.Function0;

public final class StatusDialogThirdValueProvider extends Lambda implements Function0 {
    public final SubscriptionGiftSendStatusDialog dialog;

    public StatusDialogThirdValueProvider(SubscriptionGiftSendStatusDialog subscriptionGiftSendStatusDialog) {
        super(0);
        this.dialog = subscriptionGiftSendStatusDialog;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return this.dialog.anchorId;
    }
}
