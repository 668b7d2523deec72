/*
 * Function object that sets TabStabilityManager.deferredLaunch and then passes a
 * TabStabilityReportTask for the same activity and event to ViewUtils5.postRunnable with the main
 * handler, so the report runs later rather than inline.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class TabStabilityDiffAction extends LambdaBase implements Function0<Unit> {
    public final HostActivity target;
    public final TabEvent5 event;

    @Override
    public Unit invoke() {
        TabStabilityManager.deferredLaunch = true;
        ViewUtils5.postRunnable(MainHandlerProvider3.getMainHandler(), new TabStabilityReportTask(target, event));
        return Unit.INSTANCE;
    }

    public TabStabilityDiffAction(HostActivity hostActivity, TabEvent5 tabEvent) {
        target = hostActivity;
        event = tabEvent;
        super(0);
    }
}
