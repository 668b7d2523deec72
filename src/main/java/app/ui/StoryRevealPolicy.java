/*
 * A story component rule that matches type-46 awemes while promo is enabled, and supplies the
 * StoryRevealTagComponent assem type.
 */
package app.ui;

import com.bytedance.assem.arch.reused.ReusedUIAssem;
import com.ss.android.ugc.aweme.feed.model.VideoItemParams;
import com.ss.android.ugc.aweme.story.feed.immersive.component.toparea.centerrow2.p1.StoryRevealTagComponent;

public final class StoryRevealPolicy implements StoryComponentRule {

    @Override
    public final boolean matches(VideoItemParams data, CellContextState ctx) {
        // Unlike RevealOptOutPolicy, this rule applies no AwemeFilter5 check.
        if (!PromoEnabledConfig.isPromoEnabled()) return false;
        return StoryFeedHelper.isType46Aweme(data.getAweme());
    }

    @Override
    public final AssemType<? extends ReusedUIAssem<? extends AssemState>> getType() {
        return ReflectionFactoryHolder.paramAssemType(StoryRevealTagComponent.class);
    }
}
