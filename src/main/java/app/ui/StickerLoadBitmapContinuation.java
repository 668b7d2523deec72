/*
 * Resumption object for a sticker view's bitmap load: on resume it records the result, marks state
 * and calls loadScaledBitmap again with itself.
 */
package app.ui;

/**
 * Continuation of the suspending bitmap load of a sticker view.
 */
@CoroutineDebugInfo(c = "com.ss.ugc.android.editor.track.fuctiontrack.sticker.StickerItemView", f = "StickerItemView.kt", l = {858}, m = "loadBitmap")
public final class StickerLoadBitmapContinuation extends SuspendContinuationImpl {
    public final TrackLabelView owner;
    public int state;
    public int pos;
    public int index;
    public Object result;

    public StickerLoadBitmapContinuation(TrackLabelView view, Continuation<? super StickerLoadBitmapContinuation> continuation) {
        super(continuation);
        this.owner = view;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.beginUI("StickerItemView@8b0e.loadBitmap$1");
        this.result = obj;
        // Sets the sign bit of state and keeps the low bits; for example, 1 becomes 0x80000001, a
        // negative int.
        this.state |= Integer.MIN_VALUE;
        // The call re-enters with 0, 0 and null plus this object, whose result field holds the
        // resumed value.
        Object loadScaledBitmap = this.owner.loadScaledBitmap(0, 0, null, this);
        TraceLogger.endUI("StickerItemView@8b0e.loadBitmap$1");
        return loadScaledBitmap;
    }
}
