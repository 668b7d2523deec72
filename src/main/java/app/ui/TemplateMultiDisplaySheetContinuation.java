/*
 * Holds the suspended state of TemplateEditBottomAreaViewModel.showTemplateMultiDisplaySheetInner
 * between its suspension points. When resumed, invokeSuspend records the result, marks the label
 * and calls the inner function again with this object as its continuation. The inner function then
 * uses label and the saved fields to pick up where it stopped. Trace begin and end calls bracket
 * each resumption.
 */
package app.ui;

import com.ss.android.ugc.aweme.influencer.ecommercelive.common.business.effect2.model.TemplateItem;
import com.ss.android.ugc.aweme.influencer.ecommercelive.common.business.effect2.viewmodel.TemplateEditBottomAreaViewModel;

@DebugMetadata(c = "com.ss.android.ugc.aweme.influencer.ecommercelive.common.business.effect2.viewmodel.TemplateEditBottomAreaViewModel", f = "TemplateEditBottomAreaViewModel.kt", l = {150, 151}, m = "showTemplateMultiDisplaySheetInner")
/* compiled from: TemplateEditBottomAreaViewModel.kt */
public final class TemplateMultiDisplaySheetContinuation extends ContinuationImpl {
    // These fields keep values across a suspension, because locals of the inner function do not
    // survive it.
    public TemplateItem currentItem;
    public TemplateItem templateItem;
    public Object spilledObject;
    // The value or failure delivered on resume, for the inner function to read when it re-enters.
    public Object result;
    // This records which suspension point the inner function resumes from.
    public int label;
    public final TemplateEditBottomAreaViewModel viewModel;

    // viewModel is kept so invokeSuspend can call back into it. The passed continuation is the
    // caller's, and it receives the final result.
    public TemplateMultiDisplaySheetContinuation(TemplateEditBottomAreaViewModel templateEditBottomAreaViewModel, Continuation<? super TemplateMultiDisplaySheetContinuation> continuation) {
        super((Continuation) continuation);
        this.viewModel = templateEditBottomAreaViewModel;
    }

    public final Object invokeSuspend(Object obj) {
        // The trace span covers only the synchronous stretch of this resumption, up to the next
        // suspension or completion.
        TraceLogger.begin("TemplateEditBottomAreaViewModel@a013.showTemplateMultiDisplaySheetInner$1");
        this.result = obj;
        // The sign bit of label marks that the suspend function is being resumed.
        this.label |= Integer.MIN_VALUE;
        // This returns either the final value or the coroutine suspension marker, and both are
        // handed back unchanged.
        Object showTemplateMultiDisplaySheetInner = this.viewModel.showTemplateMultiDisplaySheetInner(null, null, null, this);
        TraceLogger.end("TemplateEditBottomAreaViewModel@a013.showTemplateMultiDisplaySheetInner$1");
        return showTemplateMultiDisplaySheetInner;
    }
}
