/*
 * Reads and sizes SalesInfo messages in protobuf wire format. decode fills sales_text,
 * sales_specification_schema and sales_text_ec_richtext from tags 2, 3 and 4, and encodedSize uses
 * the same numbers.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

public final class SalesInfoAdapter extends ProtoAdapter<SalesInfo> {
    public SalesInfoAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, SalesInfo.class);
    }

    @Override // com.squareup.wire.ProtoAdapter
    public void encode(ProtoWriter protoWriter, SalesInfo salesInfo) {
    }

    @Override // com.squareup.wire.ProtoAdapter
    public int encodedSize(SalesInfo salesInfo) {
        int i;
        // Numbering starts at 2; null fields add 0, so an empty SalesInfo sizes to just its
        // unknown-field bytes.
        int encodedSizeWithTag = LinkRichTextProto.ADAPTER.encodedSizeWithTag(2, salesInfo.sales_text) + ProtoAdapter.STRING.encodedSizeWithTag(3, salesInfo.sales_specification_schema) + TemplateText2.ADAPTER.encodedSizeWithTag(4, salesInfo.sales_text_ec_richtext);
        i = salesInfo.unknownFields().size();
        return encodedSizeWithTag + i;
    }

    @Override // com.squareup.wire.ProtoAdapter
    public SalesInfo decode(ProtoReader protoReader) {
        SalesInfo salesInfo = new SalesInfo();
        long jBeginMessage = protoReader.beginMessage();
        while (true) {
            int iNextTag = protoReader.nextTag();
            // nextTag returns -1 once this message's bytes are used up, which ends the loop.
            if (iNextTag == -1) {
                break;
            }
            if (iNextTag == 2) {
                salesInfo.sales_text = LinkRichTextProto.ADAPTER.decode(protoReader);
            } else if (iNextTag == 3) {
                salesInfo.sales_specification_schema = ProtoAdapter.STRING.decode(protoReader);
            } else if (iNextTag != 4) {
                // Any other tag, including 1, is read with its wire type's adapter and discarded,
                // so parsing stays aligned.
                protoReader.peekFieldEncoding().rawProtoAdapter().decode(protoReader);
            } else {
                salesInfo.sales_text_ec_richtext = TemplateText2.ADAPTER.decode(protoReader);
            }
        }
        protoReader.endMessage(jBeginMessage);
        return salesInfo;
    }
}
