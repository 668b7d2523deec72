/*
 * State update that stores the steps and changes the load status only when the list is non-empty.
 */
package app.ui;

import com.bytedance.android.livesdk.chatroom.api.SMBOptInStep;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class StepsOrDefaultUpdater extends AbstractLambda implements Function1 {
    public final List<SMBOptInStep> steps;

    public StepsOrDefaultUpdater(List<SMBOptInStep> steps) {
        super(1);
        this.steps = steps;
    }

    @Override
    public final Object invoke(Object o) {
        PcsOnboardingVmState state = (PcsOnboardingVmState) o;
        // Example: an empty list keeps the current status, while a two-step list sets
        // LoadingEvent. Mask 110 replaces the status and the steps.
        return PcsOnboardingVmState.copy$default(state, this.steps.isEmpty() ? state.loadStatus : LoadingEvent.INSTANCE, null, null, false, this.steps, null, null, 110);
    }
}
