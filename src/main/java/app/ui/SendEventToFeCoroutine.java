/*
 * Coroutine body that pushes a keyboard visibility and height status to the assem's keyboard
 * loader. It stops any job held in assem.sendJob and clears the field. With a loader present it
 * sends the status at once; without one it reports a not-found status and launches a
 * KeyboardStatusRetryCoroutine in the current scope, storing that job in sendJob so the next send
 * can stop it. invoke builds a fresh copy bound to the scope through create and runs it.
 */
package app.ui;

import com.ss.android.ugc.aweme.search.middle.assem.BaseKeyboardMonitorAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.JobSupport;

import coroutines.ContinuationBase;

@CoroutineDebugMetadata(c = "com.ss.android.ugc.aweme.search.middle.assem.BaseKeyboardMonitorAssem$sendEventToFE$1", f = "BaseKeyboardMonitorAssem.kt", l = {}, m = "invokeSuspend")
public final class SendEventToFeCoroutine extends SuspendLambda implements Function2 {
    public Object scope;
    public final BaseKeyboardMonitorAssem assem;
    public final boolean visible;
    public final Integer imeHeight;

    public SendEventToFeCoroutine(BaseKeyboardMonitorAssem assem, boolean visible, Integer imeHeight, Continuation<? super SendEventToFeCoroutine> completion) {
        super(2, (Continuation) completion);
        this.assem = assem;
        this.visible = visible;
        this.imeHeight = imeHeight;
    }

    @Override
    public final Continuation<Unit> create(Object value,
                                           Continuation<?> completion) {
        // The copy keeps the captured assem, visible and imeHeight, and stores the scope argument,
        // which invokeSuspend casts to CoroutineScope to launch the retry.
        SendEventToFeCoroutine coroutine = new SendEventToFeCoroutine(this.assem, this.visible, this.imeHeight, (Continuation) completion);
        coroutine.scope = value;
        return (Continuation<Unit>) (Continuation) coroutine;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        return ((ContinuationBase) (Object) create(p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        TraceSection.begin("BaseKeyboardMonitorAssem@620c.sendEventToFE$1");
        CoroutineSingletons.getCoroutineSuspended();
        // Rethrows before any work if the coroutine was resumed with a failure result.
        ResultUtils.throwOnFailure($result);
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        SparkKeyboardMonitor keyboardAbility = this.assem.getKeyboardAbility();
        BaseLoader loader = keyboardAbility.getLoader();
        JobSupport previousJob = this.assem.sendJob;
        if (previousJob != null) {
            // stops the pending retry job
            previousJob.LIZ(null);
        }
        // Cleared before branching, so a direct send leaves no job recorded and only the retry
        // path stores one.
        this.assem.sendJob = null;
        if (loader != null) {
            BaseKeyboardMonitorAssem.sendKeyboardStatus(this.visible, this.imeHeight, loader);
        } else {
            BaseKeyboardMonitorAssem.sendEdgeMob(MonitorStatus.SPARK_NOT_FOUND);
            BaseKeyboardMonitorAssem baseKeyboardMonitorAssem = this.assem;
            // The retry runs on the main dispatcher in the same scope; keeping it in sendJob lets
            // the next SendEventToFeCoroutine stop it before sending newer state.
            baseKeyboardMonitorAssem.sendJob = CoroutineLauncher4.launch(coroutineScope, CoroutineDispatchers.mainDispatcher, null, new KeyboardStatusRetryCoroutine(baseKeyboardMonitorAssem, this.visible, this.imeHeight, null), 2);
        }
        Unit unit = Unit.INSTANCE;
        TraceSection.end("BaseKeyboardMonitorAssem@620c.sendEventToFE$1");
        return unit;
    }
}
