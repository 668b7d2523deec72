/*
 * Wraps a one-argument action as an AbstractJob: doRun calls it with the given
 * TakoMessageJobTryRunContinuation, and the BotSessionRecord callback goes to the superclass.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import X._03KS;
import X._07td;
import unnamed.BotSessionRecord;

public final class SuspendableTakoMessageJobVariant extends AbstractJob {

    public final Function1<_03KS<? super Unit>, Object> action;

    public SuspendableTakoMessageJobVariant(Function1<? super BotSessionRecord, Unit> cb,
                                            Function1<? super _03KS<? super Unit>, ?> suspendBlock) {
        super(cb);
        this.action = (Function1<_03KS<? super Unit>, Object>) (Function1) suspendBlock;
    }

    @Override
    public final Object doRun(TakoMessageJobTryRunContinuation cont) {
        Object o = this.action.invoke(cont);
        // Uses reference comparison, so only the exact object that _07td.LJFF() returns passes
        // through and every other value is turned into Unit.
        return o == _07td.LJFF() ? o : Unit.INSTANCE;
    }
}
