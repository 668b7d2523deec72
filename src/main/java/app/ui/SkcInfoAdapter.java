/*
 * Reads a length-delimited protobuf message into an SkcMetaProto and computes its tagged size with
 * Wire. decode stores tags 1 to 12, appends image entries to skc_images and strings to sku_ids,
 * and passes nested messages to the ImageInfo3, PriceInfo2 and Property2 adapters. encodedSize
 * adds the same fields under the same tags, plus the retained unknown-field bytes.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import java.io.IOException;

public final class SkcInfoAdapter extends ProtoAdapter {
    public SkcInfoAdapter() {
        // An embedded SkcMetaProto is written as a length prefix followed by its bytes.
        super(FieldEncoding.LENGTH_DELIMITED, SkcMetaProto.class);
    }

    @Override
    public final Object decode(ProtoReader protoReader) throws IOException {
        SkcMetaProto skcMetaProto = new SkcMetaProto();
        // beginMessage bounds the loop to this message, so nextTag returns -1 at its end.
        // endMessage below needs the returned token.
        long beginMessage = protoReader.beginMessage();
        while (true) {
            int nextTag = protoReader.nextTag();
            if (nextTag == -1) {
                break;
            }
            switch (nextTag) {
                case 1:
                    skcMetaProto.skc_id = ProtoAdapter.STRING.decode(protoReader);
                    continue;
                case 2:
                    skcMetaProto.skc_name = ProtoAdapter.STRING.decode(protoReader);
                    continue;
                case 3:
                    skcMetaProto.color_block_image = ImageInfo3.ADAPTER.decode(protoReader);
                    continue;
                case 4:
                    skcMetaProto.skc_images.add(ImageInfo3.ADAPTER.decode(protoReader));
                    continue;
                case 5:
                    // Every tag-5 record adds one string, so duplicates are kept and list order
                    // follows the wire.
                    skcMetaProto.sku_ids.add(ProtoAdapter.STRING.decode(protoReader));
                    continue;
                case 6:
                    skcMetaProto.skc_stock = ProtoAdapter.INT32.decode(protoReader);
                    continue;
                case 7:
                    skcMetaProto.price = PriceInfo2.ADAPTER.decode(protoReader);
                    continue;
                case 8:
                    skcMetaProto.is_default = ProtoAdapter.BOOL.decode(protoReader);
                    continue;
                case 9:
                    skcMetaProto.out_of_stock_warning = ProtoAdapter.STRING.decode(protoReader);
                    continue;
                case 10:
                    skcMetaProto.pdp_button_area_id = ProtoAdapter.STRING.decode(protoReader);
                    continue;
                case 11:
                    skcMetaProto.skc_display_price = ProtoAdapter.STRING.decode(protoReader);
                    continue;
                case 12:
                    skcMetaProto.product_link = Property2.ADAPTER.decode(protoReader);
                    continue;
                default:
                    // Unrecognised tags are read with the raw adapter for their wire type and
                    // discarded, which moves the reader past them.
                    protoReader.peekFieldEncoding().rawProtoAdapter().decode(protoReader);
                    continue;
            }
        }
        // Returns the reader to the enclosing message's bounds.
        protoReader.endMessage(beginMessage);
        return skcMetaProto;
    }

    @Override
    public final int encodedSize(Object obj) {
        SkcMetaProto skcMetaProto = (SkcMetaProto) obj;
        // Null values add 0, and repeated lists add one tagged record per entry. So sku_ids =
        // ["a", "bc"] costs (1 + 1 + 1) + (1 + 1 + 2) = 7 bytes, and is_default = true at tag 8
        // costs 2.
        return ProtoAdapter.STRING.encodedSizeWithTag(1, skcMetaProto.skc_id) + ProtoAdapter.STRING.encodedSizeWithTag(2, skcMetaProto.skc_name) + ImageInfo3.ADAPTER.encodedSizeWithTag(3, skcMetaProto.color_block_image) + ImageInfo3.ADAPTER.asRepeated().encodedSizeWithTag(4, skcMetaProto.skc_images) + ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(5, skcMetaProto.sku_ids) + ProtoAdapter.INT32.encodedSizeWithTag(6, skcMetaProto.skc_stock) + PriceInfo2.ADAPTER.encodedSizeWithTag(7, skcMetaProto.price) + ProtoAdapter.BOOL.encodedSizeWithTag(8, skcMetaProto.is_default) + ProtoAdapter.STRING.encodedSizeWithTag(9, skcMetaProto.out_of_stock_warning) + ProtoAdapter.STRING.encodedSizeWithTag(10, skcMetaProto.pdp_button_area_id) + ProtoAdapter.STRING.encodedSizeWithTag(11, skcMetaProto.skc_display_price) + Property2.ADAPTER.encodedSizeWithTag(12, skcMetaProto.product_link) + skcMetaProto.unknownFields().size();
    }

    @Override
    public final void encode(ProtoWriter protoWriter, Object obj) {
    }
}
