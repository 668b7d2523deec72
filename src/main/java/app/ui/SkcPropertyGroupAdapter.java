/*
 * Reads an SKC property-group message from protobuf bytes with Wire: an id and a name as strings
 * under tags 1 and 2, a repeated list of SKC entries under tag 3, a panel schema under tag 4 and a
 * default SKC id under tag 5. encodedSize totals all five fields plus any held unknown bytes.
 * decode builds a new object, appends entries in arrival order and assigns the scalar strings, so
 * the last one read wins.
 */
package app.ui;

import java.io.IOException;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

public final class SkcPropertyGroupAdapter extends ProtoAdapter {
    public SkcPropertyGroupAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, SkcInfo2.class);
    }

    @Override
    public final int encodedSize(Object value) {
        SkcInfo2 skcInfo2 = (SkcInfo2) value;
        // Example: skc_property_id "12" costs 1 + 1 + 2 = 4 bytes. Each SKC entry adds its own tag
        // and length prefix, and null or empty fields add 0.
        return ProtoAdapter.STRING.encodedSizeWithTag(1, skcInfo2.skc_property_id) + ProtoAdapter.STRING.encodedSizeWithTag(2, skcInfo2.skc_property_name) + SkcMetaProto.ADAPTER.asRepeated().encodedSizeWithTag(3, skcInfo2.skcs) + ProtoAdapter.STRING.encodedSizeWithTag(4, skcInfo2.mini_panel_schema) + ProtoAdapter.STRING.encodedSizeWithTag(5, skcInfo2.default_skc_id) + skcInfo2.unknownFields().size();
    }

    // Writes nothing.
    @Override
    public final void encode(ProtoWriter writer, Object value) throws IOException {
    }

    @Override
    public final Object decode(ProtoReader protoReader) throws IOException {
        SkcInfo2 skcInfo2 = new SkcInfo2();
        long beginMessage = protoReader.beginMessage();
        while (true) {
            int nextTag = protoReader.nextTag();
            if (nextTag == -1) {
                break;
            } else if (nextTag == 1) {
                skcInfo2.skc_property_id = ProtoAdapter.STRING.decode(protoReader);
            } else if (nextTag == 2) {
                skcInfo2.skc_property_name = ProtoAdapter.STRING.decode(protoReader);
            } else if (nextTag == 3) {
                // Each tag-3 occurrence appends one entry, so the list order follows the wire.
                skcInfo2.skcs.add(SkcMetaProto.ADAPTER.decode(protoReader));
            } else if (nextTag == 4) {
                skcInfo2.mini_panel_schema = ProtoAdapter.STRING.decode(protoReader);
            } else if (nextTag != 5) {
                // Tags outside 1 to 5 are read by wire type and dropped, not kept.
                protoReader.peekFieldEncoding().rawProtoAdapter().decode(protoReader);
            } else {
                // Kept as a plain string, and nothing here checks it against the ids in skcs.
                skcInfo2.default_skc_id = ProtoAdapter.STRING.decode(protoReader);
            }
        }
        protoReader.endMessage(beginMessage);
        return skcInfo2;
    }
}
