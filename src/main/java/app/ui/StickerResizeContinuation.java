/*
 * Coroutine body that resizes a sticker bitmap. It passes the force flag, the sticker's default
 * height and width from sdkExtra's Pl entry, the context, the key and the int array held in the
 * shared result box. create copies every captured field into a new instance bound to a new
 * continuation, and invoke runs that instance's body with Unit. The body has no suspension point,
 * so a single pass returns Unit.
 */
package app.ui;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.ContinuationBase;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.resize.StickerBitmapResizeHelperKt$resizeStickerBitmap$1$1", f = "StickerBitmapResizeHelper.kt", l = {}, m = "invokeSuspend")
public final class StickerResizeContinuation extends SuspendLambdaBase implements Function2 {
    // Shared box through which the caller sees the array after resizing.
    public final ValueBox<int[]> resultHolder;
    public final boolean forceResize;
    public final StickerMediaItem3 sticker;
    public final Context context;
    public final String key;

    public StickerResizeContinuation(ValueBox<int[]> resultHolder, boolean forceResize, StickerMediaItem3 sticker, Context context, String key, CoroutineContinuation<? super StickerResizeContinuation> continuation) {
        super(2, (CoroutineContinuation) continuation);
        this.resultHolder = resultHolder;
        this.forceResize = forceResize;
        this.sticker = sticker;
        this.context = context;
        this.key = key;
    }

    @Override
    public final CoroutineContinuation<Unit> create(Object value, CoroutineContinuation<?> continuation) {
        return (CoroutineContinuation<Unit>) (CoroutineContinuation) new StickerResizeContinuation(this.resultHolder, this.forceResize, this.sticker, this.context, this.key, (CoroutineContinuation) continuation);
    }

    @Override
    public final Object invoke(Object p1, Object continuation) {
        return ((ContinuationBase) (Object) create(p1, (CoroutineContinuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object invokeSuspend) {
        TraceLogger.begin("StickerBitmapResizeHelperKt@959a.resizeStickerBitmap$1$1");
        CoroutineState.suspendedMarker();
        // A failure result from resumption is rethrown here, before any resize work starts.
        ResultChecks.throwOnFailure(invokeSuspend);
        ValueBox<int[]> valueBox = this.resultHolder;
        boolean force = this.forceResize;
        // Height is passed before width; keep this order in step with resizeStickerBitmap's
        // parameters.
        int defaultHeight = this.sticker.sdkExtra.getPl().getDefaultHeight();
        int defaultWidth = this.sticker.sdkExtra.getPl().getDefaultWidth();
        Context ctx = this.context;
        String stickerKey = this.key;
        // The same array reference is stored back in the box after the call, so callers read
        // whatever the call wrote into that array.
        int[] element = this.resultHolder.element;
        StickerBitmapResizeHelper.resizeStickerBitmap(force, defaultHeight, defaultWidth, ctx, stickerKey, element);
        valueBox.element = element;
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("StickerBitmapResizeHelperKt@959a.resizeStickerBitmap$1$1");
        return unit;
    }
}
