/*
 * Serializes and parses SettingExtField, which has the same wire layout as ExtField: field_id as
 * uint32 at tag 1, conv_ext as bytes at tag 2 and version as int64 at tag 3. decode reads into a
 * SettingExtFieldBuilder until the reader reports the end, keeping any other tag as an unknown
 * field. encode writes those bytes back, and redact removes them while keeping the three fields.
 */
package app.ui;

import com.bytedance.im.core.proto.im_biz_ext.SettingExtField;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

public final class SettingExtFieldAdapter extends ProtoAdapter<SettingExtField> {
    public SettingExtFieldAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, SettingExtField.class);
    }

    public int encodedSize(SettingExtField settingExtField) {
        // Must equal the encoded length. For example, version 1 costs 2 bytes, a 4-byte conv_ext
        // costs 6, and field_id 300 costs 3, for 11 bytes before any unknown fields.
        return ProtoAdapter.UINT32.encodedSizeWithTag(1, settingExtField.field_id) + ProtoAdapter.BYTES.encodedSizeWithTag(2, settingExtField.conv_ext) + ProtoAdapter.INT64.encodedSizeWithTag(3, settingExtField.version) + settingExtField.unknownFields().size();
    }

    public void encode(ProtoWriter protoWriter, SettingExtField settingExtField) {
        // Written in tag order, with unknown bytes last, matching encodedSize.
        ProtoAdapter.UINT32.encodeWithTag(protoWriter, 1, settingExtField.field_id);
        ProtoAdapter.BYTES.encodeWithTag(protoWriter, 2, settingExtField.conv_ext);
        ProtoAdapter.INT64.encodeWithTag(protoWriter, 3, settingExtField.version);
        protoWriter.writeBytes(settingExtField.unknownFields());
    }

    public SettingExtField decode(ProtoReader protoReader) {
        SettingExtFieldBuilder settingExtFieldBuilder = new SettingExtFieldBuilder();
        // Paired with endMessage after the loop, which tells the reader this nested record is
        // finished.
        long beginMessage = protoReader.beginMessage();
        while (true) {
            int nextTag = protoReader.nextTag();
            if (nextTag == -1) {
                break;
            } else if (nextTag != 1) {
                if (nextTag != 2) {
                    if (nextTag != 3) {
                        // Tags outside 1 to 3 are read with the adapter for their peeked wire type
                        // and stored, so a round trip keeps them.
                        FieldEncoding peekFieldEncoding = protoReader.peekFieldEncoding();
                        settingExtFieldBuilder.addUnknownField(nextTag, peekFieldEncoding, peekFieldEncoding.rawProtoAdapter().decode(protoReader));
                    } else {
                        settingExtFieldBuilder.version = ProtoAdapter.INT64.decode(protoReader);
                    }
                } else {
                    // conv_ext is stored as an opaque ByteString without interpretation.
                    settingExtFieldBuilder.convExt = ProtoAdapter.BYTES.decode(protoReader);
                }
            } else {
                // UINT32 reads an unsigned varint into an Integer, so values above
                // Integer.MAX_VALUE appear negative.
                settingExtFieldBuilder.fieldId = ProtoAdapter.UINT32.decode(protoReader);
            }
        }
        protoReader.endMessage(beginMessage);
        return settingExtFieldBuilder.build();
    }

    public SettingExtField redact(SettingExtField settingExtField) {
        SettingExtFieldBuilder newBuilder = settingExtField.newBuilder();
        // Keeps field_id, conv_ext and version and drops only the unknown fields.
        newBuilder.clearUnknownFields();
        return newBuilder.build();
    }
}
