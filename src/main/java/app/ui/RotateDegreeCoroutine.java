/*
 * Coroutine task that looks up the rotation degree of the image at mediaPath through the media
 * service and returns it as a boxed Integer, wrapped in trace begin and end markers. invoke
 * creates a new instance for the given continuation and runs it at once.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import sio.BaseContinuation;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.UpdateImageInformationCacheKt$updateImageInformationCache$1$rotateDegree$1", f = "UpdateImageInformationCache.kt", l = {}, m = "invokeSuspend")
public final class RotateDegreeCoroutine extends SuspendTask implements Function2 {
    public final String mediaPath;

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("UpdateImageInformationCacheKt@8add.updateImageInformationCache$1$rotateDegree$1");
        // The suspension marker is fetched but never returned, so this body finishes in one step.
        CoroutineIntrinsics.getCoroutineSuspended();
        // A failure carried in obj is rethrown before any lookup is made.
        ResultUtils.throwOnFailure(obj);
        Integer numValueOf = BoxingUtils.boxInt(ServiceLocator.getInstance().getMediaService().getImageRotateDegree(this.mediaPath));
        TraceLogger.end("UpdateImageInformationCacheKt@8add.updateImageInformationCache$1$rotateDegree$1");
        return numValueOf;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each call builds a fresh instance bound to the given continuation, then runs its body
        // with Unit as input.
        return ((BaseContinuation) (Object) create(obj, (ContinuationHandle) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final ContinuationHandle<Unit> create(Object obj, ContinuationHandle<?> continuation) {
        // Only mediaPath is copied into the new instance; the first argument is ignored.
        return (ContinuationHandle<Unit>) (ContinuationHandle) new RotateDegreeCoroutine(this.mediaPath, (ContinuationHandle) continuation);
    }

    public RotateDegreeCoroutine(String str, ContinuationHandle<? super RotateDegreeCoroutine> continuation) {
        super(2, (ContinuationHandle) continuation);
        this.mediaPath = str;
    }
}
