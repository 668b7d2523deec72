/*
 * Zero-argument function over one send-status dialog whose invoke returns the dialog's anchorId.
 * The field is read on every call rather than copied when the function is built.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.subscription.business.foundation.giftsub.dialog.SubscriptionGiftSendStatusDialog;

import kotlin.jvm.functions.Function0;

public final class StatusDialogSecondaryValueProvider extends Lambda implements Function0 {
    public final SubscriptionGiftSendStatusDialog dialog;

    public StatusDialogSecondaryValueProvider(SubscriptionGiftSendStatusDialog subscriptionGiftSendStatusDialog) {
        super(0);
        this.dialog = subscriptionGiftSendStatusDialog;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return this.dialog.anchorId;
    }
}
