/*
 * Holds the suspended state of setSelectedCoverAweme, where a state container, a cover selection
 * and an aweme preview ride in L$0 to L$2. When resumed, invokeSuspend stores the incoming result,
 * flags the label and calls selectPreviewCover with itself as the continuation, returning whatever
 * that call returns.
 */
package app.ui;

import com.ss.android.ugc.aweme.story.highlights.creation.StoryHighlightsCreationVM;
import com.ss.android.ugc.aweme.story.highlights.model.StoryHighlightAwemePreview;

@DebugMetadata(c = "com.ss.android.ugc.aweme.story.highlights.creation.StoryHighlightsCreationVM", f = "StoryHighlightsCreationVM.kt", l = {530}, m = "setSelectedCoverAweme")
public final class SetSelectedCoverAwemeContinuation extends ContinuationImpl2 {
    public MutableStateContainer L$0;
    public CoverSelection L$1;
    public StoryHighlightAwemePreview L$2;
    public Object result;
    public int label;
    public final StoryHighlightsCreationVM viewModel;

    public SetSelectedCoverAwemeContinuation(StoryHighlightsCreationVM storyHighlightsCreationVM, Continuation<? super SetSelectedCoverAwemeContinuation> continuation) {
        super(continuation);
        this.viewModel = storyHighlightsCreationVM;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceSection.begin("StoryHighlightsCreationVM@6e8.setSelectedCoverAweme$1");
        this.result = obj;
        // Only the sign bit is set, so the resume step held in the lower bits is preserved.
        this.label |= Integer.MIN_VALUE;
        Object selectPreviewCover = this.viewModel.selectPreviewCover(null, null, this);
        TraceSection.end("StoryHighlightsCreationVM@6e8.setSelectedCoverAweme$1");
        return selectPreviewCover;
    }
}
