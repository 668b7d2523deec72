/*
 * Function of one argument that casts it to a Lifecycle and wraps it in a new TakoPromptSession;
 * arity 1 is passed to the base.
 */
package app.ui;

import androidx.lifecycle.Lifecycle;

import kotlin.jvm.functions.Function1;

public final class TakoPromptFactory extends LambdaBase implements Function1 {
    public TakoPromptFactory() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        Lifecycle lifecycle = (Lifecycle) obj;
        return new TakoPromptSession(lifecycle);
    }
}
