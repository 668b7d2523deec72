package app.ui;

import kotlin.jvm.functions.Function1;

public final class ShowTrueStateUpdater extends LambdaBase implements Function1 {
    public ShowTrueStateUpdater() {
        super(1);
    }

    @Override
    public final Object invoke(Object setState) {
        // Copies the state with mask 7 through copy$default; a new OneShot holding true is built
        // on every call.
        return EmotePollDetailState.copy$default((EmotePollDetailState) setState, null, null, new OneShot<>(Boolean.TRUE), 7);
    }
}
