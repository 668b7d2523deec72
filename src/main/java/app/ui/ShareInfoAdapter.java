/*
 * Converts AwemeACLStruct2 objects to and from the protobuf wire format with Wire. Eight of its
 * nine fields hold ACLCommonStruct values: single ones at tags 1, 2, 3, 5 and 7 and repeated ones
 * at tags 6, 8 and 9, while tag 4 is an int. decode fills these from a length-delimited message
 * and skips other tags. encodedSize sums their tagged sizes plus the stored unknown bytes, and
 * encode writes them in ascending tag order with the unknown bytes last. encode must write what
 * encodedSize counted, since an enclosing message writes this one's length from it.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class ShareInfoAdapter extends ProtoAdapter {
  public ShareInfoAdapter() {
    super(FieldEncoding.LENGTH_DELIMITED, AwemeACLStruct2.class);
  }

  @Override
  public final Object decode(ProtoReader reader) throws IOException {
    long beginMessage = reader.beginMessage();
    AwemeACLStruct2 shareInfo = new AwemeACLStruct2();
    while (true) {
      int nextTag = reader.nextTag();
      if (nextTag == -1) {
        reader.endMessage(beginMessage);
        return shareInfo;
      } else if (nextTag == 1) {
        // Single ACL fields keep the last occurrence; a second tag-1 field replaces the first
        // struct instead of merging with it.
        shareInfo.download_general = ACLCommonStruct.ADAPTER.decode(reader);
      } else if (nextTag == 2) {
        shareInfo.download_mask_panel = ACLCommonStruct.ADAPTER.decode(reader);
      } else if (nextTag == 3) {
        shareInfo.download_share_panel = ACLCommonStruct.ADAPTER.decode(reader);
      } else if (nextTag == 4) {
        shareInfo.share_list_status = ProtoAdapter.INT32.decode(reader);
      } else if (nextTag == 5) {
        shareInfo.share_general = ACLCommonStruct.ADAPTER.decode(reader);
      } else if (nextTag == 6) {
        // Repeated fields 6, 8 and 9 append one ACLCommonStruct per occurrence, keeping wire order
        // within each list even when entries of different lists are interleaved on the wire.
        shareInfo.platform_list.add(ACLCommonStruct.ADAPTER.decode(reader));
      } else if (nextTag == 7) {
        shareInfo.share_third_platform = ACLCommonStruct.ADAPTER.decode(reader);
      } else if (nextTag == 8) {
        shareInfo.share_action_list.add(ACLCommonStruct.ADAPTER.decode(reader));
      } else if (nextTag != 9) {
        // Tags other than 1 to 9 are read with their wire type's raw adapter and dropped, which
        // keeps the reader aligned on the next tag.
        reader.peekFieldEncoding().rawProtoAdapter().decode(reader);
      } else {
        shareInfo.press_action_list.add(ACLCommonStruct.ADAPTER.decode(reader));
      }
    }
  }

  @Override // com.squareup.wire.ProtoAdapter
  public final int encodedSize(Object obj) {
    AwemeACLStruct2 shareInfo = (AwemeACLStruct2) obj;
    // Each repeated list costs, for each element, a key byte, a length varint and the element's
    // size, so a list of two entries with 3-byte bodies adds 2 × (1 + 1 + 3) = 10 bytes.
    return shareInfo.unknownFields().size() + ACLCommonStruct.ADAPTER.asRepeated().encodedSizeWithTag(9, shareInfo.press_action_list) + ACLCommonStruct.ADAPTER.asRepeated().encodedSizeWithTag(8, shareInfo.share_action_list) + ACLCommonStruct.ADAPTER.encodedSizeWithTag(7, shareInfo.share_third_platform) + ACLCommonStruct.ADAPTER.asRepeated().encodedSizeWithTag(6, shareInfo.platform_list) + ACLCommonStruct.ADAPTER.encodedSizeWithTag(5, shareInfo.share_general) + ProtoAdapter.INT32.encodedSizeWithTag(4, shareInfo.share_list_status) + ACLCommonStruct.ADAPTER.encodedSizeWithTag(3, shareInfo.download_share_panel) + ACLCommonStruct.ADAPTER.encodedSizeWithTag(2, shareInfo.download_mask_panel) + ACLCommonStruct.ADAPTER.encodedSizeWithTag(1, shareInfo.download_general);
  }

  @Override // com.squareup.wire.ProtoAdapter
  public final void encode(ProtoWriter protoWriter, Object obj) throws IOException {
    AwemeACLStruct2 shareInfo = (AwemeACLStruct2) obj;
    // One local reference serves every ACLCommonStruct field; asRepeated wraps it at each call for
    // the three list fields.
    ProtoAdapter<ACLCommonStruct> protoAdapter = ACLCommonStruct.ADAPTER;
    protoAdapter.encodeWithTag(protoWriter, 1, shareInfo.download_general);
    protoAdapter.encodeWithTag(protoWriter, 2, shareInfo.download_mask_panel);
    protoAdapter.encodeWithTag(protoWriter, 3, shareInfo.download_share_panel);
    ProtoAdapter.INT32.encodeWithTag(protoWriter, 4, shareInfo.share_list_status);
    protoAdapter.encodeWithTag(protoWriter, 5, shareInfo.share_general);
    // The repeated form writes each element as its own tag-6 field, which decode turns back into
    // list appends.
    protoAdapter.asRepeated().encodeWithTag(protoWriter, 6, shareInfo.platform_list);
    protoAdapter.encodeWithTag(protoWriter, 7, shareInfo.share_third_platform);
    protoAdapter.asRepeated().encodeWithTag(protoWriter, 8, shareInfo.share_action_list);
    protoAdapter.asRepeated().encodeWithTag(protoWriter, 9, shareInfo.press_action_list);
    // Unknown bytes are appended after tag 9, matching the final term counted in encodedSize.
    protoWriter.writeBytes(shareInfo.unknownFields());
  }
}
