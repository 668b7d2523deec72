/*
 * Coroutine step that receives a loaded sticker bitmap for a TrackLabelView and either shows it or
 * turns to the view's info sticker asset path. create pairs the captured view and bitmap with a
 * new continuation, and invoke runs that instance's invokeSuspend with Unit.
 */
package app.ui;

import android.graphics.Bitmap;

import com.bytedance.ies.nle.editor_jni.NLETrackSlot;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Shows the loaded sticker bitmap, or falls back to the info sticker asset when there is none.
 */
@CoroutineDebugInfo(c = "com.ss.ugc.android.editor.track.fuctiontrack.sticker.StickerItemView$getDrawBitmap$1$1", f = "StickerItemView.kt", l = {}, m = "invokeSuspend")
public final class StickerBitmapContinuation extends SuspendLambda implements Function2 {
    public final Bitmap bitmap;
    public final TrackLabelView view;

    public StickerBitmapContinuation(TrackLabelView view, Bitmap bitmap, Continuation<? super StickerBitmapContinuation> continuation) {
        super(2, continuation);
        this.view = view;
        this.bitmap = bitmap;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new StickerBitmapContinuation(this.view, this.bitmap, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((StickerBitmapContinuation) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.beginUI("StickerItemView@8b0e.getDrawBitmap$1$1");
        ResultUtils.checkFailure(obj);
        TrackLabelView trackLabelView = this.view;
        Bitmap bitmap = this.bitmap;
        // iconBitmap is overwritten even with null, which clears any earlier icon before the
        // fallback is tried.
        trackLabelView.iconBitmap = bitmap;
        if (bitmap != null) {
            trackLabelView.requestLayout();
            trackLabelView.invalidate();
            // The loading flag is cleared only on this path; on the null path it stays as it was
            // here.
            trackLabelView.isBitmapLoading = false;
        } else {
            NLETrackSlot nLETrackSlot$editor_trackpanel_release = trackLabelView.getNleTrackSlot$editor_trackpanel_release();
            // The asset fallback runs only when the view has a track slot and
            // TimelineQueries.hasInfoSticker accepts it; otherwise nothing more happens.
            if (nLETrackSlot$editor_trackpanel_release != null && TimelineQueries.hasInfoSticker(nLETrackSlot$editor_trackpanel_release)) {
                trackLabelView.getDrawBitmapFromInfoStickerAsset();
            }
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.endUI("StickerItemView@8b0e.getDrawBitmap$1$1");
        return unit;
    }
}
