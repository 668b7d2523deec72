/*
 * No-argument Kotlin function that returns the default logger bound to the social avatar channel.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class SocialAvatarFlagSupplier extends Lambda implements Function0 {
   public SocialAvatarFlagSupplier() {
      super(0);
   }

   @Override
   public final Object invoke() {
      return ImLogger.DEFAULT.forChannel(LogChannel.SOCIAL_AVATAR);
   }
}
