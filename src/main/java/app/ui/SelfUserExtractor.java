/*
 * Singleton filter that credits messages to the user passed in, never collapses them, and lets
 * them be closed only when the context is not hideable.
 */
package app.ui;

import com.bytedance.android.live.base.model.user.User;

public final class SelfUserExtractor extends PublicScreenMessageFilter {
   public static final SelfUserExtractor INSTANCE = new SelfUserExtractor();

   @Override
   public final User extractUser(User user, Object message) {
      return user;
   }

   @Override
   public final boolean isCollapsible(MessageContext context, BaseMessage message) {
      return false;
   }

   @Override
   public final boolean isCloseable(MessageContext context, BaseMessage message) {
      return !context.hideable;
   }
}
