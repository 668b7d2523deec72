/*
 * Coroutine body that warms up the Lynx view factory and then the webview with the app context,
 * then sets SparkWarmupTask.warmedUp. create and invoke each build a fresh instance on the given
 * continuation. invokeSuspend does all its work synchronously, with no suspension point, and
 * returns Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@_0myo(c = "com.ss.android.ugc.aweme.ad.preload.prewarm.SparkWarmupTask$doPreWarm$1", f = "OptSpeedUpWebviewTask.kt", l = {}, m = "invokeSuspend")
public final class SparkWarmupContinuation extends _0mlP implements Function2 {
    public SparkWarmupContinuation(_03KS<? super SparkWarmupContinuation> continuation) {
        super(2, (_03KS) continuation);
    }

    @Override
    public final _03KS<Unit> create(Object obj, _03KS<?> continuation) {
        return (_03KS<Unit>) (_03KS) new SparkWarmupContinuation((_03KS) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        _03KS continuation = (_03KS) obj2;
        return new SparkWarmupContinuation(continuation).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceSection.beginSection("SparkWarmupTask@47bd.doPreWarm$1");
        _07td.LJFF();
        _0GeD.LIZIZ(obj);
        // Failures in either warm-up are swallowed, and a failure in the Lynx step skips the
        // webview step.
        try {
            LynxViewFactory.INSTANCE.warmUp();
            AppContextHolder7.INSTANCE.getClass();
            WebViewWarmupTool.warmUp(AppContextHolder7.getContext());
        } catch (Throwable unused) {
        }
        // warmedUp is set even when a warm-up threw, so it marks an attempt rather than a success.
        SparkWarmupTask.warmedUp = true;
        Unit unit = Unit.INSTANCE;
        TraceSection.endSection("SparkWarmupTask@47bd.doPreWarm$1");
        return unit;
    }
}
