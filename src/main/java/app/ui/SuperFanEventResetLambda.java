package app.ui;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Reducer taking one CommentBuilder state and returning the copy built below.
 */
public final class SuperFanEventResetLambda extends Lambda implements Function1 {
    public SuperFanEventResetLambda() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        // This is an unchecked cast: any input other than a CommentBuilder throws
        // ClassCastException.
        CommentBuilder receiver = (CommentBuilder) obj;
        // Copies the state with a new one-shot event set to true.
        return CommentBuilder.copy(receiver, null, null, new OneShot<Boolean>(Boolean.valueOf(true)), null, null, null, null, null, null, null, null, 8183);
    }
}
