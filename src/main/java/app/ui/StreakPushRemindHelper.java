/*
 * Reads the streak push-reminder config from settings, with a default config built from the values
 * 0, 15 and 15 used as the fallback. A variant above 0 counts as enabled.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.common.experiment.StreaksPushRemindConfig;

public final class StreakPushRemindHelper {

   public static final StreakPushRemindHelper INSTANCE = new StreakPushRemindHelper();
   public static final StreaksPushRemindConfig DEFAULT_CONFIG = new StreaksPushRemindConfig(0, 15, 15);

   public static StreaksPushRemindConfig getConfig() {
      SettingsManager2 settings = SettingsManager2.getPrimaryProvider();
      StreaksPushRemindConfig config = (StreaksPushRemindConfig) settings
         .getValue(StreaksPushRemindConfig.class, DEFAULT_CONFIG, "im_remind_streaks_turn_on_push_notifications", true);
      if (config != null) {
         return config;
      }
      // A null settings value falls back to the same default that was passed as the lookup
      // fallback.
      return DEFAULT_CONFIG;
   }

   public static boolean isVariantEnabled() {
      return getConfig().getVariant() > 0;
   }
}
