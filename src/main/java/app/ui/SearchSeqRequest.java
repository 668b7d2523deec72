/*
 * Wire protobuf message holding an optional ContextInfo as tag 1 and a repeated list of
 * SearchRecord as tag 2, encoded and decoded by SearchSeqRequestAdapter.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import java.util.ArrayList;
import java.util.List;

import okio.ByteString;

public final class SearchSeqRequest
extends Message {
    public static final ProtoAdapter<SearchSeqRequest> ADAPTER = new SearchSeqRequestAdapter();
    public ContextInfo context_info;
    public List<SearchRecord> search_seq;

    // Empty message filled in field by field while decoding.
    public SearchSeqRequest() {
        super(ADAPTER, ByteString.EMPTY);
        // The list starts empty and is added to, because the adapter appends one record for each
        // tag-2 field it reads.
        this.search_seq = new ArrayList<>();
    }

    public SearchSeqRequest(ContextInfo contextInfo, List<SearchRecord> list) {
        // Delegates with empty unknown fields.
        this(contextInfo, list, ByteString.EMPTY);
    }

    public SearchSeqRequest(ContextInfo contextInfo, List<SearchRecord> list, ByteString byteString) {
        super(ADAPTER, byteString);
        this.context_info = contextInfo;
        // Stores the result of ListUtils15.immutableCopy under the name search_seq rather than the
        // caller's list.
        this.search_seq = ListUtils15.immutableCopy("search_seq", list);
    }

    public SearchSeqRequestBuilder createBuilder() {
        return null;
    }

    @Override
    public Message.Builder newBuilder() {
        this.createBuilder();
        return null;
    }
}
