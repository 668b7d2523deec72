/*
 * Continuation object for the component's suspending scrollToNewEffectInCarousel. invokeSuspend
 * stores the resume value in result, sets the sign bit of label and calls
 * scrollToNewEffectInCarousel with null, false and itself. It returns that call's result between
 * trace begin and end markers. This class never reads I$0.
 */
package app.ui;

import com.ss.android.ugc.slideslip.fullwidthhorizontal.FullWidthEffectCarouselComponent;

@DebugMetadata(c = "com.ss.android.ugc.slideslip.fullwidthhorizontal.FullWidthEffectCarouselComponent", f = "FullWidthEffectCarouselComponent.kt", l = {1353, 1362}, m = "scrollToNewEffectInCarousel")
public final class ScrollToNewEffectContinuation extends SuspendContinuationImpl {
    public int I$0;
    public int label;
    public Object result;
    public final FullWidthEffectCarouselComponent this$0;

    public ScrollToNewEffectContinuation(FullWidthEffectCarouselComponent fullWidthEffectCarouselComponent, Continuation<? super ScrollToNewEffectContinuation> continuation) {
        super((Continuation) continuation);
        this.this$0 = fullWidthEffectCarouselComponent;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("FullWidthEffectCarouselComponent@e1ee.scrollToNewEffectInCarousel$1");
        this.result = obj;
        // For example, label 1 becomes -2147483647 here, and a label that is already flagged stays
        // as it is.
        this.label |= Integer.MIN_VALUE;
        Object scrolled = this.this$0.scrollToNewEffectInCarousel(null, false, this);
        TraceLogger.end("FullWidthEffectCarouselComponent@e1ee.scrollToNewEffectInCarousel$1");
        return scrolled;
    }
}
