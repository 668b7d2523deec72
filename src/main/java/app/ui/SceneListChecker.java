/*
 * Reports, as a boxed Boolean, whether the component's homepage event name appears in the scene
 * list of the resolved signal config.
 */
package app.ui;

import com.ss.android.ugc.aweme.ab.PreviewCardSignalSystemConfig;
import com.ss.android.ugc.feed.platform.panel.live.FeedLiveStatusManagerComponent;

import kotlin.jvm.functions.Function0;

public final class SceneListChecker extends LambdaBase implements Function0 {
    public final FeedLiveStatusManagerComponent component;

    public SceneListChecker(FeedLiveStatusManagerComponent component) {
        super(0);
        this.component = component;
    }

    @Override
    public final Object invoke() {
        PreviewCardSignalSystemConfig config = LiveSignalConfigHolder.signalConfig;
        FeedLiveStatusManagerComponent comp = this.component;
        String eventName = comp.getHomepageEventName();

        boolean contains = false;
        // The scene list comes from the lazily resolved setting value. For example, if the event
        // name is in that list, invoke returns true; otherwise it returns false.
        if (LiveSignalConfigHolder.getSignalConfig().sceneList.contains(eventName)) {
            contains = true;
        }
        return contains;
    }
}
