/*
 * Keeps the resume state of MentionListViewModel.searchGroupInMention and re-enters it on
 * resumption. invokeSuspend saves the outcome in result, flags label and calls the method with
 * this object as its only argument, returning its value.
 */
package app.ui;

import com.ss.android.ugc.aweme.base.vm.MentionListViewModel;

@ContinuationMetadata(c = "com.ss.android.ugc.aweme.base.vm.MentionListViewModel", f = "MentionListViewModel.kt", l = {429}, m = "searchGroupInMention")
public final class SearchGroupInMentionContinuation extends SuspendContinuationImpl {
    public int label;
    public Object result;
    public final MentionListViewModel viewModel;

    public SearchGroupInMentionContinuation(MentionListViewModel mentionListViewModel, CoroutineContinuation<? super SearchGroupInMentionContinuation> continuation) {
        super((CoroutineContinuation) continuation);
        this.viewModel = mentionListViewModel;
    }

    @Override
    public final Object invokeSuspend(Object outcome) {
        TraceLogger.begin("MentionListViewModel@ff55.searchGroupInMention$1");
        // The outcome is stored first, so the re-entered method can reach it through this object.
        this.result = outcome;
        // ORing in Integer.MIN_VALUE sets only the sign bit of label.
        this.label |= Integer.MIN_VALUE;
        Object value = this.viewModel.searchGroupInMention(this);
        TraceLogger.end("MentionListViewModel@ff55.searchGroupInMention$1");
        return value;
    }
}
