/*
 * A coroutine body that passes its captured Bitmap to ShakeCaptureUtils.saveScreenshot and returns
 * Unit. create clones the job with the same bitmap for a new continuation, and invoke runs the
 * clone at once with Unit. The save call is wrapped in a TraceLogger begin/end pair. Nothing in
 * the body suspends, so the save runs on whatever dispatcher started the job.
 */
package app.ui;

import android.graphics.Bitmap;

import coroutines.BaseContinuation;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@CoroutineDebugMetadata(c = "com.ss.android.ugc.aweme.shake.ShakeExtKt$tryTakeScreenshotAndSave$1$1", f = "ShakeExt.kt", l = {}, m = "invokeSuspend")
public final class SaveScreenshotJob extends SuspendLambda implements Function2 {

    public final Bitmap bitmap;

    public SaveScreenshotJob(final Bitmap bitmap, final Continuation<? super SaveScreenshotJob> continuation) {
        super(2, (Continuation) continuation);
        this.bitmap = bitmap;
    }

    @Override
    public final Continuation<Unit> create(final Object obj, final Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new SaveScreenshotJob(this.bitmap, (Continuation) continuation);
    }

    @Override
    public final Object invoke(final Object obj, final Object obj2) {
        return ((BaseContinuation) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(final Object obj) {
        TraceLogger.begin("ShakeExtKt@6266.tryTakeScreenshotAndSave$1$1");
        CoroutineSingletons.getCoroutineSuspended();
        // A failed resume result is rethrown here, before the bitmap is touched.
        ResultUtils.throwOnFailure(obj);
        ShakeCaptureUtils.saveScreenshot(this.bitmap);
        final Unit instance = Unit.INSTANCE;
        TraceLogger.end("ShakeExtKt@6266.tryTakeScreenshotAndSave$1$1");
        return instance;
    }
}
