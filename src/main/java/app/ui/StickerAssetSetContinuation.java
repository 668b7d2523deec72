/*
 * Coroutine step that stores a bitmap as a TrackLabelView's icon, asks for layout and redraw, and
 * clears its loading flag. Unlike the other asset steps it does no null check, so a null bitmap is
 * stored and redrawn as is. create and invoke bind the captured view and bitmap to a new
 * continuation and run invokeSuspend on it.
 */
package app.ui;

import android.graphics.Bitmap;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Sets the sticker asset bitmap on the view and redraws it.
 */
@CoroutineDebugInfo(c = "com.ss.ugc.android.editor.track.fuctiontrack.sticker.StickerItemView$getDrawBitmapFromInfoStickerAsset$1$1$1", f = "StickerItemView.kt", l = {}, m = "invokeSuspend")
public final class StickerAssetSetContinuation extends SuspendLambda implements Function2 {
    public final Bitmap bitmap;
    public final TrackLabelView view;

    public StickerAssetSetContinuation(TrackLabelView view, Bitmap bitmap, Continuation<? super StickerAssetSetContinuation> continuation) {
        super(2, continuation);
        this.view = view;
        this.bitmap = bitmap;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new StickerAssetSetContinuation(this.view, this.bitmap, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((StickerAssetSetContinuation) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.beginUI("StickerItemView@8b0e.getDrawBitmapFromInfoStickerAsset$1$1$1");
        ResultUtils.checkFailure(obj);
        TrackLabelView trackLabelView = this.view;
        trackLabelView.iconBitmap = this.bitmap;
        // requestLayout lets the view remeasure for the new icon, and invalidate schedules its
        // redraw.
        trackLabelView.requestLayout();
        trackLabelView.invalidate();
        // Loading is marked finished only after the refresh calls are made.
        trackLabelView.isBitmapLoading = false;
        Unit unit = Unit.INSTANCE;
        TraceLogger.endUI("StickerItemView@8b0e.getDrawBitmapFromInfoStickerAsset$1$1$1");
        return unit;
    }
}
