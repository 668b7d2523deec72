/*
 * Resumes getSellerModulePrimaryColor. invokeSuspend keeps the delivered result, sets the sign bit
 * of label and calls getSellerModulePrimaryColor(null, null, this) on ImageDarknessHelper. It
 * returns whatever that call returns unchanged, between trace markers.
 */
package app.ui;

@SourceInfo(c = "com.ss.android.ugc.aweme.ecommerce.core.utils.ImageColorHelper$Companion", f = "ImageColorHelper.kt", l = 58, m = "getSellerModulePrimaryColor")
public final class SellerModulePrimaryColorContinuation extends SuspendContinuationImpl {
    public Object image;

    public int label;

    public Object result;

    public final ImageDarknessHelper helper;

    public SellerModulePrimaryColorContinuation(ImageDarknessHelper helper,
            Continuation<? super SellerModulePrimaryColorContinuation> completion) {
        super((Continuation) completion);
        this.helper = helper;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("ImageColorHelper$Companion@66ea.getSellerModulePrimaryColor$1");
        this.result = result;
        // The low bits of label are kept, so a label of 2 becomes 0x80000002.
        this.label |= Integer.MIN_VALUE;
        Object color = this.helper.getSellerModulePrimaryColor(null, null, this);
        TraceLogger.end("ImageColorHelper$Companion@66ea.getSellerModulePrimaryColor$1");
        return color;
    }
}
