/*
 * Saves a bitmap as a JPEG in the manager's output directory from a coroutine body and returns the
 * saved path. The file name joins the request's enterFrom, the detection strategy's name and the
 * current user id with underscores. invoke builds a copy through create and runs the body at once,
 * without suspending.
 */
package app.ui;

import android.graphics.Bitmap;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@CoroutineMetadata(className = "com.ss.android.ugc.aweme.shortvideo.mvtemplate.aigc.FaceDetectionManagerImpl$savePhoto$2", fileName = "FaceDetectionManager.kt", lines = {}, method = "invokeSuspend")
public final class SavePhotoCoroutine extends SuspendLambda implements Function2 {
    public final Bitmap bitmap;
    public final DetectionRequestInfo requestInfo;
    public final FaceDetectionManagerImpl manager;

    @Override
    public final Object invokeSuspend(Object object) {
        TraceSection.begin("FaceDetectionManagerImpl@fed.savePhoto$2");
        CoroutineSingletons.getCoroutineSuspended();
        ResultUtils.throwOnFailure(object);

        // With a null bitmap nothing is written and the empty string is returned.
        String path = "";
        if (this.bitmap != null) {
            String curUserId = ((AccountUserServiceImpl) ServiceLocator31.getService()).getCurUserId();
            // For enterFrom "album", a strategy constant named X and user id "42", the name is
            // "album_X_42.jpg". The same three values always give the same name in the same
            // directory.
            String fileName = StringBuilderUtils.buildString(
                    StringBuilderUtils.newBuilder()
                            .append(this.requestInfo.enterFrom)
                            .append('_')
                            .append(this.requestInfo.detectionStrategy.name())
                            .append('_')
                            .append(curUserId)
                            .append(".jpg")
            );
            LocalFile file = new LocalFile(this.manager.outputDir, fileName);
            path = file.getPath();
            // Quality 100 is the highest JPEG setting. The path is built before saving and is
            // returned whenever saveBitmap does not throw.
            BitmapSaver5.saveBitmap(this.bitmap, path, Bitmap.CompressFormat.JPEG, 100);
        }
        TraceSection.end("FaceDetectionManagerImpl@fed.savePhoto$2");
        return path;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        return ((SavePhotoCoroutine) (Object) create(object, (Continuation) object2)).invokeSuspend(Unit.INSTANCE);
    }

    public SavePhotoCoroutine(Bitmap bitmap, DetectionRequestInfo requestInfo, FaceDetectionManagerImpl manager, Continuation<? super SavePhotoCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.bitmap = bitmap;
        this.requestInfo = requestInfo;
        this.manager = manager;
    }

    @Override
    public final Continuation<Unit> create(Object object, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new SavePhotoCoroutine(bitmap, requestInfo, manager, (Continuation) continuation);
    }
}
