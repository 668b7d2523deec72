/*
 * Card data holding a card ability, a user list and a base height. The message id follows ability,
 * message data, message and msgId in turn. It returns an empty string as soon as any of these is
 * null. The card height adds the markdown line height to the base height.
 */
package app.ui;

import com.ss.android.ugc.aweme.tako.botpage.cards.ability.TakoCardAbility;
import com.ss.android.ugc.aweme.tako.ccl.model.api.Message;
import com.ss.android.ugc.aweme.tako.ccl.model.api.TakoUserItem;

import java.util.List;

public final class TakoCardUserData implements TakoCardTags, LiveMessageMarker {
    public final TakoCardAbility cardAbility;
    public final int baseHeight;
    public final List<TakoUserItem> userList;

    public TakoCardUserData(TakoCardAbility takoCardAbility, List<TakoUserItem> list, int i) {
        this.cardAbility = takoCardAbility;
        this.userList = list;
        this.baseHeight = i;
    }

    @Override // TakoCardTags
    public final List<TakoUserItem> getUserList() {
        return this.userList;
    }

    @Override // LiveMessageMarker
    public final String getMessageId() {
        Message message;
        String msgId;
        CardMessageData messageData;
        TakoCardAbility takoCardAbility = this.cardAbility;
        return (takoCardAbility == null || (messageData = takoCardAbility.getMessageData()) == null || (message = messageData.message) == null || (msgId = message.msgId) == null) ? "" : msgId;
    }

    @Override // TakoCardTags
    public final Integer getCardHeight() {
        // The line height is read on every call, so a base height of 120 with a line height of 20
        // gives 140.
        return Integer.valueOf(this.baseHeight + TakoMarkdownStyles.getLineHeight());
    }
}
