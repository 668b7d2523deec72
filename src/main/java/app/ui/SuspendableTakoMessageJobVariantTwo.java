/*
 * An AbstractJob whose doRun invokes a stored action with its TakoMessageJobTryRunContinuation;
 * the constructor gives the BotSessionRecord callback to the superclass.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import X._03KS;
import X._07td;
import unnamed.BotSessionRecord;

public final class SuspendableTakoMessageJobVariantTwo extends AbstractJob {

    public final Function1<_03KS<? super Unit>, Object> action;

    public SuspendableTakoMessageJobVariantTwo(Function1<? super BotSessionRecord, Unit> cb,
                                            Function1<? super _03KS<? super Unit>, ?> suspendBlock) {
        super(cb);
        // The generic cast is not checked at runtime, so a mismatched action shows up only when it
        // is invoked.
        this.action = (Function1<_03KS<? super Unit>, Object>) (Function1) suspendBlock;
    }

    @Override
    public final Object doRun(TakoMessageJobTryRunContinuation cont) {
        Object o = this.action.invoke(cont);
        // The action's value passes through only if it is identical to _07td.LJFF(); otherwise
        // Unit is returned.
        return o == _07td.LJFF() ? o : Unit.INSTANCE;
    }
}
