/*
 * Wraps the mix feed's sug into a ServerSug. When a sug exists, the result carries that sug, the
 * ability's message and a final argument of 1. Otherwise it carries a default-built TakoSug, a
 * null message and a final argument of 5.
 */
package app.ui;

import com.ss.android.ugc.aweme.tako.botpage.cards.ability.TakoCardAbility;
import com.ss.android.ugc.aweme.tako.ccl.model.api.Message;
import com.ss.android.ugc.aweme.tako.ccl.model.api.TakoMixFeed;
import com.ss.android.ugc.aweme.tako.ccl.model.api.TakoSug;

public final class SugCardData implements SugProvider, BindData {
    public final TakoCardAbility cardAbility;

    @Override
    public final ServerSug getSugInfo() {
        TakoCardAbility ability = cardAbility;
        if (ability != null) {
            Message message = ability.getMessage();
            if (message != null) {
                TakoMixFeed feed = message.getMixFeed();
                if (feed != null) {
                    TakoSug sug = feed.sug;
                    if (sug != null) {
                        TakoCardAbility ability1 = cardAbility;
                        // getMessage() is called a second time here, and the message it returns at
                        // that moment is the one passed along.
                        return new ServerSug(null, sug, ability1.getMessage(), 1);
                    }
                }
            }
        }
        // 无 sug 时使用默认参数构造的空 TakoSug
        return new ServerSug(null,
                new TakoSug(false, null, null, null, null, null, false, 0, null, null, null, null, null, null, null,
                null, 0L, null, null, 0L, null, false, false, null, null, 0, 0L, false, null, false, false, false, null,
                -1, 1, null), null, 5);
    }

    public SugCardData(TakoCardAbility cardAbility) {
        this.cardAbility = cardAbility;
    }
}
