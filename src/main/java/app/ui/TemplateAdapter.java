/*
 * Sizes and decodes Template messages: tag 1 template, 2 one TemplateData entry, 3 text_style, 4
 * scene, 5 name, 6 link. decode writes straight into a new Template and hands nested entries to
 * TemplateData.ADAPTER and the style to TextStyle.ADAPTER. It returns the Template once the reader
 * reports the end of the message.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class TemplateAdapter extends ProtoAdapter {
    public TemplateAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, Template.class);
    }

    public final int encodedSize(Object obj) {
        Template template = (Template) obj;
        // Each data_list element is sized as its own tag-2 record; null fields and an empty list
        // add 0. E.g. two entries of 10 encoded bytes add 2×(1 tag byte + 1 length byte + 10) =
        // 24.
        return ProtoAdapter.STRING.encodedSizeWithTag(1, template.template) + TemplateData.ADAPTER.asRepeated().encodedSizeWithTag(2, template.data_list) + TextStyle.ADAPTER.encodedSizeWithTag(3, template.text_style) + ProtoAdapter.STRING.encodedSizeWithTag(4, template.scene) + ProtoAdapter.STRING.encodedSizeWithTag(5, template.name) + ProtoAdapter.STRING.encodedSizeWithTag(6, template.link) + template.unknownFields().size();
    }

    public final Object decode(ProtoReader protoReader) throws IOException {
        Template template = new Template();
        long token = protoReader.beginMessage();
        while (true) {
            int nextTag = protoReader.nextTag();
            if (nextTag == -1) {
                protoReader.endMessage(token);
                return template;
            } else if (nextTag != 1) {
                if (nextTag != 2) {
                    if (nextTag != 3) {
                        if (nextTag != 4) {
                            // Tags 5 and 6 and every unrecognized tag reach this switch only after
                            // the if chain has ruled out 1 to 4.
                            switch (nextTag) {
                                case 5:
                                    template.name = (String) ProtoAdapter.STRING.decode(protoReader);
                                    break;
                                case 6:
                                    template.link = (String) ProtoAdapter.STRING.decode(protoReader);
                                    break;
                                default:
                                    // Unrecognized fields are read and thrown away, so they do not
                                    // stay on the Template.
                                    protoReader.peekFieldEncoding().rawProtoAdapter().decode(protoReader);
                                    break;
                            }
                        } else {
                            template.scene = (String) ProtoAdapter.STRING.decode(protoReader);
                        }
                    } else {
                        // A repeated tag 3 replaces the earlier style rather than merging with it.
                        template.text_style = (TextStyle) TextStyle.ADAPTER.decode(protoReader);
                    }
                } else {
                    // Entries keep the order in which they appear on the wire.
                    template.data_list.add((TemplateData) TemplateData.ADAPTER.decode(protoReader));
                }
            } else {
                template.template = (String) ProtoAdapter.STRING.decode(protoReader);
            }
        }
    }

    public final void encode(ProtoWriter protoWriter, Object obj) {}
}
