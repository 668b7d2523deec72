/*
 * Coroutine body that asks the scene's imageViewManager to crop and save its bitmap with a null
 * argument, then finishes with Unit. invoke builds a fresh copy through create and runs it at
 * once, so each launch gets its own instance bound to the same scene.
 */
package app.ui;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.aweme.image.preview.ImageEditItemScene$updateSynthesisImagePathOnSave$1", f = "ImageEditItemScene.kt", l = {}, m = "invokeSuspend")
public final class SynthesisPathSaveLambda extends SuspendLambda implements Function2 {

    public final ImageEditItemScene scene;

    public SynthesisPathSaveLambda(final ImageEditItemScene scene,
            final Continuation<? super SynthesisPathSaveLambda> continuation) {
        super(2, (Continuation) continuation);
        this.scene = scene;
    }

    @Override
    public final Object invoke(Object coroutineScope,
            Object completion) {
        return ((SynthesisPathSaveLambda) create(coroutineScope,
                (Continuation<?>) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object value,
            Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new SynthesisPathSaveLambda(this.scene,
                (Continuation<? super SynthesisPathSaveLambda>) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin(
                "ImageEditItemScene@e4f8.updateSynthesisImagePathOnSave$1");
        // Nothing in this body suspends, so it completes within this one call.
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // Rethrows if the coroutine was resumed with a failure, before any bitmap work starts.
        ResultUtils.throwOnFailure(obj);
        ImageEditItemSceneHolder imageEditItemSceneHolder = scene.imageViewManager;
        imageEditItemSceneHolder.cropAndSaveBitmap(null);
        Unit unit = Unit.INSTANCE;
        TraceLogger.end(
                "ImageEditItemScene@e4f8.updateSynthesisImagePathOnSave$1");
        return unit;
    }
}
