/*
 * An AbstractTask whose doRun calls the stored action with its MessageJobTryRunContinuation; the
 * update callback goes to the superclass constructor.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import X._03KS;
import X._07td;

public final class SuspendableMessageJobVariantTwo extends AbstractTask {

    public final Function1<_03KS<? super Unit>, Object> action;

    public SuspendableMessageJobVariantTwo(
        Function1<? super MessageListUpdate, Unit> cb,
        Function1<? super _03KS<? super Unit>, ?> suspendBlock) {
        super(cb);
        // The cast only changes the generic type and is not checked at runtime.
        action = (Function1<_03KS<? super Unit>, Object>) (Function1) suspendBlock;
    }

    @Override
    public final Object doRun(MessageJobTryRunContinuation cont) {
        Object o = this.action.invoke(cont);
        // Returns the action's value only when it is identical to _07td.LJFF(); otherwise it
        // returns Unit.
        return o == _07td.LJFF() ? o : Unit.INSTANCE;
    }
}
