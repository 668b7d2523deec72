/*
 * Decodes a sticker image at a reduced size and writes it to outputPath. An invalid source path
 * returns false at once. Otherwise the image is decoded using the target width and height, a
 * sample size computed from the file, and the stored sampleSize, then saved in format at quality
 * 100. The result is the saver's boolean, or false when decoding yields null.
 */
package app.ui;

import android.graphics.Bitmap;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import sio.CoroutineScope;

@DebugInfo(c = "com.ss.android.ugc.aweme.resize.StickerBitmapResizeHelperKt$saveBitImgBitmap$2", f = "StickerBitmapResizeHelper.kt", l = {}, m = "invokeSuspend")
public final class StickerBitmapSaveLambda extends SuspendLambda implements Function2 {
    public final Bitmap.CompressFormat format;
    public final int height;
    public final String outputPath;
    public final String path;
    public final int sampleSize;
    public final int width;

    // Parameters map to width, height, sampleSize, format, path and outputPath, and create repeats
    // that order.
    public StickerBitmapSaveLambda(int i, int i2, int i3, Bitmap.CompressFormat compressFormat, String str, String str2, Continuation continuation) {
        super(2, continuation);
        this.path = str;
        this.width = i;
        this.height = i2;
        this.sampleSize = i3;
        this.outputPath = str2;
        this.format = compressFormat;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new StickerBitmapSaveLambda(this.width, this.height, this.sampleSize, this.format, this.path, this.outputPath, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((CoroutineScope) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        boolean saved = false;
        TraceLogger.begin("StickerBitmapResizeHelperKt@959a.saveBitImgBitmap$2");
        CoroutineSingletons.getCoroutineSuspended();
        ResultUtils.throwOnFailure(obj);
        if (!FileUtils5.isValidPath(this.path)) {
            TraceLogger.end("StickerBitmapResizeHelperKt@959a.saveBitImgBitmap$2");
            // TraceLogger.end is called here as well, so the early exit still closes the trace.
            return false;
        }
        Bitmap decodeResized = BitmapSaver4.decodeResized(this.width, this.height, BitmapSaver4.getSampleSize(this.path), this.sampleSize, this.path);
        if (decodeResized != null) {
            saved = BitmapSaver4.saveBitmap(100, this.format, decodeResized, new LocalFile(this.outputPath));
        }
        TraceLogger.end("StickerBitmapResizeHelperKt@959a.saveBitImgBitmap$2");
        return saved;
    }
}
