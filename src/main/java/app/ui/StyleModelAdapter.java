/*
 * Converts StyleModel objects to and from protobuf bytes with Wire using five string tags. decode
 * fills a new instance, encodedSize predicts the byte length, and encode writes the same fields in
 * tag order followed by the stored unknown bytes. The tag lists in all three methods must agree,
 * or a length prefix taken from encodedSize will not match what encode writes.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import java.io.IOException;

public final class StyleModelAdapter extends ProtoAdapter<StyleModel> {
    public StyleModelAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, StyleModel.class);
    }

    @Override public StyleModel decode(ProtoReader reader) throws IOException {
      // Each call builds its own instance, and the adapter keeps no fields, so one adapter can
      // serve any number of calls.
      StyleModel message = new StyleModel();
      long token = reader.beginMessage();
      int tag;
      while ((tag = reader.nextTag()) != -1) {
        switch (tag) {
          case 1: message.text = ProtoAdapter.STRING.decode(reader); break;
          case 2: message.prompt_type = ProtoAdapter.STRING.decode(reader); break;
          case 3: message.model_prompt = ProtoAdapter.STRING.decode(reader); break;
          case 4: message.model_key = ProtoAdapter.STRING.decode(reader); break;
          case 5: message.style_image_url = ProtoAdapter.STRING.decode(reader); break;
          default: {
            // Unknown fields are read and dropped.
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            fieldEncoding.rawProtoAdapter().decode(reader);
          }
        }
      }
      reader.endMessage(token);
      return message;
    }

    @Override public int encodedSize(StyleModel value) {
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.text)
          + ProtoAdapter.STRING.encodedSizeWithTag(2, value.prompt_type)
          + ProtoAdapter.STRING.encodedSizeWithTag(3, value.model_prompt)
          + ProtoAdapter.STRING.encodedSizeWithTag(4, value.model_key)
          + ProtoAdapter.STRING.encodedSizeWithTag(5, value.style_image_url)
          + value.unknownFields().size();
    }

    @Override public void encode(ProtoWriter writer, StyleModel value) throws IOException {
      // A null field is skipped by encodeWithTag, and the remaining fields follow in ascending tag
      // order.
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.text);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.prompt_type);
      ProtoAdapter.STRING.encodeWithTag(writer, 3, value.model_prompt);
      ProtoAdapter.STRING.encodeWithTag(writer, 4, value.model_key);
      ProtoAdapter.STRING.encodeWithTag(writer, 5, value.style_image_url);
      // The unknown bytes are appended last and unchanged, which matches the final term of
      // encodedSize.
      writer.writeBytes(value.unknownFields());
    }
}
