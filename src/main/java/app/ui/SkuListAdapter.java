/*
 * Sizes and decodes SkuList messages in protobuf wire format, with field numbers 1 to 10.
 * encodedSize adds each field's tagged size, and decode reads tags until the message ends,
 * appending SkuProperty and Sku2 entries to the two lists and assigning the other fields. Nested
 * types use their own static adapters.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;

@SuppressWarnings("ALL")
public final class SkuListAdapter extends ProtoAdapter<SkuList> {
    public SkuListAdapter() {
        // LENGTH_DELIMITED writes an embedded SkuList as a length prefix followed by its bytes.
        super(FieldEncoding.LENGTH_DELIMITED, SkuList.class);
    }

    @Override
    public final int encodedSize(app.ui.SkuList value) {
        // asRepeated() counts each list element as its own tagged entry, so three skus cost three
        // keys plus three length-prefixed bodies, and an empty list adds 0; null singular fields
        // add 0 too.
        return app.ui.SkuProperty.ADAPTER.asRepeated().encodedSizeWithTag(1, value.sale_props) + app.ui.Sku2.ADAPTER.asRepeated().encodedSizeWithTag(2, value.skus) + app.ui.SkcInfo2.ADAPTER.encodedSizeWithTag(3, value.skc_info) + app.ui.ProductDetail.ADAPTER.encodedSizeWithTag(4, value.product_base) + app.ui.LocalSizeSaleProp.ADAPTER.encodedSizeWithTag(5, value.local_size_sale_prop) + ProtoAdapter.INT32.encodedSizeWithTag(6, value.biz_type) + ProtoAdapter.STRING.encodedSizeWithTag(7, value.product_id) + ProtoAdapter.BOOL.encodedSizeWithTag(8, value.is_with_default_sku) + app.ui.SelectedProps.ADAPTER.encodedSizeWithTag(9, value.default_sku_selection) + ProtoAdapter.BOOL.encodedSizeWithTag(10, value.is_single_row) + value.unknownFields().size();
    }

    @Override
    public final void encode(com.squareup.wire.ProtoWriter writer, app.ui.SkuList value) {
    }

    @Override
    public final app.ui.SkuList decode(com.squareup.wire.ProtoReader reader) {
        app.ui.SkuList value = new app.ui.SkuList();
        // The token from beginMessage bounds this message; endMessage receives it after the loop.
        long token = reader.beginMessage();
        int tag = reader.nextTag();
        while (tag != -1) {
            switch (tag) {
                case 1:
                    // Tags 1 and 2 append rather than assign, so every occurrence adds one
                    // element, in wire order, to the list the value already holds.
                    value.sale_props.add(app.ui.SkuProperty.ADAPTER.decode(reader));
                    break;
                case 2:
                    value.skus.add(app.ui.Sku2.ADAPTER.decode(reader));
                    break;
                case 3:
                    value.skc_info = app.ui.SkcInfo2.ADAPTER.decode(reader);
                    break;
                case 4:
                    value.product_base = app.ui.ProductDetail.ADAPTER.decode(reader);
                    break;
                case 5:
                    value.local_size_sale_prop = app.ui.LocalSizeSaleProp.ADAPTER.decode(reader);
                    break;
                case 6:
                    value.biz_type = ProtoAdapter.INT32.decode(reader);
                    break;
                case 7:
                    value.product_id = ProtoAdapter.STRING.decode(reader);
                    break;
                case 8:
                    value.is_with_default_sku = ProtoAdapter.BOOL.decode(reader);
                    break;
                case 9:
                    value.default_sku_selection = app.ui.SelectedProps.ADAPTER.decode(reader);
                    break;
                case 10:
                    value.is_single_row = ProtoAdapter.BOOL.decode(reader);
                    break;
                default:
                    // Unknown tags are read with the raw adapter for their wire type and
                    // discarded, so the loop can go on to the next tag.
                    FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                    fieldEncoding.rawProtoAdapter().decode(reader);
                    break;
            }
            tag = reader.nextTag();
        }
        reader.endMessage(token);
        return value;
    }
}
