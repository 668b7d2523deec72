/*
 * A two-argument function object that reports whether configTask's algorithm has been initialized.
 * create builds a fresh instance bound to the same configTask, invoke runs that new instance with
 * Unit, and invokeSuspend returns configTask.isInitAlgorithm() inside a TraceLogger span.
 */
package app.ui;

import X._03KS;
import X._07td;
import X._0GeD;
import X._0mlP;
import X._0myo;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@_0myo(
        c = "com.ss.android.ugc.aweme.shortvideo.edit.cover.manager.util.ExtractCoverNewConfigExtensionsKt$useSmartCoverWithMockAB$isInitAlgo$1",
        f = "ExtractCoverNewConfigExtensions.kt",
        l = {},
        m = "invokeSuspend")
public final class SmartCoverAlgoContinuation extends _0mlP implements Function2 {
    public final AlgorithmConfigBachTask configTask;

    public SmartCoverAlgoContinuation(AlgorithmConfigBachTask configTask, _03KS<? super SmartCoverAlgoContinuation> continuation) {
        super(2, (_03KS) continuation);
        this.configTask = configTask;
    }

    @Override
    public final _03KS<Unit> create(Object obj, _03KS<?> continuation) {
        // The first argument is ignored; only the continuation and the captured configTask go into
        // the new instance.
        return (_03KS<Unit>) (_03KS) new SmartCoverAlgoContinuation(configTask, (_03KS) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each invoke works on a new instance rather than this one, so repeated calls share no
        // state except configTask.
        return ((SmartCoverAlgoContinuation) (Object) create(obj, (_03KS) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("ExtractCoverNewConfigExtensionsKt@f3a.useSmartCoverWithMockAB$isInitAlgo$1");
        // _07td.LJFF() and _0GeD.LIZIZ(obj) run before the check, with obj being the Unit passed
        // in by invoke.
        _07td.LJFF();
        _0GeD.LIZIZ(obj);
        Boolean result = configTask.isInitAlgorithm();
        TraceLogger.end("ExtractCoverNewConfigExtensionsKt@f3a.useSmartCoverWithMockAB$isInitAlgo$1");
        return result;
    }
}
