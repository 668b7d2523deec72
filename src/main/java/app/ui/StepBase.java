/*
 * Base for flow steps that keeps the listener set through setListener and a list of weak
 * host-activity references. onStart, onChildResult and cancel are final no-ops, so subclasses
 * cannot override them and supply only realExecute, which takes the host, a StepCallback3 and a
 * continuation.
 */
package app.ui;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

public abstract class StepBase implements FlowStep {
    public FlowListener context;
    public final List<WeakReference<HostActivity>> hostRefs = new ArrayList();

    @Override // X.FlowStep
    public final FlowListener getListener() {
        return this.context;
    }

    @Override // X.FlowStep
    public final List<WeakReference<HostActivity>> getHostRefs() {
        // Returns the list itself rather than a copy, so callers that add to it change this step's
        // state.
        return this.hostRefs;
    }

    @Override // X.FlowStep
    public final void onStart() {
    }

    @Override // X.FlowStep
    public final void setListener(FlowListener flowListener) {
        this.context = flowListener;
    }

    @Override // X.FlowStep
    public final void onChildResult(FlowStep flowStep, Object obj) {
    }

    @Override // X.FlowStep
    public final void cancel() {
    }

    public abstract Object realExecute(HostActivity hostActivity, StepCallback3 stepCallback3, _03KS<? super Unit> continuation);
}
