/*
 * Converts SongLink objects to and from protobuf bytes with Wire using four string tags. decode
 * fills a new instance, encodedSize sums the byte cost of those tags plus the unknown bytes, and
 * encode writes the fields and then those bytes. All three methods must keep the same tag numbers
 * for the computed size to match the output.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import java.io.IOException;

public final class SongLinkAdapter extends ProtoAdapter<SongLink> {
    public SongLinkAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, SongLink.class);
    }

    @Override public SongLink decode(ProtoReader reader) throws IOException {
      SongLink message = new SongLink();
      long token = reader.beginMessage();
      int tag;
      // Each pass reads one key; nextTag returns -1 at the end of the message, so a message with
      // no fields yields an instance with no field assigned.
      while ((tag = reader.nextTag()) != -1) {
        switch (tag) {
          case 1: message.h5_url = ProtoAdapter.STRING.decode(reader); break;
          case 2: message.partner_name = ProtoAdapter.STRING.decode(reader); break;
          case 3: message.partner_song_id = ProtoAdapter.STRING.decode(reader); break;
          case 4: message.external_song_key = ProtoAdapter.STRING.decode(reader); break;
          default: {
            // Unknown fields are read and dropped.
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            // The raw adapter consumes exactly the value the peeked wire type describes, so later
            // known tags are still found.
            fieldEncoding.rawProtoAdapter().decode(reader);
          }
        }
      }
      reader.endMessage(token);
      return message;
    }

    @Override public int encodedSize(SongLink value) {
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.h5_url)
          + ProtoAdapter.STRING.encodedSizeWithTag(2, value.partner_name)
          + ProtoAdapter.STRING.encodedSizeWithTag(3, value.partner_song_id)
          + ProtoAdapter.STRING.encodedSizeWithTag(4, value.external_song_key)
          + value.unknownFields().size();
    }

    @Override public void encode(ProtoWriter writer, SongLink value) throws IOException {
      // Fields are written in ascending tag order, and encodeWithTag writes nothing for a null
      // value, just as encodedSize counts it as 0.
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.h5_url);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.partner_name);
      ProtoAdapter.STRING.encodeWithTag(writer, 3, value.partner_song_id);
      ProtoAdapter.STRING.encodeWithTag(writer, 4, value.external_song_key);
      // The stored unknown-field bytes are copied out unchanged after the known fields.
      writer.writeBytes(value.unknownFields());
    }
}
