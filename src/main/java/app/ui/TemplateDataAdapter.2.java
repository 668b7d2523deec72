/*
 * Sizes and decodes TemplateData messages with one switch over tags 1 to 6: data, type as int32,
 * time_format, link, style through TextStyle.ADAPTER, and name. Values go straight into a new
 * TemplateData, and a later occurrence of a tag overwrites an earlier one. The message is returned
 * when nextTag reports the end.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class TemplateDataAdapter extends ProtoAdapter {
    public TemplateDataAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, TemplateData.class);
    }

    public final int encodedSize(Object obj) {
        TemplateData templateData = (TemplateData) obj;
        // type is sized as INT32, so a negative value takes the full ten-byte varint; e.g. type 1
        // costs 2 bytes with its tag, while type -1 costs 11.
        return ProtoAdapter.STRING.encodedSizeWithTag(1, templateData.data) + ProtoAdapter.INT32.encodedSizeWithTag(2, templateData.type) + ProtoAdapter.STRING.encodedSizeWithTag(3, templateData.time_format) + ProtoAdapter.STRING.encodedSizeWithTag(4, templateData.link) + TextStyle.ADAPTER.encodedSizeWithTag(5, templateData.style) + ProtoAdapter.STRING.encodedSizeWithTag(6, templateData.name) + templateData.unknownFields().size();
    }

    public final Object decode(ProtoReader protoReader) throws IOException {
        TemplateData templateData = new TemplateData();
        long token = protoReader.beginMessage();
        while (true) {
            int nextTag = protoReader.nextTag();
            // -1 signals that this message's declared length has been read.
            if (nextTag == -1) {
                protoReader.endMessage(token);
                return templateData;
            }
            switch (nextTag) {
                case 1:
                    templateData.data = (String) ProtoAdapter.STRING.decode(protoReader);
                    break;
                case 2:
                    templateData.type = (Integer) ProtoAdapter.INT32.decode(protoReader);
                    break;
                case 3:
                    templateData.time_format = (String) ProtoAdapter.STRING.decode(protoReader);
                    break;
                case 4:
                    templateData.link = (String) ProtoAdapter.STRING.decode(protoReader);
                    break;
                case 5:
                    templateData.style = (TextStyle) TextStyle.ADAPTER.decode(protoReader);
                    break;
                case 6:
                    templateData.name = (String) ProtoAdapter.STRING.decode(protoReader);
                    break;
                default:
                    // Skips fields with no mapping here; their bytes are not kept.
                    protoReader.peekFieldEncoding().rawProtoAdapter().decode(protoReader);
                    break;
            }
        }
    }

    public final void encode(ProtoWriter protoWriter, Object obj) {}
}
