/*
 * Coroutine step that crops an asset bitmap, scales it to the view's icon padding and stores it as
 * the view's icon. The width, height and SizeScale captured at construction fix the crop size.
 * create rebuilds an instance with the same captures for a new continuation, and invoke runs it at
 * once through invokeSuspend.
 */
package app.ui;

import android.graphics.Bitmap;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Crops the sticker asset bitmap by the given size and scale, then shows it scaled to the icon padding.
 */
@CoroutineDebugInfo(c = "com.ss.ugc.android.editor.track.fuctiontrack.sticker.StickerItemView$getDrawBitmapFromInfoStickerAsset$1$3$1", f = "StickerItemView.kt", l = {}, m = "invokeSuspend")
public final class StickerAssetScaleContinuation extends SuspendLambda implements Function2 {
    public final Bitmap bitmap;
    public final double height;
    public final SizeScale scale;
    public final TrackLabelView view;
    public final double width;

    public StickerAssetScaleContinuation(TrackLabelView view, Bitmap bitmap, double width, SizeScale scale, double height, Continuation<? super StickerAssetScaleContinuation> continuation) {
        super(2, continuation);
        this.view = view;
        this.bitmap = bitmap;
        this.width = width;
        this.scale = scale;
        this.height = height;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new StickerAssetScaleContinuation(this.view, this.bitmap, this.width, this.scale, this.height, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((StickerAssetScaleContinuation) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.beginUI("StickerItemView@8b0e.getDrawBitmapFromInfoStickerAsset$1$3$1");
        ResultUtils.checkFailure(obj);
        TrackLabelView trackLabelView = this.view;
        Bitmap bitmap = this.bitmap;
        // The raw bitmap is stored first, and is overwritten with the scaled crop below when it is
        // not null.
        trackLabelView.iconBitmap = bitmap;
        if (bitmap != null) {
            // The crop starts at the top-left corner; for example, width 200 and scaleX 0.5 give
            // 100 pixels, truncated to int. Each size must be positive and fit inside the source,
            // or Bitmap.createBitmap throws.
            Bitmap createBitmap = Bitmap.createBitmap(bitmap, 0, 0, (int) (this.width * this.scale.scaleX), (int) (this.height * this.scale.scaleY));
            TrackLabelView trackLabelView2 = this.view;
            int i = trackLabelView2.iconPadding;
            // iconPadding is passed as both arguments of scaleBitmap; trackLabelView2 is the same
            // view as trackLabelView.
            trackLabelView2.iconBitmap = trackLabelView2.scaleBitmap(i, i, createBitmap);
            trackLabelView.requestLayout();
            trackLabelView.invalidate();
        } else {
            trackLabelView.showCameraStickerIcon();
        }
        trackLabelView.isBitmapLoading = false;
        Unit unit = Unit.INSTANCE;
        TraceLogger.endUI("StickerItemView@8b0e.getDrawBitmapFromInfoStickerAsset$1$3$1");
        return unit;
    }
}
