/*
 * A RunnableAction that runs a Kotlin block and keeps any throwable from escaping run.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RunSafelyTask implements RunnableAction {
    public final Function0<Unit> block;

    public RunSafelyTask(Function0<Unit> function0) {
        this.block = function0;
    }

    @Override
    public final void run() {
        // Errors as well as exceptions are caught, so run always returns normally.
        try {
            this.block.invoke();
            Outcome.constructor_impl(Unit.INSTANCE);
        } catch (Throwable th) {
            Outcome.constructor_impl(new OutcomeFailure(th));
        }
    }
}
