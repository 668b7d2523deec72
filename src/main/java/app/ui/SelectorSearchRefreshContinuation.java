/*
 * Holds the suspended state of the search page's refresh call: the resumed value in result and the
 * step counter in label. On resumption invokeSuspend stores the value, sets the flag bit, and
 * calls onRefresh again with itself as its only argument, so that call can read the stored state;
 * its return value is passed back unchanged.
 */
package app.ui;

import com.ss.android.ugc.tiktok.im.contact.selector.impl.vm.SelectorSearchPageVM;

@DebugMetadata(c = "com.ss.android.ugc.tiktok.im.contact.selector.impl.vm.SelectorSearchPageVM", f = "SelectorSearchPageVM.kt", l = 75, m = "onRefresh")
public final class SelectorSearchRefreshContinuation extends SuspendContinuationImpl {
    public Object result;
    public int label;
    public final SelectorSearchPageVM vm;

    public SelectorSearchRefreshContinuation(SelectorSearchPageVM selectorSearchPageVM, Continuation<? super SelectorSearchRefreshContinuation> continuation) {
        super((Continuation) continuation);
        this.vm = selectorSearchPageVM;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("SelectorSearchPageVM@33f4.onRefresh$1");
        this.result = obj;
        // flags the call as a resumption of this continuation
        this.label |= Integer.MIN_VALUE;
        Object onRefresh = this.vm.onRefresh(this);
        TraceLogger.end("SelectorSearchPageVM@33f4.onRefresh$1");
        return onRefresh;
    }
}
