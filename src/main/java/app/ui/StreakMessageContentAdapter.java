package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

/**
 * Reads and writes StreakMessageContent as protobuf, delegating the single tag-200 field to
 * StreakCommandMessage.ADAPTER and keeping any other tags as unknown fields.
 */
public final class StreakMessageContentAdapter extends ProtoAdapter<StreakMessageContent> {
   public StreakMessageContentAdapter() {
      super(FieldEncoding.LENGTH_DELIMITED, StreakMessageContent.class);
   }

   public final int encodedSize(StreakMessageContent value) {
      // Tag 200 needs a two-byte tag varint, since (200 << 3) | 2 = 1602 exceeds 127; a null
      // streak_cmd adds 0.
      return StreakCommandMessage.ADAPTER.encodedSizeWithTag(200, value.streak_cmd) + value.unknownFields().size();
   }

   public final void encode(ProtoWriter writer, StreakMessageContent value) throws IOException {
      StreakCommandMessage.ADAPTER.encodeWithTag(writer, 200, value.streak_cmd);
      writer.writeBytes(value.unknownFields());
   }

   /**
    * Redacts the nested command through its own adapter when it is present, then drops unknown
    * fields and returns a new message.
    */
   public final StreakMessageContent redact(StreakMessageContent value) {
      StreakMessageContentBuilder builder = value.newBuilder();
      if(builder.streakCmd != null) {
         builder.streakCmd = StreakCommandMessage.ADAPTER.redact(builder.streakCmd);
      }

      builder.clearUnknownFields();
      return builder.build();
   }

   public final StreakMessageContent decode(ProtoReader reader) throws IOException {
      StreakMessageContentBuilder builder = new StreakMessageContentBuilder();
      long token = reader.beginMessage();

      while(true) {
         int tag = reader.nextTag();
         if(tag == -1) {
            reader.endMessage(token);
            return builder.build();
         }

         // Any tag other than 200 is read by the raw adapter for its wire type and kept on the
         // builder so that encode writes it back.
         if(tag != 200) {
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
         } else {
            builder.streakCmd = StreakCommandMessage.ADAPTER.decode(reader);
         }
      }
   }
}
