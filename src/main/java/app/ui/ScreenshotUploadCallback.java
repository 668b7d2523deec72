/*
 * Receives the AI beauty screenshot and reports the result through the page's model with code 2.
 * It passes the bitmap when the capture succeeded and null when it failed, logging which case
 * occurred.
 */
package app.ui;

import android.graphics.Bitmap;

public final class ScreenshotUploadCallback implements BitmapCallback2 {
    public final AiBeautyPage holder;

    public ScreenshotUploadCallback(AiBeautyPage aiBeautyPage) {
        this.holder = aiBeautyPage;
    }

    @Override // app.ui.BitmapCallback2
    public final void onScreenshot(Bitmap bitmap) {
        if (bitmap != null) {
            Logger20.info("AIBeauty#end&Upload", "start upload");
            this.holder.model.reportResult(2, this.holder.dataChannel, bitmap, null);
            return;
        }
        Logger20.info("AIBeauty#end&Upload", "screen shot fail");
        this.holder.model.reportResult(2, this.holder.dataChannel, null, null);
    }
}
