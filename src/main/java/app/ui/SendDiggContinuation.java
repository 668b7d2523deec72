/*
 * Continuation state for the view model's suspending sendDigg. invokeSuspend stores the value it
 * resumes with and sets a flag. It then calls diggAweme again with placeholder arguments and this
 * continuation, so the method can pick up from its saved label and fields. That call is wrapped in
 * trace markers.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.story.note.panel.StoryNotePanelUserVM;

import kotlin.jvm.functions.Function1;

@SuspendDebugInfo(c = "com.ss.android.ugc.aweme.story.note.panel.StoryNotePanelUserVM", f = "StoryNotePanelUserVM.kt", l = 319, m = "sendDigg")
public final class SendDiggContinuation extends SuspendContinuationImpl {
    public Aweme aweme;
    public Object pendingResult;
    public Function1 callback;
    public int label;
    public Object result;
    public int resultFlags;
    public final StoryNotePanelUserVM viewModel;

    public SendDiggContinuation(StoryNotePanelUserVM storyNotePanelUserVM, CoroutineContinuation<? super SendDiggContinuation> continuation) {
        super((CoroutineContinuation) continuation);
        this.viewModel = storyNotePanelUserVM;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        TraceLogger.begin("StoryNotePanelUserVM@e1c1.sendDigg$1");
        this.result = value;
        // Sets the top bit of resultFlags, which the re-entered method can test to tell a
        // resumption apart from a fresh call.
        this.resultFlags |= Integer.MIN_VALUE;
        Object outcome = this.viewModel.diggAweme(null, null, 0, null, this);
        TraceLogger.end("StoryNotePanelUserVM@e1c1.sendDigg$1");
        return outcome;
    }
}
