/*
 * Holds search-word data as a Wire message with public boxed fields that stay null until set.
 * Every instance shares one static adapter and starts with empty unknown-field bytes.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class SearchWordsInfo extends Message<SearchWordsInfo, SearchWordsInfoBuilder> {
    /**
     * A single adapter instance, created during class initialization and passed to each new
     * message.
     */
    public static final ProtoAdapter<SearchWordsInfo> ADAPTER = new WordGroupAdapter();
    public String active_timestamp;
    public String group_id;
    public String hot_level;
    public Boolean is_personalized;
    public String qrec_json_info;
    /**
     * Boxed Long, so null means unset rather than 0.
     */
    public Long sdk_version;
    public String textnet_id;
    public String words_content;
    public String words_label;
    public String words_lang;
    public Integer words_position;
    public String words_source;

    @Override
    public Message.Builder newBuilder() {
        createBuilder();
        return null;
    }

    public SearchWordsInfo() {
        // Every instance starts without unknown-field bytes.
        super(ADAPTER, ByteString.EMPTY);
    }

    public SearchWordsInfoBuilder createBuilder() {
        return null;
    }
}
