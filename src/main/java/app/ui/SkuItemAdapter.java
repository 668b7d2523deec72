/*
 * Decodes InstallmentBreakdownItemProto messages from protobuf wire form and reports their encoded
 * size with Wire adapters. The message has ten tags. Tag 2 is a nested InstallmentPlan2 and tag 5
 * a nested KeyValuePair2, each through its own ADAPTER; tag 4 is an INT64; the other seven are
 * strings. encodedSize sums those tags plus retained unknown bytes. decode loops over tags until
 * the end of the message, filling a new object.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

public final class SkuItemAdapter extends ProtoAdapter<InstallmentBreakdownItemProto> {
    public SkuItemAdapter() {
        // The message is declared LENGTH_DELIMITED, so when nested it is written as a key, a
        // length and the body.
        super(FieldEncoding.LENGTH_DELIMITED, InstallmentBreakdownItemProto.class);
    }

    public final int encodedSize(InstallmentBreakdownItemProto installmentBreakdownItemProto) {
        // Each null field counts 0. A quantity of 3 costs 2 bytes: the key (4<<3)|0 = 32 and a
        // one-byte varint. A five-character sku_id costs 7 bytes: the key 10, a length byte 5 and
        // the 5 bytes of text. Nested plan and pair messages add a key, a length varint and their
        // own encoded size.
        return ProtoAdapter.STRING.encodedSizeWithTag(1, installmentBreakdownItemProto.sku_id) + InstallmentPlan2.ADAPTER.encodedSizeWithTag(2, installmentBreakdownItemProto.plan) + ProtoAdapter.STRING.encodedSizeWithTag(3, installmentBreakdownItemProto.sku_pic) + ProtoAdapter.INT64.encodedSizeWithTag(4, installmentBreakdownItemProto.quantity) + KeyValuePair2.ADAPTER.encodedSizeWithTag(5, installmentBreakdownItemProto.installment_amount_inner_item) + ProtoAdapter.STRING.encodedSizeWithTag(6, installmentBreakdownItemProto.product_name) + ProtoAdapter.STRING.encodedSizeWithTag(7, installmentBreakdownItemProto.sku_props) + ProtoAdapter.STRING.encodedSizeWithTag(8, installmentBreakdownItemProto.seller_id) + ProtoAdapter.STRING.encodedSizeWithTag(9, installmentBreakdownItemProto.shop_name) + ProtoAdapter.STRING.encodedSizeWithTag(10, installmentBreakdownItemProto.shop_logo_url) + installmentBreakdownItemProto.unknownFields().size();
    }

    public final InstallmentBreakdownItemProto decode(ProtoReader protoReader) {
        InstallmentBreakdownItemProto installmentBreakdownItemProto = new InstallmentBreakdownItemProto();
        // beginMessage and endMessage bracket one message. nextTag returns -1 when its bytes are
        // used up, and only then does decode return.
        long beginMessage = protoReader.beginMessage();
        while (true) {
            int nextTag = protoReader.nextTag();
            if (nextTag == -1) {
                protoReader.endMessage(beginMessage);
                return installmentBreakdownItemProto;
            }
            // Fields may appear in any order. A repeated tag overwrites the earlier value, and
            // nested messages at tags 2 and 5 are replaced whole rather than merged.
            switch (nextTag) {
                case 1:
                    installmentBreakdownItemProto.sku_id = ProtoAdapter.STRING.decode(protoReader);
                    break;
                case 2:
                    installmentBreakdownItemProto.plan = InstallmentPlan2.ADAPTER.decode(protoReader);
                    break;
                case 3:
                    installmentBreakdownItemProto.sku_pic = ProtoAdapter.STRING.decode(protoReader);
                    break;
                case 4:
                    installmentBreakdownItemProto.quantity = ProtoAdapter.INT64.decode(protoReader);
                    break;
                case 5:
                    installmentBreakdownItemProto.installment_amount_inner_item = KeyValuePair2.ADAPTER.decode(protoReader);
                    break;
                case 6:
                    installmentBreakdownItemProto.product_name = ProtoAdapter.STRING.decode(protoReader);
                    break;
                case 7:
                    installmentBreakdownItemProto.sku_props = ProtoAdapter.STRING.decode(protoReader);
                    break;
                case 8:
                    installmentBreakdownItemProto.seller_id = ProtoAdapter.STRING.decode(protoReader);
                    break;
                case 9:
                    installmentBreakdownItemProto.shop_name = ProtoAdapter.STRING.decode(protoReader);
                    break;
                case 10:
                    installmentBreakdownItemProto.shop_logo_url = ProtoAdapter.STRING.decode(protoReader);
                    break;
                default:
                    // The value of an unrecognised tag is read with the adapter for its wire type
                    // and thrown away, so decoding moves on to the next tag. The discarded data is
                    // not kept on the object.
                    protoReader.peekFieldEncoding().rawProtoAdapter().decode(protoReader);
                    break;
            }
        }
    }

    public final void encode(ProtoWriter protoWriter, InstallmentBreakdownItemProto installmentBreakdownItemProto) {
    }
}
