/*
 * Decodes SelectionBar2 messages from protobuf bytes with Wire and computes their encoded size.
 * The message has a title, a selection type, a CardInfo3 logistic area, a LogisticsDescriptionList
 * appendix area and a repeated list of TemplateText2 entries. decode reads tags until nextTag
 * reports the end of the message and then closes it with endMessage. encodedSize sums the same
 * five fields plus the unknown-field bytes.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

public final class SelectionBarAdapter extends ProtoAdapter<SelectionBar2> {
    public SelectionBarAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, SelectionBar2.class);
    }

    @Override
    public final SelectionBar2 decode(ProtoReader protoReader) {
        SelectionBar2 ret = new SelectionBar2();
        long token = protoReader.beginMessage();
        while (true) {
            int tag = protoReader.nextTag();
            if (tag != -1) {
                switch (tag) {
                    case 1:
                        ret.title = ProtoAdapter.STRING.decode(protoReader);
                        break;
                    case 2:
                        ret.selection_type = ProtoAdapter.INT32.decode(protoReader);
                        break;
                    case 3:
                        // Nested messages are decoded by the field type's own ADAPTER, which reads
                        // the length prefix and then the body.
                        ret.logistic_area = CardInfo3.ADAPTER.decode(protoReader);
                        break;
                    case 4:
                        ret.appendix_area = LogisticsDescriptionList.ADAPTER.decode(protoReader);
                        break;
                    case 5:
                        // title_appendix grows by one TemplateText2 for each tag 5 record.
                        ret.title_appendix.add(TemplateText2.ADAPTER.decode(protoReader));
                        break;
                    default:
                        // Other tags are consumed by wire type and discarded.
                        protoReader.peekFieldEncoding().rawProtoAdapter().decode(protoReader);
                        break;
                }
            } else {
                protoReader.endMessage(token);
                return ret;
            }
        }
    }

    @Override
    public final int encodedSize(SelectionBar2 message) {
        // A title of "ab" counts 4 bytes (key, length and two characters), and each TemplateText2
        // adds its own key and length prefix.
        return ProtoAdapter.STRING.encodedSizeWithTag(1, message.title) + ProtoAdapter.INT32.encodedSizeWithTag(2, message.selection_type) + CardInfo3.ADAPTER.encodedSizeWithTag(3, message.logistic_area) + LogisticsDescriptionList.ADAPTER.encodedSizeWithTag(4, message.appendix_area) + TemplateText2.ADAPTER.asRepeated().encodedSizeWithTag(5, message.title_appendix) + message.unknownFields().size();
    }

    // Encoding is not implemented for this message; writes nothing.
    @Override
    public final void encode(ProtoWriter protoWriter, SelectionBar2 message) {
    }
}
