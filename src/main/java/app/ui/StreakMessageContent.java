/*
 * Wire message carrying one final nested StreakCommandMessage on field tag 200, plus unknown-field
 * bytes kept from decoding. StreakMessageContentAdapter handles the wire format. newBuilder and
 * StreakMessageContentBuilder are used to make modified copies, as redact does.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;

import okio.ByteString;

public final class StreakMessageContent extends Message<StreakMessageContent, StreakMessageContentBuilder> {
   @WireField(adapter = "com.bytedance.im.message.template.proto.StreakCommandMessage#ADAPTER",tag = 200)
   public final StreakCommandMessage streak_cmd;
   public static final ProtoAdapter<StreakMessageContent> ADAPTER = new StreakMessageContentAdapter();
   public static final long serialVersionUID = 0L;

   public int hashCode() {
      int result = this.hashCode;
      // The hash is cached in the inherited field, with 0 meaning not yet computed. Example: an
      // unknown-field hash of 2 and a null streak_cmd give 2*37+0 = 74.
      if(result == 0) {
         result = this.unknownFields().hashCode();
         result = result * 37 + (this.streak_cmd != null?this.streak_cmd.hashCode():0);
         this.hashCode = result;
      }

      return result;
   }

   public StreakMessageContentBuilder newBuilder() {
      StreakMessageContentBuilder builder = new StreakMessageContentBuilder();
      builder.streakCmd = this.streak_cmd;
      builder.addUnknownFields(this.unknownFields());
      return builder;
   }

   public String toString() {
      StringBuilder builder = new StringBuilder();
      if(this.streak_cmd != null) {
         builder.append(", streak_cmd=");
         builder.append(this.streak_cmd);
      }

      // Swaps the leading ", " for the type prefix; with streak_cmd null the output is
      // StreakMessageContent{}.
      builder.replace(0, 2, "StreakMessageContent{");
      builder.append('}');
      return builder.toString();
   }

   public StreakMessageContent(StreakCommandMessage streak_cmd) {
      this(streak_cmd, ByteString.EMPTY);
   }

   public boolean equals(Object other) {
      if(other == this) {
         return true;
      } else if(!(other instanceof StreakMessageContent)) {
         return false;
      } else {
         StreakMessageContent o = (StreakMessageContent)other;
         // Unknown-field bytes are compared first, then the nested commands are passed to
         // ListUtils15.isEqual.
         return this.unknownFields().equals(o.unknownFields()) && ListUtils15.isEqual(this.streak_cmd, o.streak_cmd);
      }
   }

   public StreakMessageContent(StreakCommandMessage streak_cmd, ByteString unknownFields) {
      super(ADAPTER, unknownFields);
      this.streak_cmd = streak_cmd;
   }
}
