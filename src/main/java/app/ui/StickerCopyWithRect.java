/*
 * One-argument function that copies a BaseStickerModel with its layout arguments rebuilt from a
 * captured Rect and captured video size and center, passing every other argument from the model.
 */
package app.ui;

import android.graphics.Rect;

import com.ss.android.ugc.aweme.tools.sticker.core.BaseStickerModel;

import kotlin.jvm.functions.Function1;

public final class StickerCopyWithRect extends LambdaBase implements Function1 {
    public final Rect bounds;
    public final int widthInVideo;
    public final int heightInVideo;
    public final int centerXInVideo;
    public final int centerYInVideo;

    @Override
    public final Object invoke(Object obj) {
        BaseStickerModel model = (BaseStickerModel) obj;
        int i2 = this.bounds.left;
        int i3 = this.bounds.top;
        int width = this.bounds.width();
        int height = this.bounds.height();
        int i4 = this.widthInVideo;
        int i5 = this.heightInVideo;
        float f = ((float) i4) / 2.0f;
        float f2 = ((float) i5) / 2.0f;
        int i6 = this.centerXInVideo;
        int i7 = this.centerYInVideo;
        // After id, zIndex and type it passes left, top, half the video width and height as
        // floats, the rect's width and height, the center, then the video size twice; for Rect(10,
        // 20, 110, 70) and 720x1280 that is 10, 20, 360.0, 640.0, 100, 50, center, 720, 1280, 720,
        // 1280. The model's own centerXInVideo through heightInVideo pass through unchanged.
        return model.copy(model.id, model.zIndex, model.type, i2, i3, f, f2, width, height, i6, i7, i4, i5, i4, i5, model.isEmbed, model.compilePath, model.centerXInVideo, model.centerYInVideo, model.widthInVideo, model.heightInVideo, model.translateX, model.translateY, model.scale, model.rotation, model.startTime, model.endTime, model.isManuallyClipped, model.uiStartTime, model.uiEndTime, model.visible, model.alpha, model.highlightState, model.stickerSource, model.keyframes, model.enableNLEChange);
    }

    public StickerCopyWithRect(Rect rect, int i, int i2, int i3, int i4) {
        super(1);
        this.bounds = rect;
        this.widthInVideo = i;
        this.heightInVideo = i2;
        this.centerXInVideo = i3;
        this.centerYInVideo = i4;
    }
}
