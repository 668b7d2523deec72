/*
 * Singleton filter for ScreenMessage that takes the user from the message's userInfo field instead
 * of the user it is given.
 */
package app.ui;

import com.bytedance.android.live.base.model.user.User;
import com.bytedance.android.livesdk.model.message.ScreenMessage;

public final class ScreenUserExtractor extends PublicScreenMessageFilter<ScreenMessage> {
   public static final ScreenUserExtractor INSTANCE = new ScreenUserExtractor();

   @Override
   public final User extractUser(User user, Object message) {
      return ((ScreenMessage)message).userInfo;
   }
}
