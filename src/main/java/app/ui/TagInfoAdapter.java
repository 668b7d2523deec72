/*
 * Sizes and decodes PropertyTag messages in the protobuf wire format using Wire. Tags 1 and 4 are
 * nested TemplateText2 messages and tag 2 is a nested CouponColor message, each handled by that
 * type's shared ADAPTER; the other fields are strings and one INT32. decode builds a new
 * PropertyTag and sets fields as their tags appear until the message ends.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class TagInfoAdapter extends ProtoAdapter {
    public TagInfoAdapter() {
        // Length-delimited registration lets other messages nest PropertyTag behind a byte-length
        // prefix.
        super(FieldEncoding.LENGTH_DELIMITED, PropertyTag.class);
    }

    @Override
    public final int encodedSize(Object propertyTag) {
        PropertyTag propertyTag2 = (PropertyTag) propertyTag;
        // Nested messages are sized as key + length prefix + their own encodedSize, so a text
        // whose body is 10 bytes costs 1 + 1 + 10 = 12 at tag 1. Null fields add 0.
        return TemplateText2.ADAPTER.encodedSizeWithTag(1, propertyTag2.text) + CouponColor.ADAPTER.encodedSizeWithTag(2, propertyTag2.background_color) + ProtoAdapter.STRING.encodedSizeWithTag(3, propertyTag2.da_info) + TemplateText2.ADAPTER.encodedSizeWithTag(4, propertyTag2.description_text) + ProtoAdapter.INT32.encodedSizeWithTag(5, propertyTag2.style) + ProtoAdapter.STRING.encodedSizeWithTag(6, propertyTag2.tag_name) + ProtoAdapter.STRING.encodedSizeWithTag(7, propertyTag2.tag_value) + ProtoAdapter.STRING.encodedSizeWithTag(8, propertyTag2.description_text_plain) + ProtoAdapter.STRING.encodedSizeWithTag(9, propertyTag2.description_schema) + propertyTag2.unknownFields().size();
    }

    @Override
    public final void encode(ProtoWriter protoWriter, Object obj) {
    }

    @Override
    public final Object decode(ProtoReader protoReader) throws IOException {
        PropertyTag propertyTag = new PropertyTag();
        // Paired with endMessage below so the outer reader limit is restored.
        long beginMessage = protoReader.beginMessage();
        while (true) {
            int nextTag = protoReader.nextTag();
            if (nextTag != -1) {
                switch (nextTag) {
                    case 1:
                        // text and description_text use the same adapter type but are separate
                        // fields at tags 1 and 4.
                        propertyTag.text = TemplateText2.ADAPTER.decode(protoReader);
                        break;
                    case 2:
                        propertyTag.background_color = CouponColor.ADAPTER.decode(protoReader);
                        break;
                    case 3:
                        propertyTag.da_info = ProtoAdapter.STRING.decode(protoReader);
                        break;
                    case 4:
                        propertyTag.description_text = TemplateText2.ADAPTER.decode(protoReader);
                        break;
                    case 5:
                        propertyTag.style = ProtoAdapter.INT32.decode(protoReader);
                        break;
                    case 6:
                        propertyTag.tag_name = ProtoAdapter.STRING.decode(protoReader);
                        break;
                    case 7:
                        propertyTag.tag_value = ProtoAdapter.STRING.decode(protoReader);
                        break;
                    case 8:
                        propertyTag.description_text_plain = ProtoAdapter.STRING.decode(protoReader);
                        break;
                    case 9:
                        propertyTag.description_schema = ProtoAdapter.STRING.decode(protoReader);
                        break;
                    default:
                        // Unmapped tags are read and thrown away, so they do not reach the
                        // result's unknown fields.
                        protoReader.peekFieldEncoding().rawProtoAdapter().decode(protoReader);
                        break;
                }
            } else {
                protoReader.endMessage(beginMessage);
                return propertyTag;
            }
        }
    }
}
