/*
 * Reads, sizes and writes TabConfig2. Tag 1 is the INT64 max_tab_count. Tag 2 is a repeated
 * TabInfoConfig, each decoded by TabInfoConfig.ADAPTER and appended in wire order. Other tags are
 * skipped until nextTag returns -1. encode emits field 1, then the list, then unknown fields, the
 * same set that encodedSize counts.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class TabConfigAdapter extends ProtoAdapter {
    public TabConfigAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, TabConfig2.class);
    }

    @Override
    public final int encodedSize(Object o) {
        TabConfig2 tabConfig2 = (TabConfig2) o;
        // A max_tab_count of 5 costs 2 bytes: key (1 << 3) | 0 = 8, then the value 5. A null count
        // or an empty list costs 0.
        return (INT64.encodedSizeWithTag(1, tabConfig2.max_tab_count) + TabInfoConfig.ADAPTER.asRepeated().encodedSizeWithTag(2, tabConfig2.comment_tab_info_config)) + tabConfig2.unknownFields().size();
    }

    @Override
    public final Object decode(ProtoReader protoReader) throws IOException {
        TabConfig2 tabConfig2 = new TabConfig2();
        long beginMessage = protoReader.beginMessage();
        while (true) {
            int nextTag = protoReader.nextTag();
            if (nextTag == -1) {
                break;
            } else if (nextTag == 1) {
                // A repeated tag 1 overwrites the earlier value, so the last one wins.
                tabConfig2.max_tab_count = INT64.decode(protoReader);
            } else if (nextTag != 2) {
                protoReader.peekFieldEncoding().rawProtoAdapter().decode(protoReader);
            } else {
                tabConfig2.comment_tab_info_config.add(TabInfoConfig.ADAPTER.decode(protoReader));
            }
        }
        protoReader.endMessage(beginMessage);
        return tabConfig2;
    }

    @Override
    public final void encode(ProtoWriter protoWriter, Object o) throws IOException {
        TabConfig2 tabConfig2 = (TabConfig2) o;
        // A null max_tab_count writes nothing.
        INT64.encodeWithTag(protoWriter, 1, tabConfig2.max_tab_count);
        TabInfoConfig.ADAPTER.asRepeated().encodeWithTag(protoWriter, 2, tabConfig2.comment_tab_info_config);
        protoWriter.writeBytes(tabConfig2.unknownFields());
    }
}
