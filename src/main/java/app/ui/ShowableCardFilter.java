/*
 * Accepts a feed item only when its aweme has a user story, is not excluded by AwemeFilter5 and is
 * not a single reveal promo; any failed check rejects it.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class ShowableCardFilter extends LambdaBase implements Function1<AwemeFeedItem, Boolean> {
    public ShowableCardFilter() {
        super(1);
    }

    @Override
    public final Boolean invoke(AwemeFeedItem awemeFeedItem) {
        AwemeFeedItem awemeFeedItem2 = awemeFeedItem;
        if (StoryFeedHelper.hasUserStory(awemeFeedItem2.aweme) && !AwemeFilter5.isExcludedAweme(awemeFeedItem2.aweme) && !StoryFeedHelper.isSingleRevealPromo(awemeFeedItem2.aweme)) {
            return Boolean.TRUE;
        }
        return Boolean.FALSE;
    }
}
