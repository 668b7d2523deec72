/*
 * Builds the four-entry analytics map for a chat session from SessionInfo: chat type, conversation
 * id, peer user id, and the peer's follow status as relation tag.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.chatroom.api.model.SessionInfo;
import com.ss.android.ugc.aweme.im.contacts.api.model.IMUser;

import java.util.Map;

import kotlin.Pair;

/** Builds analytics parameters from SessionInfo. */
public final class SessionAnalyticsParams {

  /**
   * Build analytics parameters map from session info.
   *
   * @param sessionInfo The session information
   * @return Map containing analytics parameters (chat_type, conversation_id, to_user_id, relation_tag)
   */
  public static Map buildSessionParams(SessionInfo sessionInfo) {
    boolean isSingleChat = sessionInfo.isSingleChat();

    // Single chats are checked first, so "private" wins; a session that is neither single nor
    // group gets an empty chat_type.
    String chatType = isSingleChat ? "private" : (sessionInfo.isGroupChat() ? "group" : "");

    IMUser singleChatFromUser = sessionInfo.getSingleChatFromUser();

    String conversationId = sessionInfo.getConversationId();
    String toUserId = sessionInfo.getSingleChatFromUserId();
    // Only to_user_id gets an empty-string fallback; conversation_id is passed on as returned,
    // even if null.
    if (toUserId == null) {
      toUserId = "";
    }

    String relationTag = "";
    if (singleChatFromUser != null) {
      int followStatus = singleChatFromUser.getFollowStatus();
      // relation_tag is the follow status written in decimal, so status 2 becomes "2"; without a
      // peer user it stays empty.
      String followStatusStr = Integer.valueOf(followStatus).toString();
      relationTag = followStatusStr;
      if (relationTag == null) {
        relationTag = "";
      }
    }

    Pair[] pairs = {
      new Pair("chat_type", chatType),
      new Pair("conversation_id", conversationId),
      new Pair("to_user_id", toUserId),
      new Pair("relation_tag", relationTag)
    };

    return MapUtilsKt.mapOfPairs(pairs);
  }
}
