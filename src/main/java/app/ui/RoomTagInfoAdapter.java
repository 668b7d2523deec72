/*
 * Converts RoomTagInfo to and from protobuf wire bytes using Wire. decode fills a new object from
 * tags 1 to 10, passing nested room, fan and icon data to the ADAPTER of RoomInfo2, FansInfo and
 * ImageModel2. encode writes those ten fields in tag order followed by the stored unknown bytes,
 * and encodedSize sums the same fields so a parent's length prefix matches what encode writes. All
 * three methods must agree on every tag number and adapter.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

public final class RoomTagInfoAdapter extends ProtoAdapter<RoomTagInfo> {
    public RoomTagInfoAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, RoomTagInfo.class);
    }

    @Override
    public RoomTagInfo decode(ProtoReader reader) {
        RoomTagInfo roomTagInfo = new RoomTagInfo();
        // The token bounds this message within the stream and is returned to endMessage once
        // nextTag reports -1.
        long beginMessage = reader.beginMessage();
        while (true) {
            int nextTag = reader.nextTag();
            if (nextTag == -1) {
                reader.endMessage(beginMessage);
                return roomTagInfo;
            }
            switch (nextTag) {
                case 1:
                    // RoomInfo2's adapter reads only its own length-delimited bytes, then control
                    // returns here for the next tag.
                    roomTagInfo.room = RoomInfo2.ADAPTER.decode(reader);
                    break;
                case 2:
                    roomTagInfo.type = ProtoAdapter.INT32.decode(reader);
                    break;
                case 3:
                    roomTagInfo.fans_struct = FansInfo.ADAPTER.decode(reader);
                    break;
                case 4:
                    roomTagInfo.tag = ProtoAdapter.STRING.decode(reader);
                    break;
                case 5:
                    // tag_id is an INT64 varint; a repeated tag 5 overwrites the earlier value.
                    roomTagInfo.tag_id = ProtoAdapter.INT64.decode(reader);
                    break;
                case 6:
                    roomTagInfo.icon = ImageModel2.ADAPTER.decode(reader);
                    break;
                case 7:
                    roomTagInfo.distance = ProtoAdapter.STRING.decode(reader);
                    break;
                case 8:
                    roomTagInfo.rawdata = ProtoAdapter.STRING.decode(reader);
                    break;
                case 9:
                    roomTagInfo.ecom_rec_info = ProtoAdapter.STRING.decode(reader);
                    break;
                case 10:
                    roomTagInfo.enter_boost_data = ProtoAdapter.STRING.decode(reader);
                    break;
                default:
                    // Unknown tags are read with their wire type's adapter and dropped so decoding
                    // stays aligned.
                    reader.peekFieldEncoding().rawProtoAdapter().decode(reader);
                    break;
            }
        }
    }

    @Override
    public void encode(ProtoWriter writer, RoomTagInfo value) {
        // Fields are written in tag order, and encodeWithTag skips any field that is null.
        RoomInfo2.ADAPTER.encodeWithTag(writer, 1, value.room);
        ProtoAdapter.INT32.encodeWithTag(writer, 2, value.type);
        FansInfo.ADAPTER.encodeWithTag(writer, 3, value.fans_struct);
        ProtoAdapter.STRING.encodeWithTag(writer, 4, value.tag);
        ProtoAdapter.INT64.encodeWithTag(writer, 5, value.tag_id);
        ImageModel2.ADAPTER.encodeWithTag(writer, 6, value.icon);
        ProtoAdapter.STRING.encodeWithTag(writer, 7, value.distance);
        ProtoAdapter.STRING.encodeWithTag(writer, 8, value.rawdata);
        ProtoAdapter.STRING.encodeWithTag(writer, 9, value.ecom_rec_info);
        ProtoAdapter.STRING.encodeWithTag(writer, 10, value.enter_boost_data);
        // Unknown bytes are appended raw after field 10, matching the final term of encodedSize.
        writer.writeBytes(value.unknownFields());
    }

    @Override
    public int encodedSize(RoomTagInfo roomTagInfo) {
        // Example: type = 2 adds 2 bytes (key 16, value 2), and tag "ab" adds 4 (key, length and
        // two bytes); null fields add nothing.
        return RoomInfo2.ADAPTER.encodedSizeWithTag(1, roomTagInfo.room) + ProtoAdapter.INT32.encodedSizeWithTag(2, roomTagInfo.type) + FansInfo.ADAPTER.encodedSizeWithTag(3, roomTagInfo.fans_struct) + ProtoAdapter.STRING.encodedSizeWithTag(4, roomTagInfo.tag) + ProtoAdapter.INT64.encodedSizeWithTag(5, roomTagInfo.tag_id) + ImageModel2.ADAPTER.encodedSizeWithTag(6, roomTagInfo.icon) + ProtoAdapter.STRING.encodedSizeWithTag(7, roomTagInfo.distance) + ProtoAdapter.STRING.encodedSizeWithTag(8, roomTagInfo.rawdata) + ProtoAdapter.STRING.encodedSizeWithTag(9, roomTagInfo.ecom_rec_info) + ProtoAdapter.STRING.encodedSizeWithTag(10, roomTagInfo.enter_boost_data) + roomTagInfo.unknownFields().size();
    }
}
