/*
 * A one-argument suspend block that saves panel info to a PanelTarget store for the given fetch
 * parameters and returns Unit. It runs straight through without suspending. Each invoke creates a
 * new instance with the same store, parameters and model, bound to the supplied continuation. An
 * error thrown by the save is not caught here.
 */
package app.ui;

import com.ss.android.ugc.effectmanager.effect.model.PanelInfoModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

@DebugMetadata(c = "com.ss.android.ugc.aweme.sticker.repository.StreamFetchOrchestrator$collectStreamWithRetry$2$1$4", f = "StreamFetchOrchestrator.kt", l = {}, m = "invokeSuspend")
public final class SavePanelCoroutine extends SuspendLambda implements Function1 {

    public final PanelTarget $diskCache;

    public final PanelInfoModel $model;

    public final FetchParams2 $params;

    public SavePanelCoroutine(PanelTarget diskCache, FetchParams2 params, PanelInfoModel panelInfoModel, Continuation<? super SavePanelCoroutine> continuation) {
        super(1, (Continuation) continuation);
        this.$diskCache = diskCache;
        this.$params = params;
        this.$model = panelInfoModel;
    }

    @Override
    public final Continuation<Unit> create(Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new SavePanelCoroutine(this.$diskCache, this.$params, this.$model, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object continuation) {
        return ((SavePanelCoroutine) (Object) create((Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("StreamFetchOrchestrator@9130.collectStreamWithRetry$2$1$4");
        CoroutineIntrinsics.getCoroutineSuspended();
        // Rethrows when resumed with a failure, in which case nothing is saved.
        ResultUtils.throwOnFailure(obj);
        // Saved under the same parameters that a panel info load would use.
        this.$diskCache.savePanelInfo(this.$params, this.$model);
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("StreamFetchOrchestrator@9130.collectStreamWithRetry$2$1$4");
        return unit;
    }
}
