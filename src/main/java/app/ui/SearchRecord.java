/*
 * Protobuf message describing one search: query, time, type, source and id, plus a list of
 * ActionDocument entries, all encoded by SearchRecordAdapter. Nesting runs from SearchRecord to
 * ActionDocument to ActionEvent2.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import java.util.List;

import okio.ByteString;

public final class SearchRecord extends Message<SearchRecord, SearchRecordBuilder> {
    public static final ProtoAdapter<SearchRecord> ADAPTER = new SearchRecordAdapter();
    public List<ActionDocument> consumption_list;
    public String search_id;
    public String search_query;
    public String search_source;
    public Long search_time;
    public String search_type;

    // Empty message with a mutable consumption list, filled by the adapter while decoding
    public SearchRecord() {
        super(ADAPTER, ByteString.EMPTY);
        this.consumption_list = ListUtils15.newEmptyList();
    }

    public SearchRecord(String str, Long l, String str2, String str3, List<ActionDocument> list, String str4) {
        this(str, l, str2, str3, list, str4, ByteString.EMPTY);
    }

    /**
     * Arguments are stored in parameter order query, time, type, source, list, id, which follows
     * tags 1 to 6 rather than field declaration order. The list passes through
     * ListUtils15.checkList under "consumption_list".
     */
    public SearchRecord(String str, Long l, String str2, String str3, List<ActionDocument> list, String str4, ByteString byteString) {
        super(ADAPTER, byteString);
        this.search_query = str;
        this.search_time = l;
        this.search_type = str2;
        this.search_source = str3;
        this.consumption_list = ListUtils15.checkList("consumption_list", list);
        this.search_id = str4;
    }

    @Override // com.squareup.wire.Message
    public final SearchRecordBuilder newBuilder() {
        return null;
    }
}
