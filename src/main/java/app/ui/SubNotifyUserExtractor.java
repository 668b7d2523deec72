/*
 * Singleton filter for SubNotifyMessage that takes the user from the message and uses
 * exhibitionType to decide inline display and highlighting.
 */
package app.ui;

import com.bytedance.android.live.base.model.user.User;
import com.bytedance.android.livesdk.model.message.SubNotifyMessage;

public final class SubNotifyUserExtractor extends PublicScreenMessageFilter {
   public static final SubNotifyUserExtractor INSTANCE = new SubNotifyUserExtractor();

   @Override
   public final User extractUser(User user, Object message) {
      return ((SubNotifyMessage)message).user;
   }

   @Override
   public final boolean isShownInline(BaseMessage message, boolean expanded) {
      return ((SubNotifyMessage)message).exhibitionType < 2;
   }

   @Override
   public final boolean isHighlighted(BaseMessage message) {
      return ((SubNotifyMessage)message).exhibitionType == 1;
   }
}
