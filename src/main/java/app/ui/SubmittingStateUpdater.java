package app.ui;

import kotlin.jvm.functions.Function1;

/**
 * Mask 59 replaces only the form status, setting it to SubmittingState.
 */
public final class SubmittingStateUpdater extends LambdaBase implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        PcsFormPageState model = (PcsFormPageState) obj;
        return PcsFormPageState.copy(model, null, null, SubmittingState.INSTANCE, false, null, null, 59);
    }

    public SubmittingStateUpdater() {
        super(1);
    }
}
