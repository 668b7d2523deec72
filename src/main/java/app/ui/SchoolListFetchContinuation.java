/*
 * Continuation tied to SchoolListViewModel.getSchoolList. Each resume records its argument in
 * resumeResult, flags resumeLabel, and re-enters searchSchools with a null first argument and this
 * object, inside trace markers.
 */
package app.ui;

import com.ss.android.ugc.profile.business.ur.school.schoollist.SchoolListViewModel;

@CoroutineDebugInfo(c = "com.ss.android.ugc.profile.business.ur.school.schoollist.SchoolListViewModel",
       f = "SchoolListViewModel.kt", l = 136, m = "getSchoolList")
public final class SchoolListFetchContinuation extends ContinuationImpl2 {
    public final SchoolListViewModel viewModel;
    public int resumeLabel;
    public Object resumeState;
    public Object resumeResult;

    public SchoolListFetchContinuation(SchoolListViewModel viewModel, Continuation2<? super SchoolListFetchContinuation> continuation) {
        super(continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("SchoolListViewModel@252b.getSchoolList$1");
        int i = Integer.MIN_VALUE;
        this.resumeResult = obj;
        // Setting the sign bit keeps the lower bits of resumeLabel unchanged, so searchSchools
        // receives this object marked as a resumed call.
        this.resumeLabel |= i;
        Object searchSchools = viewModel.searchSchools(null, this);
        TraceLogger.end("SchoolListViewModel@252b.getSchoolList$1");
        return searchSchools;
    }
}
