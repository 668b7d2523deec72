/*
 * Sizes, writes and reads StrippedMusicList, whose only known field is tag 1: a repeated
 * StrippedMusic handled by StrippedMusic.ADAPTER.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class StrippedMusicListAdapter extends ProtoAdapter<StrippedMusicList> {
   public StrippedMusicListAdapter() {
      super(FieldEncoding.LENGTH_DELIMITED, StrippedMusicList.class);
   }

   public int encodedSize(StrippedMusicList value) {
      // The size is summed per element as tag byte, length prefix and body. An empty list adds 0,
      // and unknownFields adds its byte count.
      int musicListSize = StrippedMusic.ADAPTER.asRepeated().encodedSizeWithTag(1, value.stripped_music_list);
      return musicListSize + value.unknownFields().size();
   }

   public void encode(ProtoWriter writer, StrippedMusicList value) throws IOException {
      // Each element becomes its own tag-1 record in list order, followed by the unknown-field
      // bytes. Decode reads the records back in the same order by appending them.
      StrippedMusic.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.stripped_music_list);
      writer.writeBytes(value.unknownFields());
   }

   public StrippedMusicList decode(ProtoReader reader) throws IOException {
      StrippedMusicList message = new StrippedMusicList();
      // The token from beginMessage is handed back to endMessage on the -1 exit. This keeps a list
      // nested inside another message within its own length.
      long token = reader.beginMessage();

      while(true) {
         int tag = reader.nextTag();
         if (tag == -1) {
            reader.endMessage(token);
            return message;
         }

         if (tag != 1) {
            // Unknown fields are read and dropped.
            FieldEncoding encoding = reader.peekFieldEncoding();
            encoding.rawProtoAdapter().decode(reader);
         } else {
            message.stripped_music_list.add(StrippedMusic.ADAPTER.decode(reader));
         }
      }
   }
}
