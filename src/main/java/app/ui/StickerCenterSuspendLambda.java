/*
 * Coroutine body that finds two views by id on the uploader's activity. It returns, as a PointF,
 * the center of view gd5 measured from the on-screen origin of view r1o, or (0, 0) if either view
 * is missing. create makes a copy with the same uploader, and invoke runs a fresh copy with Unit.
 * The body never suspends; it computes the point between trace markers.
 */
package app.ui;

import android.graphics.PointF;
import android.view.View;

import com.ss.android.ugc.tiktok.lite.R;

import coroutines.CoroutineScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@SuspendMetadata(c = "com.ss.android.ugc.aweme.shortvideo.photo2sticker.topbar.VideoStickerCreationPipeline$execute$stickerContainerCenter$1", f = "VideoStickerCreationPipeline.kt", l = {}, m = "invokeSuspend")
public final class StickerCenterSuspendLambda extends SuspendLambda implements Function2 {
    // Source of the activity whose views are looked up and measured.
    public final Video2StickerUploader uploader;

    public StickerCenterSuspendLambda(Video2StickerUploader uploader, Continuation<? super StickerCenterSuspendLambda> continuation) {
        super(2, (Continuation) continuation);
        this.uploader = uploader;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new StickerCenterSuspendLambda(uploader, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((CoroutineScope) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        PointF pointF;
        TraceLogger.begin("VideoStickerCreationPipeline@5018.execute$stickerContainerCenter$1");
        CoroutineSingletons.getCoroutineSuspended();
        ResultUtils.throwOnFailure(obj);
        View findViewById = uploader.activity.findViewById(R.id.gd5);
        View findViewById2 = uploader.activity.findViewById(R.id.r1o);
        // A missing view yields the origin rather than null, so the caller always receives a
        // point.
        if (findViewById == null || findViewById2 == null) {
            pointF = new PointF(0.0f, 0.0f);
        } else {
            // Center of the first view, relative to the second view's screen position
            int[] iArr = new int[2];
            int[] iArr2 = new int[2];
            findViewById.getLocationOnScreen(iArr);
            findViewById2.getLocationOnScreen(iArr2);
            // Example: gd5 at screen (100, 400) sized 200 by 100, with r1o at (0, 300), gives (100
            // + 100 - 0, 50 + 400 - 300) = (200, 150).
            float width = (((float) findViewById.getWidth()) / 2.0f);
            pointF = new PointF(((float) iArr[0]) + width - ((float) iArr2[0]), (((float) findViewById.getHeight()) / 2.0f) + ((float) iArr[1]) - ((float) iArr2[1]));
        }
        TraceLogger.end("VideoStickerCreationPipeline@5018.execute$stickerContainerCenter$1");
        return pointF;
    }
}
