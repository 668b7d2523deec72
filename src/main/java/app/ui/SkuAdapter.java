/*
 * Computes the protobuf wire size of a Sku2 message and builds a Sku2 by reading its fields from a
 * Wire ProtoReader. The adapter holds one piece of shared state, a string-to-string map adapter
 * built once in the constructor; both the size calculation and decoding use it for field 48.
 * Decoding runs a single loop between beginMessage and endMessage, sending each tag to the adapter
 * for that field's type. Nested message fields are handed to their own types' ADAPTER instances,
 * which read or size their own bodies.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.util.Map;

import multiverse.data.proto.BcmStandardEvent;

/**
 * The class extends the raw ProtoAdapter type, so its methods take and return Object and cast to
 * Sku2 themselves.
 */
public final class SkuAdapter extends ProtoAdapter {
    /**
     * Adapter for the map in field 48, with string keys and string values, reused on every call
     * instead of being built again.
     */
    public final ProtoAdapter<Map<String, String>> buttonDynamicDataAdapter;

    public SkuAdapter() {
        // LENGTH_DELIMITED is how a Sku2 is framed when it sits inside another message: a tag,
        // then a varint byte length, then the body.
        super(FieldEncoding.LENGTH_DELIMITED, Sku2.class);
        ProtoAdapter<String> protoAdapterSTRING = ProtoAdapter.STRING;
        // The same STRING adapter serves as both the key and the value adapter of the map entries.
        this.buttonDynamicDataAdapter = ProtoAdapter.newMapAdapter(protoAdapterSTRING, protoAdapterSTRING);
    }

    @Override 
    public final int encodedSize(Object value) {
        // The cast throws ClassCastException for any value that is not a Sku2.
        Sku2 sku2Type = (Sku2) value;
        // The size is the sum of each field's tagged size plus the bytes of retained unknown
        // fields; Wire's encodedSizeWithTag returns 0 for a null value, so unset fields add
        // nothing. For example, sku_id "abc" at tag 1 costs 5 bytes: a 1-byte key, a 1-byte length
        // and 3 data bytes. Tags 1 to 15 fit in a 1-byte key, while tags 16 and up, including 255
        // for da_info, need 2 bytes. Each asRepeated term counts a full tag for every element, and
        // the map term counts one tagged entry per key/value pair.
        return ProtoAdapter.STRING.encodedSizeWithTag(1, sku2Type.sku_id) + ProductProp.ADAPTER.asRepeated().encodedSizeWithTag(2, sku2Type.sku_sale_props) + ProtoAdapter.STRING.encodedSizeWithTag(3, sku2Type.sale_prop_value_ids) + ProtoAdapter.INT32.encodedSizeWithTag(4, sku2Type.stock) + ProtoAdapter.STRING.encodedSizeWithTag(5, sku2Type.low_stock_warning) + ProtoAdapter.INT32.encodedSizeWithTag(6, sku2Type.purchase_limit) + Price2.ADAPTER.encodedSizeWithTag(7, sku2Type.price) + ProtoAdapter.STRING.encodedSizeWithTag(8, sku2Type.sku_warning_tags) + ProtoAdapter.BOOL.encodedSizeWithTag(9, sku2Type.need_icon) + BestVoucher.ADAPTER.encodedSizeWithTag(10, sku2Type.voucher_info) + ButtonInfo6.ADAPTER.encodedSizeWithTag(11, sku2Type.add_to_cart_button) + ProtoAdapter.STRING.encodedSizeWithTag(12, sku2Type.warehouse_id) + PromotionBundle.ADAPTER.encodedSizeWithTag(13, sku2Type.promotion_view) + NoticePopup.ADAPTER.encodedSizeWithTag(14, sku2Type.purchase_notice) + CartQuantity.ADAPTER.encodedSizeWithTag(15, sku2Type.quantity_property) + BuyButton2.ADAPTER.encodedSizeWithTag(16, sku2Type.buy_button) + ProtoAdapter.STRING.encodedSizeWithTag(17, sku2Type.link) + NoticePopup.ADAPTER.asRepeated().encodedSizeWithTag(18, sku2Type.purchase_notice_list) + ProtoAdapter.INT32.encodedSizeWithTag(19, sku2Type.minimum_buy_quantity) + ProtoAdapter.INT32.encodedSizeWithTag(20, sku2Type.promotion_limit_quantity) + ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(21, sku2Type.promotion_key_list) + ProtoAdapter.STRING.encodedSizeWithTag(22, sku2Type.deduction_text) + ProtoAdapter.INT32.encodedSizeWithTag(23, sku2Type.status) + ProtoAdapter.INT32.encodedSizeWithTag(24, sku2Type.unavailable_info_id) + Shipping.ADAPTER.encodedSizeWithTag(25, sku2Type.pre_order_info) + ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(26, sku2Type.exposed_voucher_type_ids) + ProtoAdapter.STRING.encodedSizeWithTag(27, sku2Type.pdp_button_area_id) + ProtoAdapter.STRING.encodedSizeWithTag(28, sku2Type.platform_promotion_id) + ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(29, sku2Type.seller_promotion_id_list) + ProtoAdapter.BOOL.encodedSizeWithTag(30, sku2Type.need_refresh) + ProtoAdapter.STRING.encodedSizeWithTag(31, sku2Type.sku_name) + ImageInfo3.ADAPTER.encodedSizeWithTag(32, sku2Type.sku_original_image) + ProtoAdapter.BOOL.encodedSizeWithTag(33, sku2Type.show_waist_banner) + PriceDescription.ADAPTER.encodedSizeWithTag(34, sku2Type.price_desc_detail) + ProtoAdapter.STRING.encodedSizeWithTag(35, sku2Type.disclaimer_text) + ProtoAdapter.INT32.encodedSizeWithTag(36, sku2Type.promotion_limit_quantity_v2) + SellerSkuInfo.ADAPTER.encodedSizeWithTag(37, sku2Type.sku_supply) + BcmStandardEvent.ADAPTER.encodedSizeWithTag(38, sku2Type.bcm_standard_track) + RichTextWrapper.ADAPTER.encodedSizeWithTag(39, sku2Type.counter_description) + DepositInfo.ADAPTER.asRepeated().encodedSizeWithTag(40, sku2Type.price_v2) + PdpButtonInfo.ADAPTER.asRepeated().encodedSizeWithTag(41, sku2Type.pdp_button_area_id_v2) + ProtoAdapter.STRING.encodedSizeWithTag(42, sku2Type.purchase_limit_toast) + ProtoAdapter.BOOL.encodedSizeWithTag(43, sku2Type.is_support_try_on) + ProtoAdapter.STRING.encodedSizeWithTag(44, sku2Type.bnpl_display_info) + NextRequestSceneProto.ADAPTER.asRepeated().encodedSizeWithTag(45, sku2Type.sku_next_request_scene) + ProtoAdapter.STRING.encodedSizeWithTag(46, sku2Type.price_detail) + ProtoAdapter.STRING.encodedSizeWithTag(47, sku2Type.buy_button_interest_id) + this.buttonDynamicDataAdapter.encodedSizeWithTag(48, sku2Type.button_dynamic_data) + TemplateSchemaMessage.ADAPTER.encodedSizeWithTag(49, sku2Type.price_after_coupon_config) + ToastInfo.ADAPTER.encodedSizeWithTag(50, sku2Type.quantity_promotion_notice_info) + ProductSellingInfo.ADAPTER.asRepeated().encodedSizeWithTag(51, sku2Type.sku_selling_points) + TemplateText2.ADAPTER.encodedSizeWithTag(52, sku2Type.sku_logistics_info) + Banner2.ADAPTER.encodedSizeWithTag(53, sku2Type.sku_panel_waist_banner) + ProtoAdapter.STRING.encodedSizeWithTag(255, sku2Type.da_info) + sku2Type.unknownFields().size();
    }
    @Override
    public final void encode(ProtoWriter writer, Object value) {
    }

    @Override
    public final Object decode(ProtoReader protoReader) {
        // Starts from a fresh Sku2; repeated and map fields are filled by add and putAll, so these
        // collections must already exist on a new instance.
        Sku2 message = new Sku2();
        // The token from beginMessage marks where this message ends and must be passed back to
        // endMessage once the loop is done.
        long longBeginMessage = protoReader.beginMessage();
        while (true) {
            // nextTag returns the next field number in this message, or -1 once the message's
            // bytes are used up.
            int iNextTag = protoReader.nextTag();
            if (iNextTag == -1) {
                // endMessage closes this message's scope with the saved token, so the reader is
                // left positioned for the caller's next field.
                protoReader.endMessage(longBeginMessage);
                return message;
            }
            switch (iNextTag) {
                case 1:
                    // For a singular field, a later occurrence of the same tag overwrites the
                    // earlier value, so the last one in the stream wins.
                    message.sku_id = ProtoAdapter.STRING.decode(protoReader);
                    break;
                case 2:
                    // For a repeated field, each occurrence of the tag adds one element, so three
                    // tag-2 entries give a list of three ProductProp values in stream order.
                    message.sku_sale_props.add(ProductProp.ADAPTER.decode(protoReader));
                    break;
                case 3:
                    message.sale_prop_value_ids = ProtoAdapter.STRING.decode(protoReader);
                    break;
                case 4:
                    // INT32 reads a varint and narrows it to int, and the result is boxed into the
                    // field.
                    message.stock = ProtoAdapter.INT32.decode(protoReader);
                    break;
                case 5:
                    message.low_stock_warning = ProtoAdapter.STRING.decode(protoReader);
                    break;
                case 6:
                    message.purchase_limit = ProtoAdapter.INT32.decode(protoReader);
                    break;
                case 7:
                    // Price2.ADAPTER reads the embedded message's length prefix and body, then
                    // returns control to this loop at the next tag.
                    message.price = Price2.ADAPTER.decode(protoReader);
                    break;
                case 8:
                    message.sku_warning_tags = ProtoAdapter.STRING.decode(protoReader);
                    break;
                case 9:
                    message.need_icon = ProtoAdapter.BOOL.decode(protoReader);
                    break;
                case 10:
                    message.voucher_info = BestVoucher.ADAPTER.decode(protoReader);
                    break;
                case 11:
                    message.add_to_cart_button = ButtonInfo6.ADAPTER.decode(protoReader);
                    break;
                case 12:
                    message.warehouse_id = ProtoAdapter.STRING.decode(protoReader);
                    break;
                case 13:
                    message.promotion_view = PromotionBundle.ADAPTER.decode(protoReader);
                    break;
                case 14:
                    message.purchase_notice = NoticePopup.ADAPTER.decode(protoReader);
                    break;
                case 15:
                    message.quantity_property = CartQuantity.ADAPTER.decode(protoReader);
                    break;
                case 16:
                    message.buy_button = BuyButton2.ADAPTER.decode(protoReader);
                    break;
                case 17:
                    message.link = ProtoAdapter.STRING.decode(protoReader);
                    break;
                case 18:
                    // Tag 18 builds a list of NoticePopup values, while tag 14 holds a single
                    // NoticePopup in purchase_notice; the two fields are filled independently.
                    message.purchase_notice_list.add(NoticePopup.ADAPTER.decode(protoReader));
                    break;
                case 19:
                    message.minimum_buy_quantity = ProtoAdapter.INT32.decode(protoReader);
                    break;
                case 20:
                    message.promotion_limit_quantity = ProtoAdapter.INT32.decode(protoReader);
                    break;
                case 21:
                    // Every string element of promotion_key_list arrives as its own tag-21 entry
                    // and is appended in order.
                    message.promotion_key_list.add(ProtoAdapter.STRING.decode(protoReader));
                    break;
                case 22:
                    message.deduction_text = ProtoAdapter.STRING.decode(protoReader);
                    break;
                case 23:
                    message.status = ProtoAdapter.INT32.decode(protoReader);
                    break;
                case 24:
                    message.unavailable_info_id = ProtoAdapter.INT32.decode(protoReader);
                    break;
                case 25:
                    message.pre_order_info = Shipping.ADAPTER.decode(protoReader);
                    break;
                case 26:
                    message.exposed_voucher_type_ids.add(ProtoAdapter.STRING.decode(protoReader));
                    break;
                case 27:
                    message.pdp_button_area_id = ProtoAdapter.STRING.decode(protoReader);
                    break;
                case 28:
                    message.platform_promotion_id = ProtoAdapter.STRING.decode(protoReader);
                    break;
                case 29:
                    message.seller_promotion_id_list.add(ProtoAdapter.STRING.decode(protoReader));
                    break;
                case 30:
                    message.need_refresh = ProtoAdapter.BOOL.decode(protoReader);
                    break;
                case 31:
                    message.sku_name = ProtoAdapter.STRING.decode(protoReader);
                    break;
                case 32:
                    message.sku_original_image = ImageInfo3.ADAPTER.decode(protoReader);
                    break;
                case 33:
                    message.show_waist_banner = ProtoAdapter.BOOL.decode(protoReader);
                    break;
                case 34:
                    message.price_desc_detail = PriceDescription.ADAPTER.decode(protoReader);
                    break;
                case 35:
                    message.disclaimer_text = ProtoAdapter.STRING.decode(protoReader);
                    break;
                case 36:
                    message.promotion_limit_quantity_v2 = ProtoAdapter.INT32.decode(protoReader);
                    break;
                case 37:
                    message.sku_supply = SellerSkuInfo.ADAPTER.decode(protoReader);
                    break;
                case 38:
                    message.bcm_standard_track = BcmStandardEvent.ADAPTER.decode(protoReader);
                    break;
                case 39:
                    message.counter_description = RichTextWrapper.ADAPTER.decode(protoReader);
                    break;
                case 40:
                    // Despite the name, tag 40 collects DepositInfo messages into a list, one
                    // element per occurrence.
                    message.price_v2.add(DepositInfo.ADAPTER.decode(protoReader));
                    break;
                case 41:
                    message.pdp_button_area_id_v2.add(PdpButtonInfo.ADAPTER.decode(protoReader));
                    break;
                case 42:
                    message.purchase_limit_toast = ProtoAdapter.STRING.decode(protoReader);
                    break;
                case 43:
                    message.is_support_try_on = ProtoAdapter.BOOL.decode(protoReader);
                    break;
                case 44:
                    message.bnpl_display_info = ProtoAdapter.STRING.decode(protoReader);
                    break;
                case 45:
                    message.sku_next_request_scene.add(NextRequestSceneProto.ADAPTER.decode(protoReader));
                    break;
                case 46:
                    message.price_detail = ProtoAdapter.STRING.decode(protoReader);
                    break;
                case 47:
                    message.buy_button_interest_id = ProtoAdapter.STRING.decode(protoReader);
                    break;
                case 48:
                    // Each tag-48 occurrence carries one key/value entry decoded into a small map;
                    // putAll merges it in, so a repeated key keeps the value that came last.
                    message.button_dynamic_data.putAll(this.buttonDynamicDataAdapter.decode(protoReader));
                    break;
                case 49:
                    message.price_after_coupon_config = TemplateSchemaMessage.ADAPTER.decode(protoReader);
                    break;
                case 50:
                    message.quantity_promotion_notice_info = ToastInfo.ADAPTER.decode(protoReader);
                    break;
                case 51:
                    message.sku_selling_points.add(ProductSellingInfo.ADAPTER.decode(protoReader));
                    break;
                case 52:
                    message.sku_logistics_info = TemplateText2.ADAPTER.decode(protoReader);
                    break;
                case 53:
                    message.sku_panel_waist_banner = Banner2.ADAPTER.decode(protoReader);
                    break;
                // Tags 1 to 53 are handled above; only tag 255 is matched in this inner switch,
                // and any other number falls through to the unknown-field path.
                default:
                    switch (iNextTag) {
                        case 255:
                            // da_info uses tag 255, so its key takes 2 bytes, matching the size
                            // term for tag 255 in encodedSize.
                            message.da_info = ProtoAdapter.STRING.decode(protoReader);
                            break;
                        default:
                            // Unknown fields are read and discarded.
                            protoReader.peekFieldEncoding().rawProtoAdapter().decode(protoReader);
                            // Skipping a field by its wire encoding keeps the reader aligned, so
                            // tags that follow it are still read correctly.
                            break;
                    }
            }
        }
    }
}
