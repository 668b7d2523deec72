/*
 * Continuation for the suspending scrollToPosition routine. invokeSuspend records the resume
 * value, flags label, and re-enters GiftPanelKt.scrollToIndex with itself as the continuation.
 * Begin and end trace markers bracket the call.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

@ContinuationMetadata(c = "com.bytedance.android.livesdk.gift.base.platform.business.panel.anchor.center.gift.center.GiftAnchorPanelGiftPageCenterAssemComposeKt", f = "GiftAnchorPanelGiftPageCenterAssemCompose.kt", l = 638, m = "scrollToPosition")
public final class ScrollToPositionContinuation extends SuspendContinuationImpl {
    public Object result;
    public int label;
    public GiftPageContentHierarchyData owner;
    public PageLayout layout;
    public Object target;
    public Function0 onScroll;

    public ScrollToPositionContinuation(Continuation<? super ScrollToPositionContinuation> continuation) {
        super((Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object arg) {
        TraceLogger.begin("GiftAnchorPanelGiftPageCenterAssemComposeKt@c5e0.scrollToPosition$1");
        // This is the value the suspension resumed with, kept for the re-entered function.
        this.result = arg;
        // This sets only the sign bit; the lower label bits stay as the resume point.
        this.label |= Integer.MIN_VALUE;
        Object result = GiftPanelKt.scrollToIndex(0, null, null, null, null, this);
        TraceLogger.end("GiftAnchorPanelGiftPageCenterAssemComposeKt@c5e0.scrollToPosition$1");
        return result;
    }
}
