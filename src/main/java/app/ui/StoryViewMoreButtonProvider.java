/*
 * Defines a supplier bound to one FeedAvatarDefaultAssem, which it captures at construction. Each
 * time it is invoked, it resolves StoryViewMoreButtonAbility from that assem's ability scope and
 * passes null as the third argument.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.assem.avatar.FeedAvatarDefaultAssem;
import com.ss.android.ugc.aweme.story.ability.StoryViewMoreButtonAbility;

import kotlin.jvm.functions.Function0;

public final class StoryViewMoreButtonProvider extends LambdaBase implements Function0 {
    public final FeedAvatarDefaultAssem assem;

    public StoryViewMoreButtonProvider(FeedAvatarDefaultAssem feedAvatarDefaultAssem) {
        super(0);
        this.assem = feedAvatarDefaultAssem;
    }

    @Override
    public final Object invoke() {
        return AbilityRegistry.getAbility(AbilityRegistry.getScope(this.assem), StoryViewMoreButtonAbility.class, null);
    }
}
