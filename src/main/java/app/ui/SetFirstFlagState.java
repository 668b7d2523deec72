package app.ui;

import kotlin.jvm.functions.Function1;

/**
 * Same update as SetVoteIdleState, SetFetchedState and SetVotedState: a new one-shot true flag.
 */
public final class SetFirstFlagState extends LambdaBase implements Function1 {
    public SetFirstFlagState() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        return EmotePollDetailState.copy$default((EmotePollDetailState) obj, new OneShot<>(Boolean.TRUE), null, null, 13);
    }
}
