/*
 * Coroutine body that looks up the handler's preview service without suspending. If both the
 * service and its LiveData exist, it observes that LiveData with an observer bound to the handler,
 * scoped to the handler's lifecycle owner. The service and the owner come from the handler's
 * property delegates at indexes 0 and 2 of its properties array. create binds a new instance to
 * the same handler, and invoke creates that instance and runs it with Unit.
 */
package app.ui;

import Y.AObserverS199S0100000_12;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import sio.SuspendContinuation;

/**
 * 以处理器的生命周期观察预览接口的 LiveData。
 */
@CoroutineMetadata(c = "com.ss.android.ugc.aweme.social.creation.edit.toolbar.impl.EditToolbarStickerHandler$showDMGroupChatPromote$1$1", f = "Sticker.kt", l = {}, m = "invokeSuspend")
public final class ShowDMGroupChatPromoteCoroutine extends SuspendLambda implements Function2 {
    public final EditToolbarStickerHandler handler;

    public ShowDMGroupChatPromoteCoroutine(EditToolbarStickerHandler handler, Continuation<? super ShowDMGroupChatPromoteCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.handler = handler;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new ShowDMGroupChatPromoteCoroutine(handler, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((SuspendContinuation) (Object) create(p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("EditToolbarStickerHandler@e7af.showDMGroupChatPromote$1$1");
        CoroutineIntrinsics.getCoroutineSuspended();
        ResultUtils.throwOnFailure(result);
        // The delegate lookup may yield null, and in that case nothing is observed.
        final EditPreviewApi2 previewApi = (EditPreviewApi2) handler.previewServiceDelegate.getValue(handler, EditToolbarStickerHandler.properties[0]);
        if (previewApi != null) {
            LiveData<Void> liveData = previewApi.getLiveData();
            if (liveData != null) {
                EditToolbarStickerHandler editToolbarStickerHandler = handler;
                // LiveData.observe must be called on the main thread and stops delivering once the
                // owner is destroyed; each run of this body adds another observer.
                liveData.observe((LifecycleOwner) editToolbarStickerHandler.lifecycleOwnerDelegate.getValue(editToolbarStickerHandler, EditToolbarStickerHandler.properties[2]), new AObserverS199S0100000_12(handler, 145));
            }
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("EditToolbarStickerHandler@e7af.showDMGroupChatPromote$1$1");
        return unit;
    }
}
