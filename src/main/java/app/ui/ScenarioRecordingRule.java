package app.ui;

import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.model.TikTokMediaModel;

public final class ScenarioRecordingRule extends BaseInterceptor {
    // Only records the scenario on the model; never intercepts
    @Override
    public final boolean check(SelectCallback callback, TikTokMediaModel target) {
        // The callback object itself is stored as the model's selection scenario.
        target.selectionScenario = callback;
        return false;
    }
}
