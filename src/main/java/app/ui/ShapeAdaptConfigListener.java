/*
 * Configuration-change listener that reapplies the story shape adaptation: on each change it reads
 * the component's current item params and passes their aweme to adaptShape. The activity and
 * configuration arguments are not used.
 */
package app.ui;

import android.app.Activity;
import android.content.res.Configuration;

import com.ss.android.ugc.aweme.feed.model.VideoItemParams;
import com.ss.android.ugc.aweme.story.feed.common.sub.video.component.StoryShapeAdaptComponent;

public final class ShapeAdaptConfigListener implements BlockControllerContract {

    public final StoryShapeAdaptComponent component;

    public ShapeAdaptConfigListener(StoryShapeAdaptComponent storyShapeAdaptComponent) {
        this.component = storyShapeAdaptComponent;
    }

    @Override // app.ui.BlockControllerContract
    public final void onConfigurationChanged(Activity activity, Configuration configuration) {
        StoryShapeAdaptComponent storyShapeAdaptComponent = this.component;
        // Item params are fetched at change time rather than cached, so the current item is used;
        // the cast expects VideoItemParams.
        storyShapeAdaptComponent.adaptShape(((VideoItemParams) ItemParamsProvider.getItemParams(storyShapeAdaptComponent)).getAweme());
    }
}
