/*
 * A no-argument function reference to LiveSlideReporter.reportSlideOutFeedbackEvent. On invoke it
 * sends SlideOutFeedbackTask to the shared default executor and returns Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SlideOutFeedbackReporterRef extends FunctionReferenceBase implements Function0 {
    @Override
    public Object invoke() {
        // getClass() throws NullPointerException if the bound receiver is null, before any task is
        // queued.
        receiver.getClass();
        ExecutorUtils.execute(SharedExecutors.getDefault(), SlideOutFeedbackTask.INSTANCE);
        return Unit.INSTANCE;
    }

    public SlideOutFeedbackReporterRef(LiveSlideReporter reporter) {
        super(0, reporter, LiveSlideReporter.class, "reportSlideOutFeedbackEvent", "reportSlideOutFeedbackEvent()V", 0);
    }
}
