/*
 * Suspended-call state for the view model's side-task bottom sheet flow. It stores the resume
 * result and has slots for the fragment and AI-me services between suspensions. On resume it
 * re-enters showAiMeSheet with itself inside a trace section.
 */
package app.ui;

import androidx.fragment.app.Fragment;

import com.ss.android.ugc.aweme.aime.IAIMEServices;
import com.ss.android.ugc.profile.business.ur.editprofileviewmodel.EditProfileAiMeViewModel;

@CoroutineDebugInfo(
        c = "com.ss.android.ugc.profile.business.ur.editprofileviewmodel.EditProfileAiMeViewModel",
        f = "EditProfileAiMeViewModel.kt",
        l = {183},
        m = "showSideTaskBottomSheet"
)
public final class ShowSideTaskBottomSheetContinuation extends ContinuationBase {
    public int label;
    public Object result;
    public final EditProfileAiMeViewModel viewModel;
    public Fragment fragment;
    public IAIMEServices aimeServices;
    
    public ShowSideTaskBottomSheetContinuation(EditProfileAiMeViewModel viewModel, CoroutineContinuation<? super ShowSideTaskBottomSheetContinuation> completion) {
        super((CoroutineContinuation) completion);
        this.viewModel = viewModel;
    }
    
    @Override
    public Object invokeSuspend(Object $result) {
        TraceLogger.begin("EditProfileAiMeViewModel@ec0.showSideTaskBottomSheet$1");
        this.result = $result;
        // Sets the top bit of label before handing this continuation back, leaving whatever state
        // is in the lower bits intact.
        this.label |= Integer.MIN_VALUE;
        // Both leading arguments are null on re-entry; the value from showAiMeSheet is returned
        // unchanged after the trace section ends.
        Object result = viewModel.showAiMeSheet(null, null, this);
        TraceLogger.end("EditProfileAiMeViewModel@ec0.showSideTaskBottomSheet$1");
        return result;
    }
}
