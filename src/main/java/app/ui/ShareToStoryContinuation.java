/*
 * Continuation keeping the suspended state of the view model's shareToStory call, including a
 * saved state object. On resume, invokeSuspend stores the value, sets label's top bit to mark the
 * resumption, and re-enters shareToStory with a null first argument and this object, inside a
 * trace section.
 */
package app.ui;

import com.ss.android.ugc.aweme.socialavatar.mixstudio.resultspage.MixStudioResultsPageViewModel;

import X._03KS;
import X._03Yr;
import X._0myo;

@_0myo(c = "com.ss.android.ugc.aweme.socialavatar.mixstudio.resultspage.MixStudioResultsPageViewModel", f = "MixStudioResultsPageViewModel.kt", l = 343, m = "shareToStory")
public final class ShareToStoryContinuation extends _03Yr {
    public int label;
    public Object result;
    public Object state;
    public final MixStudioResultsPageViewModel viewModel;

    public ShareToStoryContinuation(MixStudioResultsPageViewModel mixStudioResultsPageViewModel, _03KS<? super ShareToStoryContinuation> continuation) {
        super((_03KS) continuation);
        this.viewModel = mixStudioResultsPageViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceSection.begin("MixStudioResultsPageViewModel@c4bf.shareToStory$1");
        this.result = obj;
        // With this bit set, the callee reuses this continuation and its saved fields instead of
        // creating a new one.
        this.label |= Integer.MIN_VALUE;
        Object shareToStory = this.viewModel.shareToStory(null, this);
        TraceSection.end("MixStudioResultsPageViewModel@c4bf.shareToStory$1");
        return shareToStory;
    }
}
