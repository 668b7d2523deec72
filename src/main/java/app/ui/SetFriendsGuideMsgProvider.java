/*
 * Fake inline message provider whose content depends on the chatroom feature check: with it on,
 * the hint uses {{s_setFriends}} and a template keyed s_setFriends; with it off, {{1}} and key 1.
 * bindMessage reports each display to the state store, isFakeMessage always answers false, and
 * counts are fixed at minimum 2, maximum 3, pending 1.
 */
package app.ui;

import android.content.Context;

import com.ss.android.ugc.aweme.im.message.content.FakeMsgContent;
import com.ss.android.ugc.aweme.im.messagelist.api.fake.message.FakeInlineMsgContent;
import com.ss.android.ugc.aweme.im.messagelist.api.fake.message.FakeInlineMsgTemplate;
import com.ss.android.ugc.tiktok.lite.R;

import java.lang.ref.Reference;
import java.util.Collections;
import java.util.List;
import java.util.Set;

public final class SetFriendsGuideMsgProvider implements FakeMessageTracker {
   @Override
   public final FakeMsgContent buildContent(PromptContext promptContext) {
      Reference contextRef = promptContext.contextRef;
      // A null reference or a cleared Context throws IllegalArgumentException, and no fallback
      // content is built.
      if (contextRef != null) {
         Context context = (Context) contextRef.get();
         if (context != null) {
            String hint = ChatroomFeatureChecker.isChatroomFeatureEnabled() ? context.getString(R.string.dxo, "{{s_setFriends}}") : context.getString(R.string.gcr, "{{1}}");
            FakeInlineMsgTemplate template = ChatroomFeatureChecker.isChatroomFeatureEnabled() ? new FakeInlineMsgTemplate("s_setFriends", context.getString(R.string.dxp), null, 29, null) : new FakeInlineMsgTemplate("1", context.getString(R.string.gcs), null, 29, null);
            List templates = Collections.singletonList(template);
            return new FakeInlineMsgContent(4043, hint, templates, null, 8, null);
         }
      }
      throw new IllegalArgumentException("Required value was null.");
   }

   @Override
   public final void bindMessage(PromptContext promptContext, ChatMessage message) {
      // Each bindMessage call makes one incrementDisplayCount call with the message's conversation
      // ID.
      IMAlveVexApiProvider.get().getStateStore().incrementDisplayCount(message.getConversationId());
   }

   @Override
   public final boolean isFakeMessage(PromptContext promptContext) {
      return false;
   }

   @Override
   public final Set<Integer> getSupportedTypes() {
      // Returns null, not an empty set, so callers must check for null.
      return null;
   }

   @Override
   public final int getMinCount() {
      return 2;
   }

   @Override
   public final int getMaxCount() {
      return 3;
   }

   @Override
   public final int getPendingCount() {
      return 1;
   }

   @Override
   public final void release() {
   }
}
