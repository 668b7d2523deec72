/*
 * Builds a social_avatar_save_error event from the save outcome, the message text, the log id and
 * two flags, then sends it through EventReporter.trackEventAll.
 */
package app.ui;

public final class SocialAvatarSaveErrorLogger {
   public static final SocialAvatarSaveErrorLogger INSTANCE;

   public static void logSaveError(Boolean fetchSuccess, String text, String logId, boolean isExitClicked, boolean isFirstAvatar) {
      ParamsBuilder builder = new ParamsBuilder();
      builder.putSanitized("extra_message", text);
      builder.putObject(isFirstAvatar, "is_first_avatar");
      // String.valueOf on a null Boolean gives the text "null", so a missing fetch result is still
      // reported.
      builder.putSanitized("fetch_success", String.valueOf(fetchSuccess));
      builder.putObject(isExitClicked, "is_exit_clicked");
      builder.putSanitized("log_id", logId);
      EventReporter.trackEventAll("social_avatar_save_error", builder.params);
   }

   static {
      SocialAvatarSaveErrorLogger instance = new SocialAvatarSaveErrorLogger();
      INSTANCE = instance;
   }
}
