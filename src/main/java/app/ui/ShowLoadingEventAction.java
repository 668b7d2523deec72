/*
 * Defines a two-argument function that ignores both arguments. On each call it logs a booking page
 * event with action type SHOW and an empty click position through BookingEventLogger, using the
 * fragment's view model.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pcs.business.foundation.serviceplus.calendlymeeting.view.PcsCalendlyBookingFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ShowLoadingEventAction extends Lambda implements Function2 {
    public final PcsCalendlyBookingFragment fragment;

    public ShowLoadingEventAction(PcsCalendlyBookingFragment fragment) {
        super(2);
        this.fragment = fragment;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object first, Object second) {
        BookingEventLogger.logBookingClick(this.fragment.getVm(), ActionType.SHOW, "");
        return Unit.INSTANCE;
    }
}
