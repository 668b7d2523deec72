/*
 * Builds the parameter map for a streak event about a chat message: the entry point and method,
 * whether the message is a chatbot reply, and the message's type, conversation and id.
 */
package app.ui;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public final class StreakParamsBuilder {
    public static final int VERSION = 0;

    public static Map buildParams(ChatMessage4 message, String enterFrom, String enterMethod) {
        // A LinkedHashMap keeps the keys in the order they are put.
        HashMap<String, Object> map = new LinkedHashMap<>();
        map.put("enter_from", enterFrom);
        map.put("enter_method", enterMethod);
        // Chatbot replies are marked "ai_chatbot", and every other message gets an empty source.
        String source = AIMessageHelper.isChatbotReply(message) ? "ai_chatbot" : "";
        map.put("source", source);
        map.put("msg_type", String.valueOf(message.getMsgType()));
        map.put("conversation_id", String.valueOf(message.getConversationShortId()));
        map.put("msg_id", String.valueOf(message.getMsgId()));
        return map;
    }
}
