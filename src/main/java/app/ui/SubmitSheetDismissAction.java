/*
 * One-argument function that records the survey as SUBMIT for the stored Aweme, pager and
 * positions, then hands a SurveyFinishRunnable to ViewUtils5.postRunnable with a main-looper
 * BPEAHandler, and returns Unit. Unlike SubmitSheetClickListener, it dismisses no sheet and uses
 * SurveyFinishRunnable instead of SurveyDismissRunnable.
 */
package app.ui;

import app.runnable.SurveyFinishRunnable;

import android.content.Context;
import android.os.Looper;

import com.bytedance.bpea.transmit.delegate.BPEAHandler;
import com.ss.android.ugc.aweme.common.widget.VerticalViewPager;
import com.ss.android.ugc.aweme.feed.model.Aweme;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SubmitSheetDismissAction extends LambdaBase implements Function1 {
    public final Aweme aweme;
    public final VerticalViewPager pager;
    public final int position;
    public final int pageIndex;
    public final int itemCount;
    public final Context context;

    public SubmitSheetDismissAction(Aweme aweme, VerticalViewPager verticalViewPager, int i, int i2, int i3, Context context) {
        super(1);
        this.aweme = aweme;
        this.pager = verticalViewPager;
        this.position = i;
        this.pageIndex = i2;
        this.itemCount = i3;
        this.context = context;
    }

    @Override
    public Object invoke(Object surveyPayload) {
        WindowFocusState.INSTANCE.finishSurvey(this.aweme, SurveyAction.SUBMIT, this.pager, this.position, this.pageIndex, this.itemCount);
        ViewUtils5.postRunnable(new BPEAHandler(Looper.getMainLooper()), new SurveyFinishRunnable(this.context, 13));
        return Unit.INSTANCE;
    }
}
