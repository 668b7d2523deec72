/*
 * A suspend block that runs a required Function0 callback once inside a trace section and then
 * returns Unit.INSTANCE. Each call to invoke asks create for a new instance that keeps the
 * callback and takes the supplied completion continuation. invoke then drives that instance's body
 * with Unit.INSTANCE, leaving the receiver untouched.
 */
package app.ui;

import X._03KS;
import X._07td;
import X._0myo;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import sio.a;

@_0myo(c = "com.ss.android.ugc.aweme.im.sticker.impl.repo.StickersRepoImpl$updateAddedStickerSets$1$2$1", f = "StickersRepoImpl.kt", l = {}, m = "invokeSuspend")
public final class StickerSetsUpdateStepTwo extends SuspendLambda2 implements Function2 {

    public final Function0<Unit> function0;

    public StickerSetsUpdateStepTwo(Function0<Unit> function0, _03KS<? super StickerSetsUpdateStepTwo> continuation) {
        super(2, (_03KS) continuation);
        this.function0 = function0;
    }

    @Override
    public final _03KS<Unit> create(Object obj, _03KS<?> completion) {
        return (_03KS) new StickerSetsUpdateStepTwo(this.function0, (_03KS) completion);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceSection.begin("StickersRepoImpl@99ec.updateAddedStickerSets$1$2$1");
        _07td.LJFF();
        // An exception from ResultUtils.throwOnFailure on the resume value escapes before the
        // callback is called.
        ResultUtils.throwOnFailure(obj);
        // The callback is called directly, so a null function0 throws NullPointerException here,
        // and Unit.INSTANCE is not returned.
        this.function0.invoke();
        Unit unit = Unit.INSTANCE;
        TraceSection.end("StickersRepoImpl@99ec.updateAddedStickerSets$1$2$1");
        return unit;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        _03KS completion = (_03KS) obj2;
        return ((a) create(obj, completion)).invokeSuspend(Unit.INSTANCE);
    }
}
