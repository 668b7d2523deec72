/*
 * A one-argument suspend block that writes a horizontal effects model to a PanelTarget store under
 * the given fetch parameters, then returns Unit. It never suspends, and nothing here catches an
 * error from the save, so such an error reaches whoever runs the block. create and invoke together
 * start a fresh copy that holds the same store, parameters and model.
 */
package app.ui;

import com.ss.android.ugc.effectmanager.effect.model.HorizontalEffectsModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

@DebugMetadata(c = "com.ss.android.ugc.aweme.sticker.repository.StreamFetchOrchestrator$collectStreamWithRetry$2$1$1", f = "StreamFetchOrchestrator.kt", l = {}, m = "invokeSuspend")
public final class SaveHorizontalCoroutine extends SuspendLambda implements Function1 {

    public final PanelTarget $diskCache;

    public final HorizontalEffectsModel $model;

    public final FetchParams2 $params;

    public SaveHorizontalCoroutine(PanelTarget diskCache, FetchParams2 params, HorizontalEffectsModel horizontalEffectsModel, Continuation<? super SaveHorizontalCoroutine> continuation) {
        super(1, (Continuation) continuation);
        this.$diskCache = diskCache;
        this.$params = params;
        this.$model = horizontalEffectsModel;
    }

    @Override
    public final Continuation<Unit> create(Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new SaveHorizontalCoroutine(this.$diskCache, this.$params, this.$model, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object continuation) {
        return ((SaveHorizontalCoroutine) (Object) create((Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("StreamFetchOrchestrator@9130.collectStreamWithRetry$2$1$1");
        CoroutineIntrinsics.getCoroutineSuspended();
        // A failed resume value is rethrown, so the save is skipped in that case.
        ResultUtils.throwOnFailure(obj);
        // The model is written under exactly these parameters, so a later load with equal
        // parameters can find it.
        this.$diskCache.saveHorizontalModel(this.$params, this.$model);
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("StreamFetchOrchestrator@9130.collectStreamWithRetry$2$1$1");
        return unit;
    }
}
