/*
 * Wire protobuf message of a Boolean is_personalized flag and four Strings, including
 * qrec_json_info and textnet_id. A null Boolean marks the flag as unset, separate from false, and
 * the static ADAPTER serializes the message.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class SearchWords extends Message<SearchWords, SearchWordsBuilder> {
    public static final ProtoAdapter<SearchWords> ADAPTER = new SearchWordsAdapter();
    public Boolean is_personalized;
    public String qrec_json_info;
    public String textnet_id;
    public String words_label;
    public String words_lang;

    public SearchWords() {
        super(ADAPTER, ByteString.EMPTY);
    }

    @Override // com.squareup.wire.Message
    public final Message.Builder newBuilder() {
        return newTypedBuilder();
    }

    public final SearchWordsBuilder newTypedBuilder() {
        return null;
    }
}
