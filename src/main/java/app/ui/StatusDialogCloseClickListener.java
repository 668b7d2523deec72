/*
 * Click listener that dismisses the send-status dialog it was built with, whatever view was
 * clicked.
 */
package app.ui;

import android.view.View;

import com.bytedance.android.livesdk.comp.impl.subscription.business.foundation.giftsub.dialog.SubscriptionGiftSendStatusDialog;

public final class StatusDialogCloseClickListener implements View.OnClickListener {
    public final SubscriptionGiftSendStatusDialog dialog;

    public StatusDialogCloseClickListener(SubscriptionGiftSendStatusDialog subscriptionGiftSendStatusDialog) {
        this.dialog = subscriptionGiftSendStatusDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.dialog.dismiss();
    }
}
