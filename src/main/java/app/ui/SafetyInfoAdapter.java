/*
 * Reads a ProductSafetyModule2 from protobuf bytes and measures its encoded size through Wire.
 * Tags 2 and 4 repeat. Each tag-2 entry decodes one Icon3 through its adapter into safety_icons,
 * and each tag-4 entry adds one string to safety_texts. The other four tags are single strings,
 * where the last occurrence wins.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

public final class SafetyInfoAdapter extends ProtoAdapter {
    public SafetyInfoAdapter() {
        // Binds this adapter to ProductSafetyModule2 as a length-delimited message type.
        super(FieldEncoding.LENGTH_DELIMITED, ProductSafetyModule2.class);
    }

    @Override
    public final Object decode(ProtoReader protoReader) {
        ProductSafetyModule2 productSafetyModule2 = new ProductSafetyModule2();
        long beginMessage = protoReader.beginMessage();
        while (true) {
            int nextTag = protoReader.nextTag();
            if (nextTag != -1) {
                switch (nextTag) {
                    case 1:
                        productSafetyModule2.title = ProtoAdapter.STRING.decode(protoReader);
                        break;
                    case 2:
                        // Each icon is a separate nested message, appended in wire order. The list
                        // must already be non-null on a new ProductSafetyModule2.
                        productSafetyModule2.safety_icons.add(Icon3.ADAPTER.decode(protoReader));
                        break;
                    case 3:
                        productSafetyModule2.sub_title = ProtoAdapter.STRING.decode(protoReader);
                        break;
                    case 4:
                        // Each tag-4 occurrence adds exactly one text, in order. An empty string
                        // is still kept as an element.
                        productSafetyModule2.safety_texts.add(ProtoAdapter.STRING.decode(protoReader));
                        break;
                    case 5:
                        productSafetyModule2.disclaimer_text = ProtoAdapter.STRING.decode(protoReader);
                        break;
                    case 6:
                        productSafetyModule2.schema = ProtoAdapter.STRING.decode(protoReader);
                        break;
                    default:
                        // Tags outside 1 to 6 are read by their wire type and discarded.
                        protoReader.peekFieldEncoding().rawProtoAdapter().decode(protoReader);
                        break;
                }
            } else {
                protoReader.endMessage(beginMessage);
                return productSafetyModule2;
            }
        }
    }

    @Override
    public final void encode(ProtoWriter protoWriter, Object obj) {
    }

    @Override
    public final int encodedSize(Object obj) {
        ProductSafetyModule2 productSafetyModule2 = (ProductSafetyModule2) obj;
        ProtoAdapter<String> protoAdapter = ProtoAdapter.STRING;
        // Repeated strings are sized per element: safety_texts ["a", "bc"] under tag 4 is (1+1+1)
        // + (1+1+2) = 7 bytes. Icons are sized the same way, each with its own Icon3 body length.
        return productSafetyModule2.unknownFields().size() + protoAdapter.encodedSizeWithTag(6, productSafetyModule2.schema) + protoAdapter.encodedSizeWithTag(5, productSafetyModule2.disclaimer_text) + protoAdapter.asRepeated().encodedSizeWithTag(4, productSafetyModule2.safety_texts) + protoAdapter.encodedSizeWithTag(3, productSafetyModule2.sub_title) + Icon3.ADAPTER.asRepeated().encodedSizeWithTag(2, productSafetyModule2.safety_icons) + protoAdapter.encodedSizeWithTag(1, productSafetyModule2.title);
    }
}
