package app.ui;

import kotlin.jvm.functions.Function1;

/**
 * Mask 55 replaces only the fourth argument, the boolean, setting it to true.
 */
public final class SubmitEnabledStateUpdater extends LambdaBase implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        PcsFormPageState model = (PcsFormPageState) obj;
        return PcsFormPageState.copy(model, null, null, null, true, null, null, 55);
    }

    public SubmitEnabledStateUpdater() {
        super(1);
    }
}
