/*
 * Handles taps on a survey prompt view. A tap on the video cover scales a scaled card back down,
 * and a tap on the cjn view sends every collected option at once.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.aweme.feed.model.survey.Option;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.LinkedHashMap;

public final class SurveyPanelClickListener implements View.OnClickListener {
    public final SurveyPromptView2 panel;
    public SurveyPanelClickListener(SurveyPromptView2 surveyPromptView2) {
        this.panel = surveyPromptView2;
    }

    @Override
    public final void onClick(View view) {
        int id = view.getId();
        if (id == R.id.video_cover) {
            VideoScaleCard videoScaleCard = this.panel.surveyCallback;
            if (videoScaleCard != null && videoScaleCard.isVideoScaling) {
                // Animating from 1 to 0 reverses the scale. When the card is absent or not
                // scaling, the tap is ignored.
                videoScaleCard.animateProgress(1.0f, 0.0f, false);
                this.panel.onVideoClick();
                return;
            }
            return;
        }
        if (id != R.id.cjn || this.panel.selectedOptions.isEmpty()) {
            return;
        }

        SurveyPromptView2 surveyPromptView2 = this.panel;
        // LinkedHashMap values keep insertion order, and the array is copied out before the map is
        // cleared.
        surveyPromptView2.submitOptions((Option[]) ((LinkedHashMap) surveyPromptView2.selectedOptions).values().toArray(new Option[0]));

        ((LinkedHashMap) this.panel.selectedOptions).clear();
        EventBus2.post(new SurveyBusEvent());
    }
}
