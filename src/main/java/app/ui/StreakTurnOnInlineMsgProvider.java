/*
 * Builds a fake inline message that invites the user to turn on notifications. A string template
 * is formatted with the sender's nickname and two placeholder markers, and a list of templates
 * describes how each marker is rendered. No content is built when the context reference or its
 * referent is missing. The other tracker methods return fixed values: minimum 1, maximum 3,
 * pending 1, and no message types.
 */
package app.ui;

import android.content.Context;

import com.ss.android.ugc.aweme.im.chatroom.api.model.SessionInfo;
import com.ss.android.ugc.aweme.im.common.model.BaseContact;
import com.ss.android.ugc.aweme.im.message.content.FakeMsgContent;
import com.ss.android.ugc.aweme.im.messagelist.api.fake.message.FakeInlineMsgContent;
import com.ss.android.ugc.aweme.im.messagelist.api.fake.message.FakeInlineMsgTemplate;
import com.ss.android.ugc.tiktok.lite.R;

import java.lang.ref.Reference;
import java.util.Arrays;
import java.util.Set;

import kotlin.Pair;

public final class StreakTurnOnInlineMsgProvider implements FakeMessageTracker {

   @Override
   public final FakeMsgContent getFakeContent(ChatMessage2 contactId) {
      Reference reference = contactId.contextRef;
      // The nickname stays null when the session, its sender or the nickname itself is
      // unavailable; format then receives null as its first argument.
      String nickName = null;
      if(reference != null) {
         Context context = (Context)reference.get();
         if(context != null) {
            String turnOnText = context.getString(R.string.t6g);
            String template = context.getString(R.string.t6f);
            SessionInfo sessionInfo = ChatSessionHelper.getSessionInfo(contactId);
            if(sessionInfo != null) {
               BaseContact fromUser = sessionInfo.getSingleChatFromUser();
               if(fromUser != null) {
                  nickName = fromUser.getNickName();
               }
            }

            // The {{s_turnOnNotifications}} and {{s_fireIcon}} markers in the text correspond to
            // the names of the two FakeInlineMsgTemplate entries. The first entry carries the
            // turn-on label and a scene parameter, and the second keeps its marker as text.
            return new FakeInlineMsgContent(4055,
                  ViewUtils5.format(template,
                  Arrays.copyOf(new Object[]{nickName, "{{s_turnOnNotifications}}", "{{s_fireIcon}}"}, 3)),
                  ListBuilders.arrayListOf(new FakeInlineMsgTemplate[]{new FakeInlineMsgTemplate("s_turnOnNotifications",
                  turnOnText, null, 200004, MapBuilders.mapOf(new Pair<>("scene", "enable_streak_notification"))),
                  new FakeInlineMsgTemplate("s_fireIcon", "{{s_fireIcon}}", null, 200002, null)}), null, 8, null);
         }
      }

      return null;
   }

   @Override
   public final int getMaxCount() {
      return 3;
   }

   @Override
   public final int getMinCount() {
      return 1;
   }

   @Override
   public final Set<Integer> getMessageTypes() {
      return null;
   }

   @Override
   public final boolean isFakeMessage(ChatMessage2 cmd) {
      return false;
   }

   @Override
   public final void bindMessage(ChatMessage2 message, ChatMessage4 realMsgId) {
   }

   @Override
   public final int getPendingCount() {
      return 1;
   }

   @Override
   public final void reset() {
   }
}
