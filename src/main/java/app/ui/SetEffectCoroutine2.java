/*
 * Two-parameter suspend lambda that, when run, stores a UseEffectRecord2 for the RootData's author
 * through BillboardRecordStore.updateRecord and never suspends. invoke builds a fresh copy with
 * create, carrying the same helper, record and rootData, and runs its body with Unit, so each
 * invocation gets its own coroutine state.
 */
package app.ui;

import com.ss.android.ugc.aweme.influencer.ecommercelive.common.business.effect2.model.RootData;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(
        c = "com.ss.android.ugc.aweme.influencer.ecommercelive.common.business.effect2.utils.UseLiveEffectHelper$setEffect$3",
        f = "UseLiveEffectHelper.kt",
        l = {},
        m = "invokeSuspend")
public final class SetEffectCoroutine2 extends SuspendLambda implements Function2 {
    public final BillboardEffectController helper;
    public final UseEffectRecord2 record;
    public final RootData rootData;

    public SetEffectCoroutine2(BillboardEffectController helper, UseEffectRecord2 record, RootData rootData, Continuation<? super SetEffectCoroutine2> completion) {
        super(2, (Continuation) completion);
        this.helper = helper;
        this.record = record;
        this.rootData = rootData;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        // The first argument, the coroutine scope, is not kept; only the three fields are copied
        // into the new instance.
        return (Continuation<Unit>) (Continuation) new SetEffectCoroutine2(this.helper, this.record, this.rootData, (Continuation) completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((SetEffectCoroutine2) this.create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        TraceLogger.begin("UseLiveEffectHelper@a681.setEffect$3");
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // If the value passed in is a failure result, its exception is rethrown here, before the
        // record is written.
        ResultUtils.throwOnFailure(value);
        BillboardRecordStore.updateRecord(this.record, this.rootData.authorId);
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("UseLiveEffectHelper@a681.setEffect$3");
        return unit;
    }
}
