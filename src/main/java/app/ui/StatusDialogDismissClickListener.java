/*
 * Dismisses its bound send-status dialog on any click; the clicked view is not used.
 */
package app.ui;

import android.view.View;

import com.bytedance.android.livesdk.comp.impl.subscription.business.foundation.giftsub.dialog.SubscriptionGiftSendStatusDialog;

public final class StatusDialogDismissClickListener implements View.OnClickListener {
    public final SubscriptionGiftSendStatusDialog dialog;

    public StatusDialogDismissClickListener(SubscriptionGiftSendStatusDialog subscriptionGiftSendStatusDialog) {
        this.dialog = subscriptionGiftSendStatusDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.dialog.dismiss();
    }
}
