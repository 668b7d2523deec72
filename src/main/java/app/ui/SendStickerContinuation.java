/*
 * Continuation holding the suspended state of the view model's sendCurrentSticker call.
 * invokeSuspend saves the resumed value in result, marks label as resumed by setting its top bit,
 * and calls sendCurrentSticker again with this object so the call can continue, wrapped in a trace
 * section.
 */
package app.ui;

import com.ss.android.ugc.aweme.socialavatar.mixstudio.resultspage.MixStudioResultsPageViewModel;

import X._03KS;
import X._03Yr;
import X._0myo;

@_0myo(c = "com.ss.android.ugc.aweme.socialavatar.mixstudio.resultspage.MixStudioResultsPageViewModel", f = "MixStudioResultsPageViewModel.kt", l = 276, m = "sendCurrentSticker")
public final class SendStickerContinuation extends _03Yr {
    public int label;
    public Object result;
    public final MixStudioResultsPageViewModel viewModel;

    public SendStickerContinuation(MixStudioResultsPageViewModel mixStudioResultsPageViewModel, _03KS<? super SendStickerContinuation> continuation) {
        super((_03KS) continuation);
        this.viewModel = mixStudioResultsPageViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceSection.begin("MixStudioResultsPageViewModel@c4bf.sendCurrentSticker$1");
        this.result = obj;
        // The top bit tells the callee that it is resuming this continuation rather than starting
        // a fresh one.
        this.label |= Integer.MIN_VALUE;
        Object sendCurrentSticker = this.viewModel.sendCurrentSticker(this);
        TraceSection.end("MixStudioResultsPageViewModel@c4bf.sendCurrentSticker$1");
        return sendCurrentSticker;
    }
}
