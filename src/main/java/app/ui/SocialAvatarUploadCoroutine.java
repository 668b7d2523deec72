/*
 * A two-argument suspend lambda that runs the background upload step. The create method builds a
 * fresh copy carrying the same generate data and image path. The invoke method builds such a copy
 * and runs its body immediately with Unit. The body never suspends: it rethrows a failed start
 * result, then decodes the image file and caches the bitmap through SocialAvatarManager, except
 * for generation scene 7, where it skips decoding entirely.
 */
package app.ui;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.ss.android.ugc.aweme.socialavatar.view.v2.SocialAvatarGenerateData;

import coroutines.SuspendContinuationBase;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

// ── Decodes the generated avatar image and hands it to the creation repo ────
@DebugInfo(c = "com.ss.android.ugc.aweme.socialavatar.SocialAvatarCreationServiceImpl$performUploadProcessInBackground$1",
           f = "SocialAvatarCreationServiceImpl.kt", l = {}, m = "invokeSuspend")
public final class SocialAvatarUploadCoroutine extends SuspendLambda implements Function2 {

    // Generation data and the local path of the generated image.
    public final SocialAvatarGenerateData data;
    public final String               path;

    public SocialAvatarUploadCoroutine(SocialAvatarGenerateData generateData, String imagePath,
                                       Continuation<? super SocialAvatarUploadCoroutine> continuation) {
        super(2, continuation);
        this.data  = generateData;
        this.path  = imagePath;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // The first argument is ignored; each run gets its own instance sharing data and path.
        return (Continuation<Unit>) (Continuation) new SocialAvatarUploadCoroutine(this.data, this.path, (Continuation<? super SocialAvatarUploadCoroutine>) continuation);
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        return ((SuspendContinuationBase) (Object) create(arg1, (Continuation<?>) arg2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        TraceLogger.begin("SocialAvatarCreationServiceImpl@40e4.performUploadProcessInBackground$1");
        CoroutineIntrinsics.getCoroutineSuspended();
        // If the lambda is started with a failure result, that exception is rethrown here before
        // any decoding.
        ResultUtils.throwOnFailure($result);

        // Generation scene 7 skips decoding the image.
        if (this.data.generationScene != 7) {
            // Returns null for a missing or undecodable file, in which case nothing is cached.
            Bitmap bitmap = BitmapFactory.decodeFile(this.path);
            if (bitmap != null) {
                SocialAvatarManager.instance.getClass();
                SocialAvatarManager.cacheBitmap(bitmap);
            }
        }

        // Returning Unit directly completes the coroutine in one pass, with no suspension.
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("SocialAvatarCreationServiceImpl@40e4.performUploadProcessInBackground$1");
        return unit;
    }
}
