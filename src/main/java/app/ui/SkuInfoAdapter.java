/*
 * Reads a ProductSku from protobuf wire bytes and computes how many bytes a ProductSku takes on
 * the wire, using the Wire runtime's ProtoReader and ProtoAdapter types. The decoder walks the
 * message one tagged field at a time and hands each known tag to the adapter for that field's
 * type. It assigns scalars and single messages, appends list elements, and merges map entries into
 * the object's extra map. Tags it does not know are read past and not stored. The size computation
 * pairs each tag with the same adapter the decoder uses, plus the stored unknown fields, so both
 * must change together when a field is added or renumbered; the one map adapter is built in the
 * constructor and shared by both.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.util.Map;

/**
 * Adapter for the ProductSku message. Its only field is the map adapter, so it keeps no per-call
 * state in fields, and every decode builds a new ProductSku rather than filling a shared one.
 */
public final class SkuInfoAdapter extends ProtoAdapter<ProductSku> {
  /**
   * Adapter for field 25, a string-to-string map. On the wire each map entry is its own
   * length-delimited record holding one key and one value, and this adapter reads or sizes such
   * records.
   */
  public final ProtoAdapter<Map<String, String>> extraAdapter;

  /**
   * Sets up the message-level encoding and the map adapter before any decode or encodedSize call
   * can read them.
   */
  public SkuInfoAdapter() {
    // LENGTH_DELIMITED because a ProductSku nested inside another message is carried as a length
    // prefix followed by its bytes. ProductSku.class ties this adapter to the type it produces.
    super(FieldEncoding.LENGTH_DELIMITED, ProductSku.class);
    // Keys and values both use the string adapter, matching the Map<String, String> type of the
    // extra field that decode fills and encodedSize measures.
    extraAdapter = ProtoAdapter.newMapAdapter(ProtoAdapter.STRING, ProtoAdapter.STRING);
  }

  /**
   * Accepts fields in any order. When a tag appears more than once, a scalar or single-message
   * field keeps the last value read, a list field gains one element per occurrence, and the map
   * merges entries. Fields absent from the input keep whatever value a new ProductSku starts with.
   */
  @Override
  public final ProductSku decode(ProtoReader reader) {
    // A new object per call, so nothing decoded earlier carries over into this result.
    ProductSku productSku = new ProductSku();
    // The token returned here must be passed back to endMessage once the fields run out, so the
    // reader returns to the state of any enclosing message.
    long start = reader.beginMessage();
    while (true) {
      // nextTag returns -1 once this message's bytes are used up, and that is the only way out of
      // the loop.
      int nextTag = reader.nextTag();
      if (nextTag != -1) {
        // Tags are split across three nested switches: 1 to 53 here, 55 to 93 in the first
        // default, and 100 and 200 in the second default. Any other number reaches the innermost
        // default and is skipped.
        switch (nextTag) {
          case 1:
            // Plain assignment. If tag 1 arrives twice, first "a" and then "b", product_id ends as
            // "b".
            productSku.product_id = ProtoAdapter.STRING.decode(reader);
            continue;
          case 2:
            productSku.sku_id = ProtoAdapter.STRING.decode(reader);
            continue;
          case 3:
            // INT32 reads a varint. Under the standard protobuf int32 encoding a negative value is
            // sign-extended, so -1 takes ten bytes on the wire.
            productSku.status = ProtoAdapter.INT32.decode(reader);
            continue;
          case 4:
            productSku.product_name = ProtoAdapter.STRING.decode(reader);
            continue;
          case 5:
            // Repeated message field. Each tag-5 record decodes one ProductProp and appends it, so
            // three records give a list of three in wire order.
            productSku.packed_sku_sale_props.add(ProductProp.ADAPTER.decode(reader));
            continue;
          case 6:
            productSku.sale_props_str = ProtoAdapter.STRING.decode(reader);
            continue;
          case 7:
            productSku.stock = ProtoAdapter.INT32.decode(reader);
            continue;
          case 8:
            productSku.low_stock_warning = ProtoAdapter.STRING.decode(reader);
            continue;
          case 9:
            productSku.purchase_limit = ProtoAdapter.INT32.decode(reader);
            continue;
          case 10:
            // A single message field is replaced, not merged. A second tag-10 record discards the
            // Price2 read from the first one.
            productSku.price = Price2.ADAPTER.decode(reader);
            continue;
          case 11:
            productSku.image = ImageInfo3.ADAPTER.decode(reader);
            continue;
          case 12:
            productSku.sku_amount = ProtoAdapter.INT32.decode(reader);
            continue;
          case 13:
            productSku.button.add(Button4.ADAPTER.decode(reader));
            continue;
          case 14:
            productSku.link = ProtoAdapter.STRING.decode(reader);
            continue;
          case 15:
            productSku.jump_banner.add(MenuItem3.ADAPTER.decode(reader));
            continue;
          case 16:
            productSku.reverse_status_text = ProtoAdapter.STRING.decode(reader);
            continue;
          case 17:
            productSku.promotion_logos.add(PromotionLogo2.ADAPTER.decode(reader));
            continue;
          case 18:
            productSku.activity_info = ActivityInfo.ADAPTER.decode(reader);
            continue;
          case 19:
            productSku.cart_item_id = ProtoAdapter.STRING.decode(reader);
            continue;
          case 20:
            productSku.kol_id = ProtoAdapter.STRING.decode(reader);
            continue;
          case 21:
            productSku.entrance_info = ProtoAdapter.STRING.decode(reader);
            continue;
          case 22:
            productSku.chain_key = ProtoAdapter.STRING.decode(reader);
            continue;
          case 23:
            productSku.source_info = ProtoAdapter.STRING.decode(reader);
            continue;
          case 24:
            productSku.promotion_view = PromotionBundle.ADAPTER.decode(reader);
            continue;
          case 25:
            // Each field-25 record holds one key/value pair, so the decoded map has one entry and
            // putAll adds it. With records ("k","1") and then ("k","2"), the map ends with k
            // mapped to "2".
            productSku.extra.putAll(extraAdapter.decode(reader));
            continue;
          case 26:
            productSku.purchase_notice = NoticePopup.ADAPTER.decode(reader);
            continue;
          case 27:
            productSku.quantity_property = CartQuantity.ADAPTER.decode(reader);
            continue;
          case 28:
            productSku.reverse_status_en_text = ProtoAdapter.STRING.decode(reader);
            continue;
          case 29:
            productSku.reverse_highlight_color = ProtoAdapter.INT32.decode(reader);
            continue;
          case 30:
            productSku.buyer_action_text = ProtoAdapter.STRING.decode(reader);
            continue;
          case 31:
            productSku.reverse_main_order_id = ProtoAdapter.STRING.decode(reader);
            continue;
          case 32:
            productSku.reverse_order_status = ProtoAdapter.STRING.decode(reader);
            continue;
          case 33:
            productSku.fulfillment_status = ProtoAdapter.STRING.decode(reader);
            continue;
          case 34:
            productSku.reverse_action_type = ProtoAdapter.STRING.decode(reader);
            continue;
          case 35:
            productSku.user_right = ProductInfo2.ADAPTER.decode(reader);
            continue;
          case 36:
            productSku.minimum_buy_quantity = ProtoAdapter.INT32.decode(reader);
            continue;
          case 37:
            productSku.promotion_limit_quantity = ProtoAdapter.INT32.decode(reader);
            continue;
          case 38:
            productSku.product_platform_level1 = ProtoAdapter.INT32.decode(reader);
            continue;
          case 39:
            productSku.seller_id = ProtoAdapter.STRING.decode(reader);
            continue;
          case 40:
            productSku.bundle_id = ProtoAdapter.STRING.decode(reader);
            continue;
          case 41:
            productSku.aggregation_key = ProtoAdapter.STRING.decode(reader);
            continue;
          case 42:
            productSku.aggregation_count = ProtoAdapter.INT32.decode(reader);
            continue;
          case 43:
            productSku.sku_card_style = CardStyle.ADAPTER.decode(reader);
            continue;
          case 44:
            productSku.gift_info = GiftLabel.ADAPTER.decode(reader);
            continue;
          case 45:
            productSku.unavailable_text = ProtoAdapter.STRING.decode(reader);
            continue;
          case 46:
            productSku.biz_type = ProtoAdapter.INT32.decode(reader);
            continue;
          case 47:
            productSku.display_type = ProtoAdapter.INT32.decode(reader);
            continue;
          case 48:
            productSku.is_single_sku = ProtoAdapter.BOOL.decode(reader);
            continue;
          case 49:
            productSku.reverse_policy = TextStyle5.ADAPTER.decode(reader);
            continue;
          case 50:
            productSku.compensation_desc = ProtoAdapter.STRING.decode(reader);
            continue;
          case 51:
            productSku.aftersale_desc = CardStyle7.ADAPTER.decode(reader);
            continue;
          case 52:
            productSku.channel_reserve_key = ProtoAdapter.STRING.decode(reader);
            continue;
          case 53:
            productSku.quick_write_review_area = QuickWriteReviewArea.ADAPTER.decode(reader);
            continue;
          default:
            // No case in either switch handles 54. A record with that tag falls through to the
            // innermost default and is skipped like any other unmatched tag.
            switch (nextTag) {
              case 55:
                // FLOAT reads a fixed four-byte value rather than a varint, so its size does not
                // depend on the number.
                productSku.product_rating = ProtoAdapter.FLOAT.decode(reader);
                continue;
              case 56:
                productSku.sales_volume = ProtoAdapter.STRING.decode(reader);
                continue;
              case 57:
                productSku.is_addon_free_shipping = ProtoAdapter.BOOL.decode(reader);
                continue;
              case 58:
                productSku.purchase_limit_type = ProtoAdapter.INT32.decode(reader);
                continue;
              case 59:
                productSku.purchase_limit_toast = ProtoAdapter.STRING.decode(reader);
                continue;
              case 60:
                productSku.best_voucher_type_id = ProtoAdapter.STRING.decode(reader);
                continue;
              case 61:
                productSku.button_top_desc = CardIconText.ADAPTER.decode(reader);
                continue;
              case 62:
                productSku.platform_link_based_item = SkuInfo3.ADAPTER.decode(reader);
                continue;
              case 63:
                productSku.unique_key = ProtoAdapter.STRING.decode(reader);
                continue;
              case 64:
                // Repeated string. Every tag-64 record appends one key, and duplicates are kept
                // because the list is never checked.
                productSku.master_sku_keys.add(ProtoAdapter.STRING.decode(reader));
                continue;
              case 65:
                productSku.sku_card_tag.add(RichTextLabel.ADAPTER.decode(reader));
                continue;
              case 66:
                productSku.quantity_control_info = QuantityLimitInfo.ADAPTER.decode(reader);
                continue;
              case 67:
                productSku.bcm_standard_track = BcmStandardTrack2.ADAPTER.decode(reader);
                continue;
              case 68:
                productSku.gift_shop_from_text = ProtoAdapter.STRING.decode(reader);
                continue;
              case 69:
                productSku.sns_display_info = DisplayInfo2.ADAPTER.decode(reader);
                continue;
              case 70:
                productSku.sns_info = SnsInfo2.ADAPTER.decode(reader);
                continue;
              case 71:
                productSku.compliance_labels.add(Icon3.ADAPTER.decode(reader));
                continue;
              case 72:
                productSku.promotion_selling_point.add(PromotionSellingPoint2.ADAPTER.decode(reader));
                continue;
              case 73:
                productSku.product_sales_and_rating_prompt = ProtoAdapter.STRING.decode(reader);
                continue;
              case 74:
                productSku.prompt_type = ProtoAdapter.INT32.decode(reader);
                continue;
              case 75:
                productSku.product_sales = ProtoAdapter.INT32.decode(reader);
                continue;
              case 76:
                productSku.insurance_module = InsuranceModule2.ADAPTER.decode(reader);
                continue;
              case 77:
                productSku.insurance_entrance_list.add(MenuItem3.ADAPTER.decode(reader));
                continue;
              case 78:
                productSku.single_price = PriceFormat.ADAPTER.decode(reader);
                continue;
              case 79:
                productSku.range_price = RangePrice2.ADAPTER.decode(reader);
                continue;
              case 80:
                productSku.price_protection_module = CardDetail.ADAPTER.decode(reader);
                continue;
              case 81:
                productSku.sku_review_status = ProtoAdapter.INT32.decode(reader);
                continue;
              case 82:
                productSku.order_service = CardPanel.ADAPTER.decode(reader);
                continue;
              case 83:
                productSku.product_safety_module = ProductSafetyModule2.ADAPTER.decode(reader);
                continue;
              case 84:
                productSku.repurchase_module = RepurchaseModule.ADAPTER.decode(reader);
                continue;
              case 85:
                productSku.important_notification = ProtoAdapter.STRING.decode(reader);
                continue;
              case 86:
                // Repeated int32. Each decoded number is appended in order, so records 3 then 3
                // give the list [3, 3].
                productSku.product_sale_modes.add(ProtoAdapter.INT32.decode(reader));
                continue;
              case 87:
                productSku.sku_card_layout_type = ProtoAdapter.INT32.decode(reader);
                continue;
              case 88:
                productSku.sku_image_tags.add(TextNameInfo.ADAPTER.decode(reader));
                continue;
              case 89:
                productSku.sku_group_key = ProtoAdapter.STRING.decode(reader);
                continue;
              case 90:
                productSku.addon_product_promotion_info_list.add(Promotion2.ADAPTER.decode(reader));
                continue;
              case 91:
                productSku.combo_sub_sku_expression = ComboInfo.ADAPTER.decode(reader);
                continue;
              case 92:
                productSku.best_voucher_instance_key = ProtoAdapter.STRING.decode(reader);
                continue;
              case 93:
                productSku.add_to_cart_info = CartAddStatus.ADAPTER.decode(reader);
                continue;
              default:
                // Only two tags above 93 are known. Every other tag, including 94 to 99, 101 to
                // 199 and anything above 200, falls to this switch's default.
                switch (nextTag) {
                  case 100:
                    productSku.sku_card_extend_info = VasInfo.ADAPTER.decode(reader);
                    // break leaves only this innermost switch. The outer switches have nothing
                    // after it, so control returns to the top of the loop just as continue would.
                    break;
                  case 200:
                    productSku.da_info = ProtoAdapter.STRING.decode(reader);
                    break;
                  default:
                    // peekFieldEncoding reports the wire type of the pending field, and
                    // rawProtoAdapter reads one value of that type. This moves the reader past the
                    // field so the next nextTag lands on the following record; the value read is
                    // not stored on productSku here.
                    reader.peekFieldEncoding().rawProtoAdapter().decode(reader);
                    continue;
                }
            }
        }
      } else {
        // Reached only after nextTag reports -1. Handing back the token restores the reader for
        // the enclosing message, and then the filled object is returned.
        reader.endMessage(start);
        return productSku;
      }
    }
  }

  /**
   * Sums, for each field, the key bytes plus the encoded value. Wire's encodedSizeWithTag counts 0
   * for a null value, and asRepeated counts 0 for an empty list, so unset fields add nothing.
   */
  @Override
  public final int encodedSize(ProductSku productSku) {
    // A key needs one byte for tags 1 to 15 and two bytes for tags 16 to 2047. So product_id "abc"
    // under tag 1 costs 1 key + 1 length + 3 = 5 bytes, and product_rating under tag 55 costs 2
    // key + 4 fixed = 6 bytes. asRepeated adds a key for every element, so product_sale_modes [3,
    // 3] under tag 86 costs 2 × (2 + 1) = 6 bytes. Each tag and adapter here must match the
    // pairing decode reads, and the stored unknown fields' byte size is added last.
    return ProtoAdapter.STRING.encodedSizeWithTag(1, productSku.product_id) + ProtoAdapter.STRING.encodedSizeWithTag(2, productSku.sku_id) + ProtoAdapter.INT32.encodedSizeWithTag(3, productSku.status) + ProtoAdapter.STRING.encodedSizeWithTag(4, productSku.product_name) + ProductProp.ADAPTER.asRepeated().encodedSizeWithTag(5, productSku.packed_sku_sale_props) + ProtoAdapter.STRING.encodedSizeWithTag(6, productSku.sale_props_str) + ProtoAdapter.INT32.encodedSizeWithTag(7, productSku.stock) + ProtoAdapter.STRING.encodedSizeWithTag(8, productSku.low_stock_warning) + ProtoAdapter.INT32.encodedSizeWithTag(9, productSku.purchase_limit) + Price2.ADAPTER.encodedSizeWithTag(10, productSku.price) + ImageInfo3.ADAPTER.encodedSizeWithTag(11, productSku.image) + ProtoAdapter.INT32.encodedSizeWithTag(12, productSku.sku_amount) + Button4.ADAPTER.asRepeated().encodedSizeWithTag(13, productSku.button) + ProtoAdapter.STRING.encodedSizeWithTag(14, productSku.link) + MenuItem3.ADAPTER.asRepeated().encodedSizeWithTag(15, productSku.jump_banner) + ProtoAdapter.STRING.encodedSizeWithTag(16, productSku.reverse_status_text) + PromotionLogo2.ADAPTER.asRepeated().encodedSizeWithTag(17, productSku.promotion_logos) + ActivityInfo.ADAPTER.encodedSizeWithTag(18, productSku.activity_info) + ProtoAdapter.STRING.encodedSizeWithTag(19, productSku.cart_item_id) + ProtoAdapter.STRING.encodedSizeWithTag(20, productSku.kol_id) + ProtoAdapter.STRING.encodedSizeWithTag(21, productSku.entrance_info) + ProtoAdapter.STRING.encodedSizeWithTag(22, productSku.chain_key) + ProtoAdapter.STRING.encodedSizeWithTag(23, productSku.source_info) + PromotionBundle.ADAPTER.encodedSizeWithTag(24, productSku.promotion_view) + extraAdapter.encodedSizeWithTag(25, productSku.extra) + NoticePopup.ADAPTER.encodedSizeWithTag(26, productSku.purchase_notice) + CartQuantity.ADAPTER.encodedSizeWithTag(27, productSku.quantity_property) + ProtoAdapter.STRING.encodedSizeWithTag(28, productSku.reverse_status_en_text) + ProtoAdapter.INT32.encodedSizeWithTag(29, productSku.reverse_highlight_color) + ProtoAdapter.STRING.encodedSizeWithTag(30, productSku.buyer_action_text) + ProtoAdapter.STRING.encodedSizeWithTag(31, productSku.reverse_main_order_id) + ProtoAdapter.STRING.encodedSizeWithTag(32, productSku.reverse_order_status) + ProtoAdapter.STRING.encodedSizeWithTag(33, productSku.fulfillment_status) + ProtoAdapter.STRING.encodedSizeWithTag(34, productSku.reverse_action_type) + ProductInfo2.ADAPTER.encodedSizeWithTag(35, productSku.user_right) + ProtoAdapter.INT32.encodedSizeWithTag(36, productSku.minimum_buy_quantity) + ProtoAdapter.INT32.encodedSizeWithTag(37, productSku.promotion_limit_quantity) + ProtoAdapter.INT32.encodedSizeWithTag(38, productSku.product_platform_level1) + ProtoAdapter.STRING.encodedSizeWithTag(39, productSku.seller_id) + ProtoAdapter.STRING.encodedSizeWithTag(40, productSku.bundle_id) + ProtoAdapter.STRING.encodedSizeWithTag(41, productSku.aggregation_key) + ProtoAdapter.INT32.encodedSizeWithTag(42, productSku.aggregation_count) + CardStyle.ADAPTER.encodedSizeWithTag(43, productSku.sku_card_style) + GiftLabel.ADAPTER.encodedSizeWithTag(44, productSku.gift_info) + ProtoAdapter.STRING.encodedSizeWithTag(45, productSku.unavailable_text) + ProtoAdapter.INT32.encodedSizeWithTag(46, productSku.biz_type) + ProtoAdapter.INT32.encodedSizeWithTag(47, productSku.display_type) + ProtoAdapter.BOOL.encodedSizeWithTag(48, productSku.is_single_sku) + TextStyle5.ADAPTER.encodedSizeWithTag(49, productSku.reverse_policy) + ProtoAdapter.STRING.encodedSizeWithTag(50, productSku.compensation_desc) + CardStyle7.ADAPTER.encodedSizeWithTag(51, productSku.aftersale_desc) + ProtoAdapter.STRING.encodedSizeWithTag(52, productSku.channel_reserve_key) + QuickWriteReviewArea.ADAPTER.encodedSizeWithTag(53, productSku.quick_write_review_area) + ProtoAdapter.FLOAT.encodedSizeWithTag(55, productSku.product_rating) + ProtoAdapter.STRING.encodedSizeWithTag(56, productSku.sales_volume) + ProtoAdapter.BOOL.encodedSizeWithTag(57, productSku.is_addon_free_shipping) + ProtoAdapter.INT32.encodedSizeWithTag(58, productSku.purchase_limit_type) + ProtoAdapter.STRING.encodedSizeWithTag(59, productSku.purchase_limit_toast) + ProtoAdapter.STRING.encodedSizeWithTag(60, productSku.best_voucher_type_id) + CardIconText.ADAPTER.encodedSizeWithTag(61, productSku.button_top_desc) + SkuInfo3.ADAPTER.encodedSizeWithTag(62, productSku.platform_link_based_item) + ProtoAdapter.STRING.encodedSizeWithTag(63, productSku.unique_key) + ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(64, productSku.master_sku_keys) + RichTextLabel.ADAPTER.asRepeated().encodedSizeWithTag(65, productSku.sku_card_tag) + QuantityLimitInfo.ADAPTER.encodedSizeWithTag(66, productSku.quantity_control_info) + BcmStandardTrack2.ADAPTER.encodedSizeWithTag(67, productSku.bcm_standard_track) + ProtoAdapter.STRING.encodedSizeWithTag(68, productSku.gift_shop_from_text) + DisplayInfo2.ADAPTER.encodedSizeWithTag(69, productSku.sns_display_info) + SnsInfo2.ADAPTER.encodedSizeWithTag(70, productSku.sns_info) + Icon3.ADAPTER.asRepeated().encodedSizeWithTag(71, productSku.compliance_labels) + PromotionSellingPoint2.ADAPTER.asRepeated().encodedSizeWithTag(72, productSku.promotion_selling_point) + ProtoAdapter.STRING.encodedSizeWithTag(73, productSku.product_sales_and_rating_prompt) + ProtoAdapter.INT32.encodedSizeWithTag(74, productSku.prompt_type) + ProtoAdapter.INT32.encodedSizeWithTag(75, productSku.product_sales) + InsuranceModule2.ADAPTER.encodedSizeWithTag(76, productSku.insurance_module) + MenuItem3.ADAPTER.asRepeated().encodedSizeWithTag(77, productSku.insurance_entrance_list) + PriceFormat.ADAPTER.encodedSizeWithTag(78, productSku.single_price) + RangePrice2.ADAPTER.encodedSizeWithTag(79, productSku.range_price) + CardDetail.ADAPTER.encodedSizeWithTag(80, productSku.price_protection_module) + ProtoAdapter.INT32.encodedSizeWithTag(81, productSku.sku_review_status) + CardPanel.ADAPTER.encodedSizeWithTag(82, productSku.order_service) + ProductSafetyModule2.ADAPTER.encodedSizeWithTag(83, productSku.product_safety_module) + RepurchaseModule.ADAPTER.encodedSizeWithTag(84, productSku.repurchase_module) + ProtoAdapter.STRING.encodedSizeWithTag(85, productSku.important_notification) + ProtoAdapter.INT32.asRepeated().encodedSizeWithTag(86, productSku.product_sale_modes) + ProtoAdapter.INT32.encodedSizeWithTag(87, productSku.sku_card_layout_type) + TextNameInfo.ADAPTER.asRepeated().encodedSizeWithTag(88, productSku.sku_image_tags) + ProtoAdapter.STRING.encodedSizeWithTag(89, productSku.sku_group_key) + Promotion2.ADAPTER.asRepeated().encodedSizeWithTag(90, productSku.addon_product_promotion_info_list) + ComboInfo.ADAPTER.encodedSizeWithTag(91, productSku.combo_sub_sku_expression) + ProtoAdapter.STRING.encodedSizeWithTag(92, productSku.best_voucher_instance_key) + CartAddStatus.ADAPTER.encodedSizeWithTag(93, productSku.add_to_cart_info) + VasInfo.ADAPTER.encodedSizeWithTag(100, productSku.sku_card_extend_info) + ProtoAdapter.STRING.encodedSizeWithTag(200, productSku.da_info) + productSku.unknownFields().size();
  }

  @Override
  public final void encode(ProtoWriter protoWriter, ProductSku productSku) {
  }
}
