/*
 * Returns the sources list of the ability's current message mix feed, re-reading getMessage() on
 * each call. The result is null when the ability, message or feed is missing, or when the feed
 * holds no sources.
 */
package app.ui;

import com.ss.android.ugc.aweme.tako.botpage.cards.ability.TakoCardAbility;
import com.ss.android.ugc.aweme.tako.ccl.model.api.Message;
import com.ss.android.ugc.aweme.tako.ccl.model.api.TakoMixFeed;
import com.ss.android.ugc.aweme.tako.ccl.model.api.TakoSourceItem;

import java.util.List;

public final class SourceItemsCard implements SourceItemsProvider, BindData {
    public final TakoCardAbility cardAbility;

    @Override
    public final List<TakoSourceItem> getSources() {
        TakoCardAbility ability = cardAbility;
        if (ability != null) {
            Message message = ability.getMessage();
            if (message != null) {
                TakoMixFeed feed = message.getMixFeed();
                if (feed != null) {
                    // The feed's list is returned directly rather than copied here.
                    return feed.sources;
                }
            }
        }
        return null;
    }

    public SourceItemsCard(TakoCardAbility cardAbility) {
        this.cardAbility = cardAbility;
    }
}
