/*
 * Suspended-call frame for the view model's saveDraft. Each resumption stores the incoming value,
 * marks the frame as resumed and re-enters saveDraft within a trace section, while draft and
 * tempDraft keep values between suspensions.
 */
package app.ui;

import com.ss.android.ugc.aweme.story.note.StoryThoughtAvatarCreationVM;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.story.note.StoryThoughtAvatarCreationVM", f = "StoryThoughtAvatarCreationVM.kt", l = {886,
        889}, m = "saveDraft")
public final class SaveDraftContinuation extends SuspendContinuationImpl {
    public Object draft;
    public Object tempDraft;
    public Object result;
    public int label;
    public final StoryThoughtAvatarCreationVM viewModel;

    public SaveDraftContinuation(StoryThoughtAvatarCreationVM storyThoughtAvatarCreationVM, CoroutineContinuation<? super SaveDraftContinuation> continuation) {
        super(continuation);
        this.viewModel = storyThoughtAvatarCreationVM;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("StoryThoughtAvatarCreationVM@cb29.saveDraft$1");
        this.result = obj;
        // Sets the sign bit so the called method treats this as a resumption and reuses this
        // frame.
        this.label |= Integer.MIN_VALUE;
        Object saveDraft = this.viewModel.saveDraft(null, this);
        TraceLogger.end("StoryThoughtAvatarCreationVM@cb29.saveDraft$1");
        return saveDraft;
    }
}
