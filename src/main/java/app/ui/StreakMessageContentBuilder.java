package app.ui;

import com.squareup.wire.Message;

/**
 * Holds the nested streak command and unknown fields during decode or redact; build wraps them in
 * a new StreakMessageContent.
 */
public final class StreakMessageContentBuilder extends Message.Builder<StreakMessageContent, StreakMessageContentBuilder> {
   public StreakCommandMessage streakCmd;

   public final StreakMessageContent build() {
      return new StreakMessageContent(this.streakCmd, this.buildUnknownFields());
   }
}
