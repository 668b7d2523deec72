/*
 * Function reference named onStopSeekProgress and bound to a FilterPanelComponent; invoking it
 * unboxes the number to an int, calls applyIntensityAndReport, then returns Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class StopSeekProgressRef extends FunctionReferenceBase implements Function1 {
    public StopSeekProgressRef(FilterPanelComponent filterPanelComponent) {
        super(1, filterPanelComponent, FilterPanelComponent.class, "onStopSeekProgress", "onStopSeekProgress(I)V", 0);
    }

    @Override
    public final Object invoke(Object obj) {
        int intValue = ((Number) obj).intValue();
        ((FilterPanelComponent) this.receiver).applyIntensityAndReport(intValue);
        return Unit.INSTANCE;
    }
}
