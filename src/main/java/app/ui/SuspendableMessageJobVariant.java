/*
 * Runs a stored action as an AbstractTask, giving it the continuation that doRun receives; the
 * constructor passes the update callback to the superclass.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import X._03KS;
import X._07td;

public final class SuspendableMessageJobVariant extends AbstractTask {

    public final Function1<_03KS<? super Unit>, Object> action;

    public SuspendableMessageJobVariant(
        Function1<? super MessageListUpdate, Unit> cb,
        Function1<? super _03KS<? super Unit>, ?> suspendBlock) {
        super(cb);
        action = (Function1<_03KS<? super Unit>, Object>) (Function1) suspendBlock;
    }

    @Override
    public final Object doRun(MessageJobTryRunContinuation cont) {
        Object o = this.action.invoke(cont);
        // This is an identity check, not equals: only the exact object from _07td.LJFF() passes
        // through, and everything else is replaced by Unit.
        return o == _07td.LJFF() ? o : Unit.INSTANCE;
    }
}
