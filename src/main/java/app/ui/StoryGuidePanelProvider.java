/*
 * Resolves the feed panel platform ability in the scope of the story guide card preload panel
 * component and returns that ability's view pager component ability. The lookup is redone on every
 * invoke. When no panel ability is registered, the result is null instead of an exception, so
 * callers must handle null.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.assem.ability.IFeedPanelPlatformAbility;
import com.ss.android.ugc.aweme.story.feed.guidecard.component.panel.StoryGuideCardPreLoadPanelComponent;

import kotlin.jvm.functions.Function0;

public final class StoryGuidePanelProvider extends LambdaBase implements Function0 {
    public final StoryGuideCardPreLoadPanelComponent panelComponent;

    @Override
    public Object invoke() {
        Object ability = AbilityRegistry.getAbility(AbilityRegistry.getScope(this.panelComponent), IFeedPanelPlatformAbility.class, null);
        if (ability != null) {
            return ((IFeedPanelPlatformAbility)ability).getViewPagerComponentAbility();
        }
        return null;
    }

    public StoryGuidePanelProvider(StoryGuideCardPreLoadPanelComponent storyGuideCardPreLoadPanelComponent) {
        super(0);
        this.panelComponent = storyGuideCardPreLoadPanelComponent;
    }
}
