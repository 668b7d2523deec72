/*
 * A message job that runs a stored one-argument action with the MessageJobTryRunContinuation given
 * to doRun; the update callback goes to AbstractTask.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import X._03KS;
import X._07td;

public final class SuspendableMessageJob extends AbstractTask {

    public final Function1<_03KS<? super Unit>, Object> action;

    public SuspendableMessageJob(
        Function1<? super MessageListUpdate, Unit> cb,
        Function1<? super _03KS<? super Unit>, ?> suspendBlock) {
        super(cb);
        action = (Function1<_03KS<? super Unit>, Object>) (Function1) suspendBlock;
    }

    @Override
    public final Object doRun(MessageJobTryRunContinuation cont) {
        Object o = this.action.invoke(cont);
        // The action's value is returned only if it is the same object that _07td.LJFF() returns;
        // any other value becomes Unit.
        return o == _07td.LJFF() ? o : Unit.INSTANCE;
    }
}
