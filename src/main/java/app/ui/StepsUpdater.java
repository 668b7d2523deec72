/*
 * State update that stores the steps and always sets the load status to LoadingEvent, even for an
 * empty list. Mask 110 keeps the other five fields.
 */
package app.ui;

import com.bytedance.android.livesdk.chatroom.api.SMBOptInStep;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class StepsUpdater extends AbstractLambda implements Function1 {
    public final List<SMBOptInStep> steps;

    public StepsUpdater(List<SMBOptInStep> steps) {
        super(1);
        this.steps = steps;
    }

    @Override
    public final Object invoke(Object state) {
        return PcsOnboardingVmState.copy$default((PcsOnboardingVmState) state, LoadingEvent.INSTANCE, null, null, false, this.steps, null, null, 110);
    }
}
