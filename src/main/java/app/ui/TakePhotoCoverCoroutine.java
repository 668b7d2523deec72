/*
 * A suspend lambda in the take-photo flow that runs onComplete and then dispatches the cover. With
 * canvas mode on and the cover enabled, it wraps the processor arguments, canvas data and bitmap
 * in a CanvasCoverTask for dispatch. Otherwise it passes the same three values straight to
 * dispatchDirect. The body has no suspending call, so it finishes in one pass inside a trace
 * section.
 */
package app.ui;

import com.ss.android.ugc.aweme.canvas.CanvasVideoData;

import coroutines.BaseContinuation;

import dmt.av.video.SingleImageCoverBitmapData;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.photo.processor.OptimizeTakePhotoProcessor$onProcess$2$11", f = "OptimizeTakePhotoProcessor.kt", l = {}, m = "invokeSuspend")
public final class TakePhotoCoverCoroutine extends SuspendLambda implements Function2 {
    public final Function0<Unit> onComplete;
    public final CanvasVideoData canvasData;
    public final SingleImageCoverBitmapData coverBitmap;
    public final ProcessorTask processorTask;
    public final boolean coverEnabled;


    public TakePhotoCoverCoroutine(Function0<Unit> function0, boolean z, ProcessorTask processorTask, CanvasVideoData canvasVideoData, SingleImageCoverBitmapData singleImageCoverBitmapData, Continuation<? super TakePhotoCoverCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.onComplete = function0;
        this.coverEnabled = z;
        this.processorTask = processorTask;
        this.canvasData = canvasVideoData;
        this.coverBitmap = singleImageCoverBitmapData;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Builds a fresh instance with the same captured values and the new continuation. The
        // arguments must follow the constructor order, which differs from the order of the field
        // declarations.
        return (Continuation<Unit>) (Continuation) new TakePhotoCoverCoroutine(onComplete, coverEnabled, processorTask, canvasData, coverBitmap, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Creates the instance and runs its body at once, with Unit as the resumed value.
        return ((BaseContinuation) (Object) create(p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("OptimizeTakePhotoProcessor@e73a.onProcess$2$11");
        CoroutineSingletons.getCoroutineSuspended();
        // A failed resumed result is rethrown here, before onComplete runs.
        ResultUtils.throwOnFailure(obj);
        this.onComplete.invoke();
        // Both conditions must hold. With the canvas switch off, the cover always goes through
        // dispatchDirect, whatever coverEnabled is.
        if (PhotoCanvasSwitch.isEnabled() && coverEnabled) {
            PhotoEntryDispatcher photoEntryDispatcher = PhotoEntryDispatcher.INSTANCE;
            CanvasCoverTask coverBitmap2 = new CanvasCoverTask(processorTask.processor, canvasData, coverBitmap);
            photoEntryDispatcher.getClass();
            PhotoEntryDispatcher.dispatch(coverBitmap2);
        } else {
            PhotoEntryDispatcher photoEntryDispatcher2 = PhotoEntryDispatcher.INSTANCE;
            PhotoCanvasArgs processor = processorTask.processor;
            CanvasVideoData canvasVideoData = canvasData;
            SingleImageCoverBitmapData singleImageCoverBitmapData = coverBitmap;
            photoEntryDispatcher2.getClass();
            // This path builds no CanvasCoverTask and hands the three values over directly.
            PhotoEntryDispatcher.dispatchDirect(processor, canvasVideoData, singleImageCoverBitmapData);
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("OptimizeTakePhotoProcessor@e73a.onProcess$2$11");
        return unit;
    }
}
