/*
 * Kotlin coroutine continuation for SelectorTabContactListVM.onLoadMore, whose annotation lists
 * one suspension point. When resumed, invokeSuspend stores the result, flags label and calls
 * onLoadMore again with this object, so the view model resumes its saved state. The call sits
 * between begin and end trace markers.
 */
package app.ui;

import com.ss.android.ugc.tiktok.im.contact.selector.impl.vm.SelectorTabContactListVM;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.ss.android.ugc.tiktok.im.contact.selector.impl.vm.SelectorTabContactListVM", f = "SelectorTabContactListVM.kt", l = 89, m = "onLoadMore")
public final class SelectorOnLoadMoreContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final SelectorTabContactListVM viewModel;

    public SelectorOnLoadMoreContinuation(SelectorTabContactListVM receiver, Continuation<? super SelectorOnLoadMoreContinuation> completion) {
        super((Continuation) completion);
        this.viewModel = receiver;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("SelectorTabContactListVM@8fd7.onLoadMore$1");
        this.result = obj;
        // The sign bit marks a resume, so onLoadMore reuses this continuation and clears the bit
        // to recover its state.
        this.label |= Integer.MIN_VALUE;
        Object returnValue = this.viewModel.onLoadMore(null, this);
        TraceLogger.end("SelectorTabContactListVM@8fd7.onLoadMore$1");
        return returnValue;
    }
}
