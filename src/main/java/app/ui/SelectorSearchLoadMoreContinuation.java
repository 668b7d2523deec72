/*
 * Holds the suspended state of the search page's load-more call: the resumed value in result and
 * the step counter in label. On resumption invokeSuspend stores the value, sets the flag bit, and
 * calls onLoadMore again with null and itself, so that call can read the stored state; its return
 * value is passed back unchanged.
 */
package app.ui;

import com.ss.android.ugc.tiktok.im.contact.selector.impl.vm.SelectorSearchPageVM;

@DebugMetadata(c = "com.ss.android.ugc.tiktok.im.contact.selector.impl.vm.SelectorSearchPageVM", f = "SelectorSearchPageVM.kt", l = 81, m = "onLoadMore")
public final class SelectorSearchLoadMoreContinuation extends SuspendContinuationImpl {
    public Object result;
    public int label;
    public final SelectorSearchPageVM vm;

    public SelectorSearchLoadMoreContinuation(SelectorSearchPageVM selectorSearchPageVM, Continuation<? super SelectorSearchLoadMoreContinuation> continuation) {
        super((Continuation) continuation);
        this.vm = selectorSearchPageVM;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("SelectorSearchPageVM@33f4.onLoadMore$1");
        this.result = obj;
        // flags the call as a resumption of this continuation
        this.label |= Integer.MIN_VALUE;
        Object onLoadMore = this.vm.onLoadMore(null, this);
        TraceLogger.end("SelectorSearchPageVM@33f4.onLoadMore$1");
        return onLoadMore;
    }
}
