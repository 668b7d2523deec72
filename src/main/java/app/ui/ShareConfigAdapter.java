/*
 * Converts ShareConfig2 values to and from protobuf wire bytes for the Wire runtime, covering
 * twenty-one tagged fields. Most fields are strings, with two INT32 values, two ImageModel2 images
 * and one nested ShareInfo3. encodedSize and encode walk the same tags in the same order, so the
 * length prefix Wire computes from encodedSize matches what encode writes. decode assigns each
 * known tag to its field as it arrives. Tag 18 has no field in any of the three methods.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

/**
 * Has no fields, so a single instance can be shared across every encode and decode.
 */
public final class ShareConfigAdapter extends ProtoAdapter<ShareConfig2> {
  public ShareConfigAdapter() {
    // LENGTH_DELIMITED: when a ShareConfig2 is nested, Wire writes it as the byte count from
    // encodedSize followed by those bytes.
    super(FieldEncoding.LENGTH_DELIMITED, ShareConfig2.class);
  }

  @Override
  public final int encodedSize(ShareConfig2 value) {
    // Each term counts key plus value, and Wire returns 0 for a null field. Example: share_url =
    // "abc" costs 1 key byte + 1 length byte + 3 bytes = 5, and bool_persist = 1 costs 1 + 1 = 2.
    // share_button_display_mode at tag 19 needs a two-byte key because 19×8 = 152 exceeds 127.
    return ProtoAdapter.STRING.encodedSizeWithTag(1, value.share_url)
        + ProtoAdapter.STRING.encodedSizeWithTag(2, value.share_weibo_desc)
        + ProtoAdapter.STRING.encodedSizeWithTag(3, value.share_desc)
        + ProtoAdapter.STRING.encodedSizeWithTag(4, value.share_title)
        + ImageModel2.ADAPTER.encodedSizeWithTag(5, value.share_qrcode_url)
        + ProtoAdapter.STRING.encodedSizeWithTag(6, value.manage_goods_url)
        + ImageModel2.ADAPTER.encodedSizeWithTag(7, value.share_image_url)
        + ProtoAdapter.INT32.encodedSizeWithTag(8, value.bool_persist)
        + ProtoAdapter.STRING.encodedSizeWithTag(9, value.goods_rec_url)
        + ProtoAdapter.STRING.encodedSizeWithTag(10, value.share_title_myself)
        + ProtoAdapter.STRING.encodedSizeWithTag(11, value.share_title_other)
        + ProtoAdapter.STRING.encodedSizeWithTag(12, value.share_link_desc)
        + ProtoAdapter.STRING.encodedSizeWithTag(13, value.share_signature_url)
        + ProtoAdapter.STRING.encodedSizeWithTag(14, value.share_signature_desc)
        + ProtoAdapter.STRING.encodedSizeWithTag(15, value.share_quote)
        + ProtoAdapter.STRING.encodedSizeWithTag(16, value.whatsapp_desc)
        + ProtoAdapter.STRING.encodedSizeWithTag(17, value.share_desc_info)
        + ProtoAdapter.INT32.encodedSizeWithTag(19, value.share_button_display_mode)
        + ProtoAdapter.STRING.encodedSizeWithTag(20, value.button_display_stratege_source)
        + ShareInfo3.ADAPTER.encodedSizeWithTag(21, value.quick_share_out_info)
        + ProtoAdapter.STRING.encodedSizeWithTag(22, value.share_channel_ordering_extra_info)
        + value.unknownFields().size();
  }

  @Override
  public final void encode(ProtoWriter protoWriter, ShareConfig2 value) throws IOException {
    // Writes in ascending tag order, and a null field writes nothing. A tag added or dropped here
    // has to change encodedSize as well, or a parent message's length prefix will not match these
    // bytes.
    ProtoAdapter.STRING.encodeWithTag(protoWriter, 1, value.share_url);
    ProtoAdapter.STRING.encodeWithTag(protoWriter, 2, value.share_weibo_desc);
    ProtoAdapter.STRING.encodeWithTag(protoWriter, 3, value.share_desc);
    ProtoAdapter.STRING.encodeWithTag(protoWriter, 4, value.share_title);
    // ImageModel2's adapter writes the image as its own length-prefixed sub-message, sized by that
    // adapter's encodedSize.
    ImageModel2.ADAPTER.encodeWithTag(protoWriter, 5, value.share_qrcode_url);
    ProtoAdapter.STRING.encodeWithTag(protoWriter, 6, value.manage_goods_url);
    ImageModel2.ADAPTER.encodeWithTag(protoWriter, 7, value.share_image_url);
    ProtoAdapter.INT32.encodeWithTag(protoWriter, 8, value.bool_persist);
    ProtoAdapter.STRING.encodeWithTag(protoWriter, 9, value.goods_rec_url);
    ProtoAdapter.STRING.encodeWithTag(protoWriter, 10, value.share_title_myself);
    ProtoAdapter.STRING.encodeWithTag(protoWriter, 11, value.share_title_other);
    ProtoAdapter.STRING.encodeWithTag(protoWriter, 12, value.share_link_desc);
    ProtoAdapter.STRING.encodeWithTag(protoWriter, 13, value.share_signature_url);
    ProtoAdapter.STRING.encodeWithTag(protoWriter, 14, value.share_signature_desc);
    ProtoAdapter.STRING.encodeWithTag(protoWriter, 15, value.share_quote);
    ProtoAdapter.STRING.encodeWithTag(protoWriter, 16, value.whatsapp_desc);
    ProtoAdapter.STRING.encodeWithTag(protoWriter, 17, value.share_desc_info);
    ProtoAdapter.INT32.encodeWithTag(protoWriter, 19, value.share_button_display_mode);
    ProtoAdapter.STRING.encodeWithTag(protoWriter, 20, value.button_display_stratege_source);
    // The nested ShareInfo3 is written by its own adapter, framed by that adapter's size for the
    // value.
    ShareInfo3.ADAPTER.encodeWithTag(protoWriter, 21, value.quick_share_out_info);
    ProtoAdapter.STRING.encodeWithTag(protoWriter, 22, value.share_channel_ordering_extra_info);
    // Retained unknown bytes go out last and unchanged, matching the unknownFields().size() term
    // in encodedSize.
    protoWriter.writeBytes(value.unknownFields());
  }

  @Override
  public final ShareConfig2 decode(ProtoReader protoReader) throws IOException {
    ShareConfig2 shareConfig2 = new ShareConfig2();
    // Confines reads to this message's bytes and returns the token endMessage checks once the tags
    // run out.
    long beginMessage = protoReader.beginMessage();
    while (true) {
      int nextTag = protoReader.nextTag();
      // -1 means no bytes are left in this message. Fields whose tags never appeared keep the
      // values new ShareConfig2() gave them.
      if (nextTag == -1) {
        protoReader.endMessage(beginMessage);
        return shareConfig2;
      }
      // Tags may arrive in any order. A tag seen twice overwrites the earlier value, including the
      // nested image and share-info messages.
      switch (nextTag) {
        case 1:
          shareConfig2.share_url = ProtoAdapter.STRING.decode(protoReader);
          break;
        case 2:
          shareConfig2.share_weibo_desc = ProtoAdapter.STRING.decode(protoReader);
          break;
        case 3:
          shareConfig2.share_desc = ProtoAdapter.STRING.decode(protoReader);
          break;
        case 4:
          shareConfig2.share_title = ProtoAdapter.STRING.decode(protoReader);
          break;
        case 5:
          shareConfig2.share_qrcode_url = ImageModel2.ADAPTER.decode(protoReader);
          break;
        case 6:
          shareConfig2.manage_goods_url = ProtoAdapter.STRING.decode(protoReader);
          break;
        case 7:
          shareConfig2.share_image_url = ImageModel2.ADAPTER.decode(protoReader);
          break;
        case 8:
          // Read as a plain INT32 to match the encode side, with no range check on the decoded
          // number.
          shareConfig2.bool_persist = ProtoAdapter.INT32.decode(protoReader);
          break;
        case 9:
          shareConfig2.goods_rec_url = ProtoAdapter.STRING.decode(protoReader);
          break;
        case 10:
          shareConfig2.share_title_myself = ProtoAdapter.STRING.decode(protoReader);
          break;
        case 11:
          shareConfig2.share_title_other = ProtoAdapter.STRING.decode(protoReader);
          break;
        case 12:
          shareConfig2.share_link_desc = ProtoAdapter.STRING.decode(protoReader);
          break;
        case 13:
          shareConfig2.share_signature_url = ProtoAdapter.STRING.decode(protoReader);
          break;
        case 14:
          shareConfig2.share_signature_desc = ProtoAdapter.STRING.decode(protoReader);
          break;
        case 15:
          shareConfig2.share_quote = ProtoAdapter.STRING.decode(protoReader);
          break;
        case 16:
          shareConfig2.whatsapp_desc = ProtoAdapter.STRING.decode(protoReader);
          break;
        case 17:
          shareConfig2.share_desc_info = ProtoAdapter.STRING.decode(protoReader);
          break;
        case 19:
          shareConfig2.share_button_display_mode = ProtoAdapter.INT32.decode(protoReader);
          break;
        case 20:
          shareConfig2.button_display_stratege_source = ProtoAdapter.STRING.decode(protoReader);
          break;
        case 21:
          shareConfig2.quick_share_out_info = ShareInfo3.ADAPTER.decode(protoReader);
          break;
        case 22:
          shareConfig2.share_channel_ordering_extra_info = ProtoAdapter.STRING.decode(protoReader);
          break;
        default:
          // Tag 18, and any other unlisted tag such as 23, is read with the raw adapter for its
          // wire type and thrown away, not stored on shareConfig2.
          protoReader.peekFieldEncoding().rawProtoAdapter().decode(protoReader);
          break;
      }
    }
  }
}
