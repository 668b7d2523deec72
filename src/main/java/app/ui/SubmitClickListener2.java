/*
 * On click, finishes the survey with the CANCEL action by passing the post, the pager and the
 * three counters to WindowFocusState.finishSurvey. It then dismisses the dialog held in the shared
 * reference, if one is there.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.aweme.common.widget.VerticalViewPager;
import com.ss.android.ugc.aweme.feed.model.Aweme;

public final class SubmitClickListener2
implements View.OnClickListener {
    public final Aweme aweme;
    public final int count;
    public final ObjectRef<SurveyDialog> dialogHolder;
    public final VerticalViewPager pager;
    public final int position;
    public final int index;

    @Override
    public final void onClick(View view) {
        WindowFocusState.finishSurvey(aweme, PanelDismissAction.CANCEL, pager, count, position, index);
        // The dialog is read at click time, so it may be placed in the holder after this listener
        // is built. A null holder element skips the dismiss.
        DialogDismisser dialogDismisser = this.dialogHolder.element;
        if (dialogDismisser != null) {
            dialogDismisser.dismiss(null);
        }
    }

    public SubmitClickListener2(Aweme aweme, VerticalViewPager verticalViewPager, int n, int n2, int n3, ObjectRef<SurveyDialog> objectRef) {
        this.aweme = aweme;
        this.pager = verticalViewPager;
        this.count = n;
        this.position = n2;
        this.index = n3;
        this.dialogHolder = objectRef;
    }
}
