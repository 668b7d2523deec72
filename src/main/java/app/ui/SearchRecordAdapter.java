/*
 * Converts SearchRecord to and from wire form with tags 1 query, 2 time (int64), 3 type, 4 source,
 * 5 repeated ActionDocument and 6 id. decode walks tags into a fresh record until the end marker.
 * encode writes the fields in tag order and then the unknown-field bytes. encodedSize sums the
 * same seven parts so that length prefixes agree with what is written.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

public final class SearchRecordAdapter extends ProtoAdapter {
    public SearchRecordAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, SearchRecord.class);
    }

    @Override // com.squareup.wire.ProtoAdapter
    public final Object decode(ProtoReader protoReader) {
        SearchRecord searchRecord = new SearchRecord();
        // The token from beginMessage must reach endMessage so the reader leaves this message's
        // bounds when it is nested inside another.
        long beginMessage = protoReader.beginMessage();
        while (true) {
            int nextTag = protoReader.nextTag();
            if (nextTag == -1) {
                protoReader.endMessage(beginMessage);
                return searchRecord;
            } else if (nextTag == 1) {
                searchRecord.search_query = (String) ProtoAdapter.STRING.decode(protoReader);
            } else if (nextTag == 2) {
                searchRecord.search_time = (Long) ProtoAdapter.INT64.decode(protoReader);
            } else if (nextTag == 3) {
                searchRecord.search_type = (String) ProtoAdapter.STRING.decode(protoReader);
            } else if (nextTag == 4) {
                searchRecord.search_source = (String) ProtoAdapter.STRING.decode(protoReader);
            } else if (nextTag == 5) {
                // Each tag-5 field carries one ActionDocument, which may in turn carry events, so
                // decoding recurses through both nested adapters. Documents are appended in wire
                // order.
                searchRecord.consumption_list.add(ActionDocument.ADAPTER.decode(protoReader));
            } else if (nextTag != 6) {
                // Tags outside 1 to 6 are consumed and discarded; tag 6 falls through to the final
                // branch.
                protoReader.peekFieldEncoding().rawProtoAdapter().decode(protoReader);
            } else {
                searchRecord.search_id = (String) ProtoAdapter.STRING.decode(protoReader);
            }
        }
    }

    @Override // com.squareup.wire.ProtoAdapter
    public final void encode(ProtoWriter protoWriter, Object obj) {
        SearchRecord searchRecord = (SearchRecord) obj;
        ProtoAdapter.STRING.encodeWithTag(protoWriter, 1, searchRecord.search_query);
        ProtoAdapter.INT64.encodeWithTag(protoWriter, 2, searchRecord.search_time);
        ProtoAdapter.STRING.encodeWithTag(protoWriter, 3, searchRecord.search_type);
        ProtoAdapter.STRING.encodeWithTag(protoWriter, 4, searchRecord.search_source);
        ActionDocument.ADAPTER.asRepeated().encodeWithTag(protoWriter, 5, searchRecord.consumption_list);
        ProtoAdapter.STRING.encodeWithTag(protoWriter, 6, searchRecord.search_id);
        protoWriter.writeBytes(searchRecord.unknownFields());
    }

    @Override // com.squareup.wire.ProtoAdapter
    public final int encodedSize(Object obj) {
        SearchRecord searchRecord = (SearchRecord) obj;
        // The terms run in reverse tag order, which gives the same sum as encode's order. Each
        // term must stay paired with a field that encode writes.
        return ProtoAdapter.INT64.encodedSizeWithTag(2, searchRecord.search_time) + ProtoAdapter.STRING.encodedSizeWithTag(6, searchRecord.search_id) + ActionDocument.ADAPTER.asRepeated().encodedSizeWithTag(5, searchRecord.consumption_list) + ProtoAdapter.STRING.encodedSizeWithTag(4, searchRecord.search_source) + ProtoAdapter.STRING.encodedSizeWithTag(3, searchRecord.search_type) + ProtoAdapter.STRING.encodedSizeWithTag(1, searchRecord.search_query) + searchRecord.unknownFields().size();
    }
}
