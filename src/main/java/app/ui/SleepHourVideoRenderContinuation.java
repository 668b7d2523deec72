/*
 * Holds the state for a suspended first-render-or-complete handler on a SleepHourComponent; each
 * resumption saves the result, sets label's sign bit and calls onVideoRenderSuspend with this
 * object, returning its value.
 */
package app.ui;

import com.ss.android.ugc.aweme.compliance.protection.timelock.ui.assem.SleepHourComponent;

import X._03KS;
import X._03Yr;
import X._0myo;

@_0myo(
        c = "com.ss.android.ugc.aweme.compliance.protection.timelock.ui.assem.SleepHourComponent",
        f = "SleepHourComponent.kt",
        l = {318, 328},
        m = "onVideoFirstRenderOrComplete"
)
public final class SleepHourVideoRenderContinuation extends _03Yr {
    // The component that every resumption calls, set once at construction.
    public final SleepHourComponent component;
    public int label;
    public Object result;

    public SleepHourVideoRenderContinuation(final SleepHourComponent component, final _03KS<? super SleepHourVideoRenderContinuation> continuation) {
        super((_03KS) continuation);
        this.component = component;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        TraceLogger.begin("SleepHourComponent@ae67.onVideoFirstRenderOrComplete$1");
        this.result = result;
        // OR keeps the low bits and sets bit 31, so label 2 becomes 0x80000002, and repeating it
        // has no further effect.
        this.label |= Integer.MIN_VALUE;
        final Object onVideoRenderSuspend = this.component.onVideoRenderSuspend(this);
        TraceLogger.end("SleepHourComponent@ae67.onVideoFirstRenderOrComplete$1");
        return onVideoRenderSuspend;
    }
}
