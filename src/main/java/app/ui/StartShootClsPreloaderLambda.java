/*
 * A suspend block with no captured state that runs ShootClassPreloader.preloadClasses once inside
 * a trace section and then returns Unit.INSTANCE. create and invoke each build a fresh instance
 * from the continuation alone. invoke then runs that instance's body with Unit.INSTANCE as the
 * resume value.
 */
package app.ui;

import X._03KS;
import X._07td;
import X._0myo;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@_0myo(c = "com.ss.android.creative.StartShootClsPreloader$preloadClsIfNeed$1", f = "StartShootClsPreloader.kt", l = {}, m = "invokeSuspend")
public final class StartShootClsPreloaderLambda extends SuspendLambda2 implements Function2 {

    public StartShootClsPreloaderLambda(_03KS<? super StartShootClsPreloaderLambda> continuation) {
        super(2, (_03KS) continuation);
    }

    @Override
    public final _03KS<Unit> create(Object obj, _03KS<?> continuation) {
        return (_03KS) new StartShootClsPreloaderLambda((_03KS) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceSection.begin("StartShootClsPreloader@91db.preloadClsIfNeed$1");
        _07td.LJFF();
        // If ResultUtils.throwOnFailure throws for the resume value, preloading never starts.
        ResultUtils.throwOnFailure(obj);
        ShootClassPreloader.preloadClasses();
        Unit unit = Unit.INSTANCE;
        TraceSection.end("StartShootClsPreloader@91db.preloadClsIfNeed$1");
        return unit;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        _03KS ks = (_03KS) obj2;
        return new StartShootClsPreloaderLambda(ks).invokeSuspend(Unit.INSTANCE);
    }
}
