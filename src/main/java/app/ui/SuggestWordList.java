/*
 * Protobuf message wrapping one repeated list of SearchWordInfo entries, serialised through
 * ADAPTER.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import java.util.List;

import okio.ByteString;

public final class SuggestWordList extends Message<SuggestWordList, SuggestWordListBuilder> {
    public static final ProtoAdapter<SuggestWordList> ADAPTER = new SuggestWordListAdapter();
    /**
     * Starts from MutableLists.emptyList() rather than null, so a fresh message holds a list
     * object.
     */
    public List<SearchWordInfo> suggest_words = MutableLists.emptyList();

    @Override // com.squareup.wire.Message
    public SuggestWordListBuilder newBuilder() {
        return null;
    }

    public SuggestWordList() {
        super(ADAPTER, ByteString.EMPTY);
    }

}
