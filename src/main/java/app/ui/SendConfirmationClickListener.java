/*
 * Click listener that logs a send_confirmation click, then launches SendDmStatusCoroutine with the
 * button, the bottom assem and the target status.
 */
package app.ui;

import android.view.View;

import androidx.lifecycle.ViewModelKt;

import com.bytedance.android.livesdk.comp.impl.pcs.business.foundation.serviceplus.calendlymeeting.view.PcsCalendlyBookingBottomAssem;

public final class SendConfirmationClickListener implements View.OnClickListener {
    public final PcsCalendlyBookingBottomAssem bottomAssem;
    public final ActionButton2 contentView;
    public final int targetStatus;

    public SendConfirmationClickListener(PcsCalendlyBookingBottomAssem assem, ActionButton2 button, int status) {
        this.bottomAssem = assem;
        this.contentView = button;
        this.targetStatus = status;
    }

    @Override
    public final void onClick(View view) {
        BookingEventLogger.logBookingClick(bottomAssem.getVm5(), BookingAction.CLICK, "send_confirmation");
        // The coroutine runs in viewModelScope, so it is cancelled when the view model is cleared
        // rather than when the view goes away.
        CoroutineLauncher4.launch(ViewModelKt.getViewModelScope(bottomAssem.getVm5()), null, null, new SendDmStatusCoroutine(contentView, bottomAssem, targetStatus, null), 3);
    }
}
