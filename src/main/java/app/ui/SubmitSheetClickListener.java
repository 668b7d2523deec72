/*
 * Click handler for a survey sheet's submit button. It dismisses the sheet, records the survey as
 * SUBMIT through WindowFocusState.finishSurvey with the Aweme, pager and three stored ints, and
 * then hands a SurveyDismissRunnable to ViewUtils5.postRunnable. The constructor stores its ints
 * in position, pageIndex, itemCount order.
 */
package app.ui;

import app.runnable.SurveyDismissRunnable;

import android.content.Context;
import android.os.Looper;
import android.view.View;

import com.bytedance.bpea.transmit.delegate.BPEAHandler;
import com.bytedance.tux.sheet.sheet.TuxSheet;
import com.ss.android.ugc.aweme.common.widget.VerticalViewPager;
import com.ss.android.ugc.aweme.feed.model.Aweme;

public final class SubmitSheetClickListener implements View.OnClickListener {
    public final TuxSheet sheet;
    public final Aweme aweme;
    public final VerticalViewPager pager;
    public final int position;
    public final int pageIndex;
    public final int itemCount;
    public final Context context;

    public SubmitSheetClickListener(TuxSheet tuxSheet, Aweme aweme, VerticalViewPager verticalViewPager, int i, int i2, int i3, Context context) {
        this.sheet = tuxSheet;
        this.aweme = aweme;
        this.pager = verticalViewPager;
        this.position = i;
        this.pageIndex = i2;
        this.itemCount = i3;
        this.context = context;
    }

    @Override
    public final void onClick(View view) {
        // The sheet is dismissed before the survey result is recorded.
        this.sheet.dismiss();
        WindowFocusState.INSTANCE.finishSurvey(this.aweme, SurveyAction.SUBMIT, this.pager, this.position, this.pageIndex, this.itemCount);
        // A new BPEAHandler bound to the main looper is created on each click and handed over
        // together with the runnable and the context.
        ViewUtils5.postRunnable(new BPEAHandler(Looper.getMainLooper()), new SurveyDismissRunnable(this.context, 177));
    }
}
