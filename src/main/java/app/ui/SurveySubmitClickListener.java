/*
 * Submits the single chosen option when the cjn view is tapped. It then records the answer as
 * submitted, locks the option list and posts a delete event for the video before showing a toast.
 * Nothing happens when no option is chosen.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.survey.Option;
import com.ss.android.ugc.tiktok.lite.R;

public final class SurveySubmitClickListener implements View.OnClickListener {
    public final FeedSurveyViewManager2 panel;
    public SurveySubmitClickListener(FeedSurveyViewManager2 feedSurveyViewManager2) {
        this.panel = feedSurveyViewManager2;
    }

    @Override
    public final void onClick(View view) {
        if (view.getId() == R.id.cjn) {
            FeedSurveyViewManager2 feedSurveyViewManager2 = this.panel;
            Option option = feedSurveyViewManager2.selectedOption;
            if (option != null) {
                feedSurveyViewManager2.submitOptions(new Option[]{option});
                // The cached state stores the selected index with submitted set to true, keyed by
                // the video id, or by null when there is no video.
                SurveyState surveyState = new SurveyState();
                surveyState.selectedIndex = this.panel.selectedIndex;
                surveyState.submitted = true;
                DeferredValue2<FeedCache3> deferredValue = FeedCache3.LAZY_INSTANCE;
                FeedCache3 feedCache = SurveyManager.getFeedCache();
                String aid = null;
                Aweme aweme = this.panel.aweme;
                if (aweme != null) {
                    aid = aweme.getAid();
                }
                feedCache.putMeta(aid, surveyState);
                this.panel.setSubmitDisabled(true);
                SurveyOptionBaseAdapter surveyOptionBaseAdapter = this.panel.optionAdapter;
                if (surveyOptionBaseAdapter != null) {
                    // Clears the adapter's selectable flag and redraws every row so the change
                    // shows.
                    surveyOptionBaseAdapter.selectable = false;
                    surveyOptionBaseAdapter.notifyDataSetChanged();
                }
                EventBus2.post(new DeleteAwemeEvent("homepage_hot", "FUNCTION_FROM_DEFAULT", "survey_submit", this.panel.aweme));
                ToastBuilder6 toastBuilder = new ToastBuilder6(view);
                toastBuilder.setText(R.string.t_t);
                toastBuilder.show();
            }
        }
    }
}
