/*
 * State update that replaces only the steps list. Mask 111 leaves just bit 4 clear, so the status
 * and every other field stay as they are.
 */
package app.ui;

import com.bytedance.android.livesdk.chatroom.api.SMBOptInStep;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class SetStepsAction extends AbstractLambda implements Function1 {
    public final List<SMBOptInStep> steps;

    public SetStepsAction(List<SMBOptInStep> steps) {
        super(1);
        this.steps = steps;
    }

    @Override
    public final Object invoke(Object state) {
        return PcsOnboardingVmState.copy$default((PcsOnboardingVmState) state, null, null, null, false, this.steps, null, null, 111);
    }
}
