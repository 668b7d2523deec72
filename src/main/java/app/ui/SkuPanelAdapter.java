/*
 * Decodes SkuPanel messages from protobuf bytes and computes their encoded size using Wire's
 * ProtoAdapter. decode builds up two message lists and a string-keyed map of PromotionItemList
 * values across repeated tags. It assigns the integer, boolean and string fields by their last
 * value and steps over unknown tags. encodedSize adds the tagged size of all fifteen fields plus
 * the unknown-field bytes. Both methods share the map adapter that the constructor builds once.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.util.Map;

import okio.ByteString;

public final class SkuPanelAdapter extends ProtoAdapter {
   /**
    * Protobuf map fields travel as repeated key/value entry messages; this adapter reads and sizes
    * those entries for tag 2.
    */
   public final ProtoAdapter<Map<String, PromotionItemList>> promotionItemsAdapter;

   public SkuPanelAdapter() {
      super(FieldEncoding.LENGTH_DELIMITED, SkuPanel.class);
      ProtoAdapter keyAdapter = STRING;
      ProtoAdapter valueAdapter = PromotionItemList.ADAPTER;
      // newMapAdapter takes the key adapter first and the value adapter second; swapping them
      // would read entries with the wrong types.
      ProtoAdapter mapAdapter = ProtoAdapter.newMapAdapter(keyAdapter, valueAdapter);
      this.promotionItemsAdapter = mapAdapter;
   }

   @Override
   public final Object decode(ProtoReader reader) {
      SkuPanel panel = new SkuPanel();
      // The token marks this message's limit and is passed back to endMessage when nextTag reports
      // -1.
      long token = reader.beginMessage();

      while(true) {
         int tag = reader.nextTag();
         if (tag == -1) {
            reader.endMessage(token);
            return panel;
         }

         switch(tag) {
         case 1:
            // Each tag-1 occurrence appends one SkuCommonText2, keeping wire order.
            panel.sku_common_texts.add(SkuCommonText2.ADAPTER.decode(reader));
            break;
         case 2:
            // The map adapter decodes one entry per occurrence of tag 2, so a map with three keys
            // arrives as three separate tag-2 fields.
            Object promotionItems = this.promotionItemsAdapter.decode(reader);
            // putAll merges entries, and a key seen twice keeps its later value: "a"→X followed by
            // "a"→Y leaves "a"→Y.
            panel.pdp_promotion_items.putAll((Map)promotionItems);
            break;
         case 3:
            panel.unavailable_info_list.add(UnavailableBanner.ADAPTER.decode(reader));
            break;
         case 4:
            ProtoAdapter salePropUnavailableInfoIdAdapter = INT32;
            // Scalar fields overwrite on a repeated tag, so the last value read wins.
            panel.sale_prop_unavailable_info_id = (Integer)salePropUnavailableInfoIdAdapter.decode(reader);
            break;
         case 5:
            ProtoAdapter isWithDefaultSkuAdapter = BOOL;
            panel.is_with_default_sku = (Boolean)isWithDefaultSkuAdapter.decode(reader);
            break;
         case 6:
            ProtoAdapter pdpButtonAreaIdAdapter = STRING;
            panel.pdp_button_area_id = (String)pdpButtonAreaIdAdapter.decode(reader);
            break;
         case 7:
            ProtoAdapter isQuantityEditableAdapter = BOOL;
            panel.is_quantity_editable = (Boolean)isQuantityEditableAdapter.decode(reader);
            break;
         case 8:
            ProtoAdapter defaultUnselectedQuantityAdapter = INT32;
            panel.default_unselected_quantity = (Integer)defaultUnselectedQuantityAdapter.decode(reader);
            break;
         case 9:
            ProtoAdapter applePayExpressButtonAreaIdAdapter = STRING;
            panel.apple_pay_express_button_area_id = (String)applePayExpressButtonAreaIdAdapter.decode(reader);
            break;
         case 10:
            ProtoAdapter isUseNewComponentAdapter = BOOL;
            panel.is_use_new_component = (Boolean)isUseNewComponentAdapter.decode(reader);
            break;
         case 11:
            ProtoAdapter bigImageModeByDefaultAdapter = BOOL;
            panel.big_image_mode_by_default = (Boolean)bigImageModeByDefaultAdapter.decode(reader);
            break;
         case 12:
            ProtoAdapter isUseSkuSizeNewStyleAdapter = BOOL;
            panel.is_use_sku_size_new_style = (Boolean)isUseSkuSizeNewStyleAdapter.decode(reader);
            break;
         case 13:
            ProtoAdapter isCloseButtonOutsidePanelAdapter = BOOL;
            panel.is_close_button_outside_panel = (Boolean)isCloseButtonOutsidePanelAdapter.decode(reader);
            break;
         case 14:
            ProtoAdapter isQuantityHiddenAdapter = BOOL;
            panel.is_quantity_hidden = (Boolean)isQuantityHiddenAdapter.decode(reader);
            break;
         case 15:
            ProtoAdapter isFindSimilarHiddenAdapter = BOOL;
            panel.is_sku_panel_gallery_find_similar_hidden = (Boolean)isFindSimilarHiddenAdapter.decode(reader);
            break;
         default:
            // An unknown tag is consumed with the raw adapter for its wire type and its value
            // dropped, so decoding continues at the next field.
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            ProtoAdapter rawAdapter = fieldEncoding.rawProtoAdapter();
            rawAdapter.decode(reader);
         }
      }
   }

   @Override
   public final int encodedSize(Object value) {
      SkuPanel panel = (SkuPanel)value;
      ProtoAdapter skuCommonTextsAdapter = SkuCommonText2.ADAPTER.asRepeated();
      int skuCommonTextsSize = skuCommonTextsAdapter.encodedSizeWithTag(1, panel.sku_common_texts);
      // The map's size covers every entry, each tagged 2 and length-prefixed; an empty map adds 0.
      int promotionItemsSize = this.promotionItemsAdapter.encodedSizeWithTag(2, panel.pdp_promotion_items);
      int totalToPromotionItems = skuCommonTextsSize + promotionItemsSize;
      ProtoAdapter unavailableInfoListAdapter = UnavailableBanner.ADAPTER.asRepeated();
      int unavailableInfoListSize = unavailableInfoListAdapter.encodedSizeWithTag(3, panel.unavailable_info_list);
      int totalToUnavailableInfoList = totalToPromotionItems + unavailableInfoListSize;
      ProtoAdapter int32Adapter = INT32;
      int salePropUnavailableInfoIdSize = int32Adapter.encodedSizeWithTag(4, panel.sale_prop_unavailable_info_id);
      int totalToSalePropUnavailableInfoId = totalToUnavailableInfoList + salePropUnavailableInfoIdSize;
      ProtoAdapter boolAdapter = BOOL;
      int isWithDefaultSkuSize = boolAdapter.encodedSizeWithTag(5, panel.is_with_default_sku);
      int totalToWithDefaultSku = totalToSalePropUnavailableInfoId + isWithDefaultSkuSize;
      ProtoAdapter stringAdapter = STRING;
      // A STRING costs key plus length varint plus UTF-8 bytes, so "abc" at tag 6 adds 1 + 1 + 3 =
      // 5; null adds 0.
      int pdpButtonAreaIdSize = stringAdapter.encodedSizeWithTag(6, panel.pdp_button_area_id);
      int totalToPdpButtonAreaId = totalToWithDefaultSku + pdpButtonAreaIdSize;
      int isQuantityEditableSize = boolAdapter.encodedSizeWithTag(7, panel.is_quantity_editable);
      int totalToQuantityEditable = totalToPdpButtonAreaId + isQuantityEditableSize;
      int defaultUnselectedQuantitySize = int32Adapter.encodedSizeWithTag(8, panel.default_unselected_quantity);
      int totalToDefaultUnselectedQuantity = totalToQuantityEditable + defaultUnselectedQuantitySize;
      int applePayExpressButtonAreaIdSize = stringAdapter.encodedSizeWithTag(9, panel.apple_pay_express_button_area_id);
      int totalToApplePayExpressButtonAreaId = totalToDefaultUnselectedQuantity + applePayExpressButtonAreaIdSize;
      int isUseNewComponentSize = boolAdapter.encodedSizeWithTag(10, panel.is_use_new_component);
      int totalToUseNewComponent = totalToApplePayExpressButtonAreaId + isUseNewComponentSize;
      int bigImageModeByDefaultSize = boolAdapter.encodedSizeWithTag(11, panel.big_image_mode_by_default);
      int totalToBigImageModeByDefault = totalToUseNewComponent + bigImageModeByDefaultSize;
      int isUseSkuSizeNewStyleSize = boolAdapter.encodedSizeWithTag(12, panel.is_use_sku_size_new_style);
      int totalToUseSkuSizeNewStyle = totalToBigImageModeByDefault + isUseSkuSizeNewStyleSize;
      int isCloseButtonOutsidePanelSize = boolAdapter.encodedSizeWithTag(13, panel.is_close_button_outside_panel);
      int totalToCloseButtonOutsidePanel = totalToUseSkuSizeNewStyle + isCloseButtonOutsidePanelSize;
      // Each BOOL field adds 2 when set and 0 when null, so the eight boolean tags (5, 7 and 10 to
      // 15) add at most 16 together.
      int isQuantityHiddenSize = boolAdapter.encodedSizeWithTag(14, panel.is_quantity_hidden);
      int totalToQuantityHidden = totalToCloseButtonOutsidePanel + isQuantityHiddenSize;
      int isFindSimilarHiddenSize = boolAdapter.encodedSizeWithTag(15, panel.is_sku_panel_gallery_find_similar_hidden);
      int totalToFindSimilarHidden = totalToQuantityHidden + isFindSimilarHiddenSize;
      ByteString unknownFields = panel.unknownFields();
      // Unknown-field bytes are added at their raw length on top of the fifteen known fields.
      int unknownFieldsSize = unknownFields.size();
      return totalToFindSimilarHidden + unknownFieldsSize;
   }

   @Override
   public final void encode(ProtoWriter writer, Object value) {
   }
}
