/*
 * Wire codec for SearchSeqRequest. Decoding fills a fresh request field by field. Encoding writes
 * context_info as tag 1, then each search record as tag 2, then any unknown-field bytes.
 * encodedSize adds up the same three parts.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class SearchSeqRequestAdapter extends ProtoAdapter {
    public SearchSeqRequestAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, SearchSeqRequest.class);
    }

    @Override
    public final Object decode(ProtoReader protoReader) throws IOException {
        SearchSeqRequest searchSeqRequest = new SearchSeqRequest();
        // This token goes back to endMessage after the loop, so the reader exits this nested
        // message at its end.
        long l = protoReader.beginMessage();
        while (true) {
            int tag = protoReader.nextTag();
            // A value of -1 means the message's bytes are used up.
            if (tag == -1) {
                break;
            }
            if (tag == 1) {
                // If tag 1 repeats, each later value replaces the earlier one.
                searchSeqRequest.context_info = ContextInfo.ADAPTER.decode(protoReader);
            } else if (tag == 2) {
                // Each tag 2 appends one record, so the list keeps wire order.
                searchSeqRequest.search_seq.add(SearchRecord.ADAPTER.decode(protoReader));
            } else {
                // Any other tag is read and dropped, not kept in unknownFields.
                protoReader.peekFieldEncoding().rawProtoAdapter().decode(protoReader);
            }
        }
        protoReader.endMessage(l);
        return searchSeqRequest;
    }

    @Override
    public final void encode(ProtoWriter protoWriter, Object object) throws IOException {
        SearchSeqRequest searchSeqRequest = (SearchSeqRequest)object;
        // Under Wire, a null context_info writes nothing for tag 1.
        ContextInfo.ADAPTER.encodeWithTag(protoWriter, 1, searchSeqRequest.context_info);
        SearchRecord.ADAPTER.asRepeated().encodeWithTag(protoWriter, 2, searchSeqRequest.search_seq);
        protoWriter.writeBytes(searchSeqRequest.unknownFields());
    }

    @Override
    public final int encodedSize(Object object) {
        object = (SearchSeqRequest)object;
        // Must stay in step with encode, using the same tags and parts, or the length prefix
        // written for this message will not match its bytes.
        return ContextInfo.ADAPTER.encodedSizeWithTag(1, ((SearchSeqRequest)object).context_info) + SearchRecord.ADAPTER.asRepeated().encodedSizeWithTag(2, ((SearchSeqRequest)object).search_seq) + ((SearchSeqRequest)object).unknownFields().size();
    }
}
