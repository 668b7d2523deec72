/*
 * Declares the sendGameScoreToFriend bridge call with its six parameter keys and SendScoreResult
 * as its result type, fixing the name and private access. Unlike the other declarations, its
 * annotation lists no result keys.
 */
package app.ui;

import java.util.Map;

import kotlin.Pair;

public abstract class SendGameScoreMethod extends BaseBridgeMethod<SendGameScoreParams, SendScoreResult> {
    @BridgeMethod(name = "sendGameScoreToFriend", params = {"conversationId", "score", "gameId", "uidList", "emojiText", "emojiType"})
    public final String name = "sendGameScoreToFriend";
    public final AccessLevel access = AccessLevel.PRIVATE;
    public static final Map<String, Object> extras = MapUtils.mapOf(new Pair<>("TicketID", "38892"));

    @Override
    public final AccessLevel getAccess() {
        return this.access;
    }

    @Override
    public final String getName() {
        return this.name;
    }
}
