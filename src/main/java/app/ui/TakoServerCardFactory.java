/*
 * Picks the server-card protocol for a message list entry. Anything other than a ServerMessage2
 * yields null. A non-special message sent by the local user gets the default send protocol.
 * Otherwise the default answer protocol is returned if it matches, or null if it does not. Both
 * protocol objects are created on every call, before the type check.
 */
package app.ui;

import com.ss.android.ugc.aweme.tako.arch.protocol.ITakoServerCardProtocol;
import com.ss.android.ugc.aweme.tako.botpage.cards.default_.TakoDefaultAnswerProtocol;
import com.ss.android.ugc.aweme.tako.botpage.cards.default_.TakoDefaultSendProtocol;

public final class TakoServerCardFactory {
    public static final ITakoServerCardProtocol createServerProtocol(MessageListState request) {
        var sendProtocol = new TakoDefaultSendProtocol();
        var answerProtocol = new TakoDefaultAnswerProtocol();

        if (!(request instanceof ServerMessage2)) {
            return null;
        }

        var serverMessage = (ServerMessage2) request;

        if (!TakoMessageKt.isSpecialState(serverMessage.message) && serverMessage.message.sender.isSelf) {
            return sendProtocol;
        }

        if (answerProtocol.isMatching(serverMessage)) {
            return answerProtocol;
        }

        return null;
    }
}
