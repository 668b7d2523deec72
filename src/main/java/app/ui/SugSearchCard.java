/*
 * Provides spacing and a search sug for a card. Both spacings equal CardDimens' line height.
 * getSearchSug wraps the stored sug, or a default-built one, with the ability's message in a
 * ServerSug whose final argument is always 1. sourceId is returned exactly as passed to the
 * constructor.
 */
package app.ui;

import com.ss.android.ugc.aweme.tako.botpage.cards.ability.TakoCardAbility;
import com.ss.android.ugc.aweme.tako.ccl.model.api.Message;
import com.ss.android.ugc.aweme.tako.ccl.model.api.TakoSug;

public final class SugSearchCard implements SpacingProvider, BindData {
    public final TakoSug sug;
    public final TakoCardAbility cardAbility;
    public final String sourceId;

    @Override
    public final Integer getFirstSpacing() {
        // Both spacings are the same line-height value, recomputed on each call.
        return CardDimens.getLineHeight();
    }

    @Override
    public final Integer getSecondSpacing() {
        return CardDimens.getLineHeight();
    }

    @Override
    public final ServerSug getSearchSug() {
        TakoSug sugInfo = sug;
        if (sugInfo == null) {
            // 无 sug 时使用默认参数构造的空 TakoSug
            sugInfo = new TakoSug(false, null, null, null, null, null, false, 0, null, null, null, null, null, null,
                    null, null, 0L, null, null, 0L, null, false, false, null, null, 0, 0L, false, null, false, false,
                    false, null, -1, 1, null);
        }
        TakoCardAbility ability = cardAbility;
        // With no ability the message is null, and it is still passed along with whichever sug was
        // chosen.
        Message message = ability != null ? ability.getMessage() : null;
        return new ServerSug(null, sugInfo, message, 1);
    }

    @Override
    public final String getSourceId() {
        return sourceId;
    }

    public SugSearchCard(TakoSug sug, TakoCardAbility cardAbility, String sourceId) {
        this.sug = sug;
        this.cardAbility = cardAbility;
        this.sourceId = sourceId;
    }
}
