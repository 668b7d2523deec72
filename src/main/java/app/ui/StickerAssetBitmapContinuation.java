/*
 * Coroutine step that hands a loaded asset bitmap to a TrackLabelView and ends its loading state.
 * create copies the captured view and bitmap into a new instance tied to the given continuation.
 * invoke builds that instance and runs invokeSuspend, which does the view work between matching
 * TraceLogger calls.
 */
package app.ui;

import android.graphics.Bitmap;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Shows the sticker asset bitmap, or the fallback icon when there is none.
 */
@CoroutineDebugInfo(c = "com.ss.ugc.android.editor.track.fuctiontrack.sticker.StickerItemView$getDrawBitmapFromInfoStickerAsset$1$2$1", f = "StickerItemView.kt", l = {}, m = "invokeSuspend")
public final class StickerAssetBitmapContinuation extends SuspendLambda implements Function2 {
    public final Bitmap bitmap;
    public final TrackLabelView view;

    public StickerAssetBitmapContinuation(TrackLabelView view, Bitmap bitmap, Continuation<? super StickerAssetBitmapContinuation> continuation) {
        super(2, continuation);
        this.view = view;
        this.bitmap = bitmap;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new StickerAssetBitmapContinuation(this.view, this.bitmap, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((StickerAssetBitmapContinuation) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.beginUI("StickerItemView@8b0e.getDrawBitmapFromInfoStickerAsset$1$2$1");
        // The incoming result goes through ResultUtils.checkFailure before any view field is
        // touched.
        ResultUtils.checkFailure(obj);
        TrackLabelView trackLabelView = this.view;
        Bitmap bitmap = this.bitmap;
        // iconBitmap is assigned even when the bitmap is null; a null bitmap then switches the
        // view to the camera sticker icon instead of redrawing.
        trackLabelView.iconBitmap = bitmap;
        if (bitmap != null) {
            trackLabelView.requestLayout();
            trackLabelView.invalidate();
        } else {
            trackLabelView.showCameraStickerIcon();
        }
        // The flag is cleared on both paths, so loading ends whatever the outcome.
        trackLabelView.isBitmapLoading = false;
        Unit unit = Unit.INSTANCE;
        TraceLogger.endUI("StickerItemView@8b0e.getDrawBitmapFromInfoStickerAsset$1$2$1");
        return unit;
    }
}
