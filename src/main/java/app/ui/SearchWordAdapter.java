/*
 * Maps a HotWord message to and from protobuf bytes through Wire's ProtoAdapter. Tags 1 to 3 are
 * strings, and tag 4 is a nested message handed to SearchWords.ADAPTER. decode fills a fresh
 * HotWord, encode writes the fields in tag order followed by unknownFields, and encodedSize totals
 * the same parts so that a length prefix taken from it matches the written bytes.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import java.io.IOException;

public final class SearchWordAdapter extends ProtoAdapter<HotWord> {
  public SearchWordAdapter() {
    super(FieldEncoding.LENGTH_DELIMITED, HotWord.class);
  }

  @Override
  public HotWord decode(ProtoReader reader) throws IOException {
    HotWord value = new HotWord();
    long token = reader.beginMessage();
    for (int tag; (tag = reader.nextTag()) != -1;) {
      switch (tag) {
        case 1: {
          value.word = ProtoAdapter.STRING.decode(reader);
          break;
        }
        case 2: {
          value.word_id = ProtoAdapter.STRING.decode(reader);
          break;
        }
        case 3: {
          value.info = ProtoAdapter.STRING.decode(reader);
          break;
        }
        case 4: {
          // The nested word_record is decoded in full, and a repeated tag 4 replaces the earlier
          // value rather than merging with it.
          value.word_record = SearchWords.ADAPTER.decode(reader);
          break;
        }
        default: {
          FieldEncoding fieldEncoding = reader.peekFieldEncoding();
          fieldEncoding.rawProtoAdapter().decode(reader);
          break;
        }
      }
    }
    reader.endMessage(token);
    return value;
  }

  @Override
  public int encodedSize(HotWord value) {
    return ProtoAdapter.STRING.encodedSizeWithTag(1, value.word)
        + ProtoAdapter.STRING.encodedSizeWithTag(2, value.word_id)
        + ProtoAdapter.STRING.encodedSizeWithTag(3, value.info)
        + SearchWords.ADAPTER.encodedSizeWithTag(4, value.word_record) + value.unknownFields().size();
  }

  @Override
  public void encode(ProtoWriter writer, HotWord value) throws IOException {
    ProtoAdapter.STRING.encodeWithTag(writer, 1, value.word);
    ProtoAdapter.STRING.encodeWithTag(writer, 2, value.word_id);
    ProtoAdapter.STRING.encodeWithTag(writer, 3, value.info);
    SearchWords.ADAPTER.encodeWithTag(writer, 4, value.word_record);
    // The unknown bytes are written as they are stored, without being tagged again.
    writer.writeBytes(value.unknownFields());
  }

}
