/*
 * A two-argument callback that reacts to a numeric booking status. An active status moves the
 * assem's view model to the scheduled stage, reports the page status "scheduled", hides the web
 * container and shows the scheduled container; any other status only hides the scheduled
 * container.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pcs.business.foundation.serviceplus.calendlymeeting.view.PcsCalendlyBookingDetailAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ScheduledStateHandler extends LambdaBase implements Function2 {
    public final PcsCalendlyBookingDetailAssem assem;

    public ScheduledStateHandler(PcsCalendlyBookingDetailAssem assem) {
        super(2);
        this.assem = assem;
    }

    @Override
    public final Object invoke(Object receiver, Object value) {
        // The value must be a non-null Number, and the receiver is not used.
        if (BookingStatusChecker.isActiveStatus(((Number) value).intValue())) {
            assem.getVm6().setStage(BookingSourceType.SCHEDULED);
            assem.reportPageStatus("scheduled");
            LiveUtilsKt.setGone(assem.getBinding().webContainer);
            LiveUtilsKt.setVisible(assem.getBinding().scheduledContainer);
        } else {
            LiveUtilsKt.setGone(assem.getBinding().scheduledContainer);
        }

        return Unit.INSTANCE;
    }
}
