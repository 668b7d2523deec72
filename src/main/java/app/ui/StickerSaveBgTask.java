/*
 * Background continuation that crops a bitmap and saves it as a PNG. It receives a BitmapHolder2,
 * crops it to the stored x, y, width and height, writes it at quality 100 to the stored path, and
 * returns a result with the path, the holder's id and the anchor view's hash code. It returns null
 * if compression fails. Both the source and cropped bitmaps are recycled afterwards, so the
 * holder's bitmap cannot be reused.
 */
package app.ui;

import android.graphics.Bitmap;
import android.view.View;

public final class StickerSaveBgTask implements TaskContinuation<BitmapHolder2, StickerSaveResult> {
    public final int height;
    public final String path;
    public final View anchorView;
    public final int width;
    public final int x;
    public final int y;

    public StickerSaveBgTask(int i, int i2, int i3, int i4, TextStickerItem textStickerItem, String str) {
        this.x = i;
        this.y = i2;
        this.width = i3;
        this.height = i4;
        this.path = str;
        this.anchorView = textStickerItem;
    }

    @Override
    public final StickerSaveResult then(TaskExecutor9<BitmapHolder2> result) {
        // Trace begin and end bracket the whole crop-and-write step.
        TraceLogger.begin("StickerCompiler@8ed9.saveBgTask$2L");
        Bitmap scaleCropBitmap = BitmapCropUtils.scaleCropBitmap(((BitmapHolder2) result.getResult()).bitmap, this.x, this.y, this.width, this.height);
        LocalFile output = new LocalFile(this.path);
        StickerSaveResult stickerSaveResult = null;
        if (BitmapFileUtils.compress(100, Bitmap.CompressFormat.PNG, scaleCropBitmap, output)) {
            stickerSaveResult = new StickerSaveResult(this.path, ((BitmapHolder2) result.getResult()).id.intValue(), this.anchorView.hashCode());
        }
        // Recycling runs whether or not the write succeeded.
        BitmapFileUtils.recycle(((BitmapHolder2) result.getResult()).bitmap);
        BitmapFileUtils.recycle(scaleCropBitmap);
        TraceLogger.end("StickerCompiler@8ed9.saveBgTask$2L");
        return stickerSaveResult;
    }
}
