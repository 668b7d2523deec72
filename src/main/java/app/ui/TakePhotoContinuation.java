/*
 * Continuation state for IMTakePhotoProcessorImpl.takePhotoAndSave. On resumption it stores the
 * incoming value in result, sets the sign bit on labelIndex, and calls takePhotoAndSave again with
 * a null first argument and itself, returning that call's result.
 */
package app.ui;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.im.creative.camera.core.image.IMTakePhotoProcessorImpl", f = "IMTakePhotoProcessorImpl.kt", l = {76, 78}, m = "takePhotoAndSave")
public final class TakePhotoContinuation extends SuspendContinuationImpl {
    public final IMTakePhotoProcessorImpl processor;
    public Object input;
    public int labelIndex;
    public Object result;

    public TakePhotoContinuation(IMTakePhotoProcessorImpl processor, CoroutineContinuation<? super TakePhotoContinuation> continuation) {
        super((CoroutineContinuation) continuation);
        this.processor = processor;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("IMTakePhotoProcessorImpl@e8d0.takePhotoAndSave$1");
        this.result = obj;
        this.labelIndex |= Integer.MIN_VALUE;
        Object takePhotoResult = this.processor.takePhotoAndSave(null, this);
        TraceLogger.end("IMTakePhotoProcessorImpl@e8d0.takePhotoAndSave$1");
        return takePhotoResult;
    }
}
