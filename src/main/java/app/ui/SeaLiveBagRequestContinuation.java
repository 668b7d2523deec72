/*
 * A continuation for EducationBubbleWidget.requestAndShow: each resume stores the result, flags
 * the label and calls requestAndShow again with null and itself, returning its value.
 */
package app.ui;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.ss.android.ugc.aweme.ecommercelive.audience.sea.marketing.bubble.SeaLiveBagIconEducationBubbleController", f = "SeaLiveBagIconEducationBubbleController.kt", l = {152, 178, 194}, m = "requestAndShow")
public final class SeaLiveBagRequestContinuation extends ContinuationImpl {

    public final EducationBubbleWidget widget;

    public SeaLiveBagRequestContinuation(EducationBubbleWidget widget, Continuation<? super SeaLiveBagRequestContinuation> continuation) {
        super((Continuation) continuation);
        this.widget = widget;
    }


    public Object result;
    public int label;

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.beginSection("SeaLiveBagIconEducationBubbleController@4d1c.requestAndShow$1");
        this.result = obj;
        // The sign bit tells the state machine this is a resumption, so it continues with this
        // object and its label rather than starting over.
        this.label |= Integer.MIN_VALUE;
        Object value = this.widget.requestAndShow(null, this);
        TraceLogger.endSection("SeaLiveBagIconEducationBubbleController@4d1c.requestAndShow$1");
        return value;
    }
}
