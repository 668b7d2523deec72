/*
 * An AbstractJob that hands its TakoMessageJobTryRunContinuation to a stored one-argument action;
 * the BotSessionRecord callback is passed to the superclass.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import X._03KS;
import X._07td;
import unnamed.BotSessionRecord;

public final class SuspendableTakoMessageJob extends AbstractJob {

    public final Function1<_03KS<? super Unit>, Object> action;

    public SuspendableTakoMessageJob(Function1<? super BotSessionRecord, Unit> cb,
                                     Function1<? super _03KS<? super Unit>, ?> suspendBlock) {
        super(cb);
        this.action = (Function1<_03KS<? super Unit>, Object>) (Function1) suspendBlock;
    }

    @Override
    public final Object doRun(TakoMessageJobTryRunContinuation cont) {
        Object o = this.action.invoke(cont);
        // The action's value is returned only when it is the same object as _07td.LJFF(); any
        // other result becomes Unit.
        return o == _07td.LJFF() ? o : Unit.INSTANCE;
    }
}
