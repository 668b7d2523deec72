/*
 * Zero-argument factory whose every invoke builds a new coroutine scope from a JobFactory job
 * combined with the io dispatcher.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class SharedCoroutineScopeFactory extends Lambda implements Function0 {

    public SharedCoroutineScopeFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return CoroutineScopeFactory.create(CoroutineContexts.combine(JobFactory.createJob(), AppDispatchers.io));
    }
}
