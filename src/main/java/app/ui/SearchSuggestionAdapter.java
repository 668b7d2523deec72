/*
 * Converts SearchSuggestion objects to and from protobuf bytes through Wire. decode checks tag 10
 * first and then switches on tags 2, 3, 5, 7, 8 and 9, skipping any other tag until nextTag
 * returns -1. encodedSize and encode cover those same seven tags in ascending order. The size must
 * equal the written bytes, since it becomes the length prefix when the suggestion is nested.
 * Highlight ranges, word records, promotion data and extra info are delegated to their own
 * adapters.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

public final class SearchSuggestionAdapter extends ProtoAdapter {
    public SearchSuggestionAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, SearchSuggestion.class);
    }

    @Override
    public final Object decode(ProtoReader protoReader) {
        SearchSuggestion searchSuggestion = new SearchSuggestion();
        long beginMessage = protoReader.beginMessage();
        while (true) {
            int nextTag = protoReader.nextTag();
            if (nextTag == -1) {
                // The token from beginMessage has to be given to endMessage before the object is
                // returned, or the reader would not leave this message's bounds.
                protoReader.endMessage(beginMessage);
                return searchSuggestion;
            } else if (nextTag == 10) {
                searchSuggestion.extra_info = ExtraInfo2.ADAPTER.decode(protoReader);
            } else {
                // Tags 1, 4 and 6 are not listed, so they land in the default branch and are
                // skipped like any other unknown tag.
                switch (nextTag) {
                    case 2:
                        searchSuggestion.content = ProtoAdapter.STRING.decode(protoReader);
                        break;
                    case 3:
                        searchSuggestion.sug_type = ProtoAdapter.STRING.decode(protoReader);
                        break;
                    case 5:
                        searchSuggestion.word_record = SearchWordsInfo.ADAPTER.decode(protoReader);
                        break;
                    case 7:
                        // rich_sug_sec_pos and highlight_pos each gain one IntRange2 per
                        // occurrence of tag 7 or 8, so both lists must already exist. Single
                        // fields such as content keep the last value read.
                        searchSuggestion.rich_sug_sec_pos.add(IntRange2.ADAPTER.decode(protoReader));
                        break;
                    case 8:
                        searchSuggestion.highlight_pos.add(IntRange2.ADAPTER.decode(protoReader));
                        break;
                    case 9:
                        searchSuggestion.promotion_info = PromotionInfo5.ADAPTER.decode(protoReader);
                        break;
                    default:
                        // The raw adapter for the field's wire type only moves the reader past the
                        // value. Nothing is kept.
                        protoReader.peekFieldEncoding().rawProtoAdapter().decode(protoReader);
                        break;
                }
            }
        }
    }

    @Override
    public final int encodedSize(Object obj) {
        SearchSuggestion searchSuggestion = (SearchSuggestion) obj;
        // Every tag here is at most 15, so each key is one byte. A content of "hi" costs 1 key, 1
        // length and 2 data bytes, 4 in all. Null fields and empty lists add 0.
        int encodedSizeWithTag = ProtoAdapter.STRING.encodedSizeWithTag(2, searchSuggestion.content) + ProtoAdapter.STRING.encodedSizeWithTag(3, searchSuggestion.sug_type) + SearchWordsInfo.ADAPTER.encodedSizeWithTag(5, searchSuggestion.word_record) + IntRange2.ADAPTER.asRepeated().encodedSizeWithTag(7, searchSuggestion.rich_sug_sec_pos) + IntRange2.ADAPTER.asRepeated().encodedSizeWithTag(8, searchSuggestion.highlight_pos) + PromotionInfo5.ADAPTER.encodedSizeWithTag(9, searchSuggestion.promotion_info) + ExtraInfo2.ADAPTER.encodedSizeWithTag(10, searchSuggestion.extra_info);
        // The unknown-field bytes are added separately because encode appends them after the known
        // fields.
        return encodedSizeWithTag + searchSuggestion.unknownFields().size();
    }

    @Override
    public final void encode(ProtoWriter protoWriter, Object obj) {
        SearchSuggestion searchSuggestion = (SearchSuggestion) obj;
        ProtoAdapter.STRING.encodeWithTag(protoWriter, 2, searchSuggestion.content);
        ProtoAdapter.STRING.encodeWithTag(protoWriter, 3, searchSuggestion.sug_type);
        SearchWordsInfo.ADAPTER.encodeWithTag(protoWriter, 5, searchSuggestion.word_record);
        // asRepeated writes each range as its own tag-7 or tag-8 field in list order, so decode
        // rebuilds the list in the same order.
        IntRange2.ADAPTER.asRepeated().encodeWithTag(protoWriter, 7, searchSuggestion.rich_sug_sec_pos);
        IntRange2.ADAPTER.asRepeated().encodeWithTag(protoWriter, 8, searchSuggestion.highlight_pos);
        PromotionInfo5.ADAPTER.encodeWithTag(protoWriter, 9, searchSuggestion.promotion_info);
        ExtraInfo2.ADAPTER.encodeWithTag(protoWriter, 10, searchSuggestion.extra_info);
        protoWriter.writeBytes(searchSuggestion.unknownFields());
    }
}
