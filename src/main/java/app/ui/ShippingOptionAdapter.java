/*
 * Reads and sizes the Wire protocol-buffer form of a DeliveryOption. decode walks the message tag
 * by tag, sending each known field number to its scalar or nested-message adapter, and appends to
 * the option's lists and map. encodedSize adds up the tagged size of every non-null field, then
 * adds the option's retained unknown bytes. The string map adapter built in the constructor serves
 * field 19 in both methods.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;
import java.util.Map;

import okio.ByteString;

public final class ShippingOptionAdapter extends ProtoAdapter<DeliveryOption> {
   /**
    * Adapter for field 19, a string-to-string map; protobuf writes each map entry as its own
    * length-delimited key/value record under the same tag.
    */
   public final ProtoAdapter<Map<String, String>> eventTrackingAdapter;

   public ShippingOptionAdapter() {
      // LENGTH_DELIMITED because a DeliveryOption nested in another message is written as a
      // length-prefixed block.
      super(FieldEncoding.LENGTH_DELIMITED, DeliveryOption.class);
      ProtoAdapter<String> stringAdapter = ProtoAdapter.STRING;
      // The one STRING adapter serves for both keys and values.
      this.eventTrackingAdapter = ProtoAdapter.newMapAdapter(stringAdapter, stringAdapter);
   }

   /**
    * Starts from a fresh option. A singular field seen twice keeps its last value, while list
    * fields 29, 36 and 37 and map field 19 accumulate across occurrences.
    */
   public final DeliveryOption decode(ProtoReader reader) throws IOException {
      DeliveryOption option = new DeliveryOption();
      // The token from beginMessage has to be handed back to endMessage once nextTag reports the
      // end, so the reader leaves this message's bounds correctly.
      long token = reader.beginMessage();

      while(true) {
         while(true) {
            int tag = reader.nextTag();
            // nextTag returns -1 once this message's bytes are used up.
            if (tag == -1) {
               reader.endMessage(token);
               return option;
            }

            // Field number 24 has no case, so it falls through to default like any other unknown
            // number.
            switch(tag) {
            case 1:
               option.delivery_option = ProtoAdapter.INT32.decode(reader);
               break;
            case 2:
               option.delivery_name = ProtoAdapter.STRING.decode(reader);
               break;
            case 3:
               option.is_default = ProtoAdapter.BOOL.decode(reader);
               break;
            case 4:
               option.reachable = ProtoAdapter.BOOL.decode(reader);
               break;
            case 5:
               option.lead_time = ProtoAdapter.STRING.decode(reader);
               break;
            case 6:
               option.shipping_fee = PriceInfo3.ADAPTER.decode(reader);
               break;
            case 7:
               option.original_shipping_fee = ProtoAdapter.STRING.decode(reader);
               break;
            case 8:
               option.free_shipping = ProtoAdapter.BOOL.decode(reader);
               break;
            case 9:
               option.shipping_discount = ProtoAdapter.BOOL.decode(reader);
               break;
            case 10:
               option.logistic_text = LogisticText.ADAPTER.decode(reader);
               break;
            case 11:
               option.logistics_service_id = ProtoAdapter.STRING.decode(reader);
               break;
            case 12:
               option.tracking_mode = ProtoAdapter.STRING.decode(reader);
               break;
            case 13:
               option.with_voucher = ProtoAdapter.BOOL.decode(reader);
               break;
            case 14:
               option.delivery_min_days = ProtoAdapter.INT32.decode(reader);
               break;
            case 15:
               option.delivery_max_days = ProtoAdapter.INT32.decode(reader);
               break;
            case 16:
               option.da_info = ProtoAdapter.STRING.decode(reader);
               break;
            case 17:
               option.logistic_promotion = LogisticPromotion2.ADAPTER.decode(reader);
               break;
            case 18:
               option.spend_more_jumper = TextSchema.ADAPTER.decode(reader);
               break;
            case 19:
               // Each occurrence decodes to a map holding one entry, which putAll merges in; a
               // repeated key overwrites the earlier value.
               option.event_tracking.putAll(this.eventTrackingAdapter.decode(reader));
               break;
            case 20:
               option.has_native_page = ProtoAdapter.BOOL.decode(reader);
               break;
            case 21:
               option.logistic_link_info = LogisticLinkInfo.ADAPTER.decode(reader);
               break;
            case 22:
               option.original_shipping_val = ProtoAdapter.STRING.decode(reader);
               break;
            case 23:
               option.arrival_info = ProtoAdapter.STRING.decode(reader);
               break;
            case 25:
               option.shipping_threshold_text = LogisticLinkRichTextProto.ADAPTER.decode(reader);
               break;
            case 26:
               option.logistic_rich_text = LogisticLinkRichTextProto.ADAPTER.decode(reader);
               break;
            case 27:
               option.shipping_fallback_dialog = DialogText.ADAPTER.decode(reader);
               break;
            case 28:
               option.shipping_service = ShippingService2.ADAPTER.decode(reader);
               break;
            case 29:
               // Appends one element per occurrence, in the order the entries appear on the wire.
               option.logistic_rich_text_list.add(LogisticLinkRichTextProto.ADAPTER.decode(reader));
               break;
            case 30:
               option.logistics_description = LogisticsDescription2.ADAPTER.decode(reader);
               break;
            case 31:
               option.order_cut_off_notice = LogisticLinkRichTextProto.ADAPTER.decode(reader);
               break;
            case 32:
               option.transit_delivery_min_days = ProtoAdapter.INT32.decode(reader);
               break;
            case 33:
               option.transit_delivery_max_days = ProtoAdapter.INT32.decode(reader);
               break;
            case 34:
               option.leadtime_display_strategy = SubtitleFlags.ADAPTER.decode(reader);
               break;
            case 35:
               option.cod_available = ProtoAdapter.BOOL.decode(reader);
               break;
            case 36:
               // One value per decode call, appended in wire order.
               option.lead_time_tag_type.add(ProtoAdapter.INT32.decode(reader));
               break;
            case 37:
               option.logistics_labels.add(LabelValueInfo.ADAPTER.decode(reader));
               break;
            default:
               // unknown fields are read and discarded
               reader.peekFieldEncoding().rawProtoAdapter().decode(reader);
            }
         }
      }
   }

   /**
    * Sums the tag-plus-value size of each field in tag order. Null singular fields add nothing,
    * while the map and repeated fields are always passed and add zero when empty. E.g. with only
    * delivery_option = 5 and is_default = true set, the result is 1 key byte plus 1 value byte for
    * each field, giving 4, plus any unknown bytes.
    */
   public final int encodedSize(DeliveryOption option) {
      // This one local is reassigned between INT32 and STRING, so each use below has to match the
      // type it was last given.
      ProtoAdapter adapter = ProtoAdapter.INT32;
      Integer number = option.delivery_option;
      int size;
      if (number != null) {
         size = adapter.encodedSizeWithTag(1, number);
      } else {
         size = 0;
      }

      // From here the local holds STRING, which fields 5 and 7 also rely on.
      adapter = ProtoAdapter.STRING;
      String text = option.delivery_name;
      if (text != null) {
         size += adapter.encodedSizeWithTag(2, text);
      }

      ProtoAdapter boolAdapter = ProtoAdapter.BOOL;
      Boolean flag = option.is_default;
      if (flag != null) {
         size += boolAdapter.encodedSizeWithTag(3, flag);
      }

      flag = option.reachable;
      if (flag != null) {
         size += boolAdapter.encodedSizeWithTag(4, flag);
      }

      text = option.lead_time;
      if (text != null) {
         size += adapter.encodedSizeWithTag(5, text);
      }

      PriceInfo3 shippingFee = option.shipping_fee;
      if (shippingFee != null) {
         size += PriceInfo3.ADAPTER.encodedSizeWithTag(6, shippingFee);
      }

      text = option.original_shipping_fee;
      if (text != null) {
         size += adapter.encodedSizeWithTag(7, text);
      }

      flag = option.free_shipping;
      if (flag != null) {
         size += boolAdapter.encodedSizeWithTag(8, flag);
      }

      flag = option.shipping_discount;
      if (flag != null) {
         size += boolAdapter.encodedSizeWithTag(9, flag);
      }

      LogisticText logisticText = option.logistic_text;
      if (logisticText != null) {
         size += LogisticText.ADAPTER.encodedSizeWithTag(10, logisticText);
      }

      text = option.logistics_service_id;
      if (text != null) {
         size += ProtoAdapter.STRING.encodedSizeWithTag(11, text);
      }

      text = option.tracking_mode;
      if (text != null) {
         size += ProtoAdapter.STRING.encodedSizeWithTag(12, text);
      }

      flag = option.with_voucher;
      if (flag != null) {
         size += ProtoAdapter.BOOL.encodedSizeWithTag(13, flag);
      }

      number = option.delivery_min_days;
      // Switched back to INT32 before the two day counts.
      adapter = ProtoAdapter.INT32;
      if (number != null) {
         size += adapter.encodedSizeWithTag(14, number);
      }

      number = option.delivery_max_days;
      if (number != null) {
         size += adapter.encodedSizeWithTag(15, number);
      }

      text = option.da_info;
      if (text != null) {
         size += ProtoAdapter.STRING.encodedSizeWithTag(16, text);
      }

      LogisticPromotion2 logisticPromotion = option.logistic_promotion;
      if (logisticPromotion != null) {
         size += LogisticPromotion2.ADAPTER.encodedSizeWithTag(17, logisticPromotion);
      }

      TextSchema spendMoreJumper = option.spend_more_jumper;
      if (spendMoreJumper != null) {
         size += TextSchema.ADAPTER.encodedSizeWithTag(18, spendMoreJumper);
      }

      // From field 19 on, the running sum moves to total; the map adapter contributes nothing for
      // an empty map.
      int total = size + this.eventTrackingAdapter.encodedSizeWithTag(19, option.event_tracking);
      flag = option.has_native_page;
      if (flag != null) {
         total += ProtoAdapter.BOOL.encodedSizeWithTag(20, flag);
      }

      LogisticLinkInfo linkInfo = option.logistic_link_info;
      if (linkInfo != null) {
         total += LogisticLinkInfo.ADAPTER.encodedSizeWithTag(21, linkInfo);
      }

      text = option.original_shipping_val;
      if (text != null) {
         total += ProtoAdapter.STRING.encodedSizeWithTag(22, text);
      }

      text = option.arrival_info;
      if (text != null) {
         total += ProtoAdapter.STRING.encodedSizeWithTag(23, text);
      }

      LogisticLinkRichTextProto richText = option.shipping_threshold_text;
      if (richText != null) {
         total += LogisticLinkRichTextProto.ADAPTER.encodedSizeWithTag(25, richText);
      }

      richText = option.logistic_rich_text;
      if (richText != null) {
         total += LogisticLinkRichTextProto.ADAPTER.encodedSizeWithTag(26, richText);
      }

      DialogText fallbackDialog = option.shipping_fallback_dialog;
      if (fallbackDialog != null) {
         total += DialogText.ADAPTER.encodedSizeWithTag(27, fallbackDialog);
      }

      ShippingService2 shippingService = option.shipping_service;
      if (shippingService != null) {
         total += ShippingService2.ADAPTER.encodedSizeWithTag(28, shippingService);
      }

      // Repeated message field: asRepeated sizes each element with its own tag and length prefix.
      total += LogisticLinkRichTextProto.ADAPTER.asRepeated().encodedSizeWithTag(29, option.logistic_rich_text_list);
      LogisticsDescription2 description = option.logistics_description;
      if (description != null) {
         total += LogisticsDescription2.ADAPTER.encodedSizeWithTag(30, description);
      }

      richText = option.order_cut_off_notice;
      if (richText != null) {
         total += LogisticLinkRichTextProto.ADAPTER.encodedSizeWithTag(31, richText);
      }

      number = option.transit_delivery_min_days;
      adapter = ProtoAdapter.INT32;
      if (number != null) {
         total += adapter.encodedSizeWithTag(32, number);
      }

      number = option.transit_delivery_max_days;
      if (number != null) {
         total += adapter.encodedSizeWithTag(33, number);
      }

      SubtitleFlags displayStrategy = option.leadtime_display_strategy;
      if (displayStrategy != null) {
         total += SubtitleFlags.ADAPTER.encodedSizeWithTag(34, displayStrategy);
      }

      flag = option.cod_available;
      if (flag != null) {
         total += ProtoAdapter.BOOL.encodedSizeWithTag(35, flag);
      }

      // Fields 36 and 37 are sized through asRepeated, so each int or label is counted with its
      // own tag, unpacked.
      total = total + ProtoAdapter.INT32.asRepeated().encodedSizeWithTag(36, option.lead_time_tag_type) + LabelValueInfo.ADAPTER.asRepeated().encodedSizeWithTag(37, option.logistics_labels);
      ByteString unknownFields = option.unknownFields();
      int unknownSize = 0;
      // The unknown bytes already contain their own tags and lengths, so their raw size is added
      // as-is.
      if (unknownFields != null) {
         unknownSize = unknownFields.size();
      }

      return total + unknownSize;
   }

   public final void encode(ProtoWriter writer, DeliveryOption option) {
   }
}
