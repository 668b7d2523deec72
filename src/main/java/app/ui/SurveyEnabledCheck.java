/*
 * When invoked, reports whether the component has a survey host that says surveys are enabled,
 * returning a boxed Boolean; a missing host counts as disabled.
 */
package app.ui;

import com.ss.android.ugc.feed.platform.panel.live.FypLiveCardComponent;

import kotlin.jvm.functions.Function0;

public final class SurveyEnabledCheck extends LambdaBase implements Function0 {

    public final FypLiveCardComponent component;

    public SurveyEnabledCheck(FypLiveCardComponent component) {
        super(0);
        this.component = component;
    }

    @Override
    public final Object invoke() {
        LiveSurveyHost host = (LiveSurveyHost) component.surveyHostLazy.getValue();
        if (host != null && host.isSurveyEnabled()) {
            return true;
        }
        return false;
    }
}
