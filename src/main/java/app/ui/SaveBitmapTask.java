/*
 * Writes a captured bitmap to disk as a JPEG at quality 90 and, unless AsyncPhotoSaver.isSaving is
 * set, files it for sharing. The isOuter flag picks both which side of the NowsShootModel is
 * updated and the share file name: back fields and outer.jpg, or front fields and inner.jpg. The
 * file is moved into a share cache directory resolved for the CreativeInfo, and the task returns
 * imagePath, or null when the flag was set.
 */
package app.ui;

import android.graphics.Bitmap;

import com.ss.android.ugc.aweme.creative.model.CreativeInfo;
import com.ss.android.ugc.aweme.creative.model.NowsShootModel;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(
        c = "com.ss.android.ugc.aweme.photo.AsyncPhotoSaver$saveBitmap$1$task$1",
        f = "AsyncPhotoSaver.kt",
        l = {},
        m = "invokeSuspend"
)
public final class SaveBitmapTask extends SuspendLambda implements Function2 {
    public final Bitmap bitmap;
    public final String imagePath;
    public final boolean isOuter;
    public final NowsShootModel model;
    public final CreativeInfo creativeInfo;

    @Override
    public final Object invokeSuspend(Object $result) {
        String traceTag = "AsyncPhotoSaver@c9cc.saveBitmap$1$task$1";
        TraceLogger.begin(traceTag);
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure($result);
        BitmapSaver.save(this.bitmap, this.imagePath, Bitmap.CompressFormat.JPEG, 90);
        // Checked only after the JPEG is written, so with the flag set the file stays at imagePath
        // and the model is left untouched.
        if (AsyncPhotoSaver.isSaving.get()) {
            TraceLogger.end(traceTag);
            return null;
        } else {
            String fileName;
            if (this.isOuter) {
                this.model.backImagePath = this.imagePath;
                fileName = "outer.jpg";
            } else {
                this.model.frontImagePath = this.imagePath;
                fileName = "inner.jpg";
            }

            CreativeInfo info = this.creativeInfo;
            // The cache directory is looked up per CreativeInfo through the shared services on
            // every run.
            String dirPath = ServiceLocator.getServices().getSharesService().getPathService().getCacheDir(info, CacheDirType.NOW_SHARE_CACHE, "", true).getPath();
            String sharePath = (new LocalFile(dirPath, fileName)).getPath();
            // Model path fields are set in two steps, the local path before the move and the share
            // path after it; e.g. isOuter true gives backImagePath = imagePath and
            // backImageSharePath = the cache directory plus outer.jpg.
            FileUtils.moveFile(this.imagePath, sharePath);
            if (this.isOuter) {
                this.model.backImageSharePath = sharePath;
            } else {
                this.model.frontImageSharePath = sharePath;
            }

            // The returned value is imagePath, not sharePath.
            String savedPath = this.imagePath;
            TraceLogger.end(traceTag);
            return savedPath;
        }
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return (Continuation) new SaveBitmapTask(this.bitmap, this.imagePath, this.isOuter, this.model, this.creativeInfo, completion);
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        return ((SaveBitmapTask) this.create(value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    public SaveBitmapTask(Bitmap bitmap, String imagePath, boolean isOuter, NowsShootModel model, CreativeInfo creativeInfo, Continuation<? super SaveBitmapTask> completion) {
        super(2, (Continuation) completion);
        this.bitmap = bitmap;
        this.imagePath = imagePath;
        this.isOuter = isOuter;
        this.model = model;
        this.creativeInfo = creativeInfo;
    }
}
