/*
 * Reads and writes SearchBarHint messages in protobuf form through Wire. decode pulls tags until
 * -1, checking tag 7 first and then switching on tags 1 to 6, and skips anything else. encodedSize
 * and encode walk the same seven tags, and their results must agree so an enclosing message gets
 * the right length prefix. Nested hot words and the icon are passed to their own adapters.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

public final class SearchBarHintAdapter extends ProtoAdapter {
    public SearchBarHintAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, SearchBarHint.class);
    }

    @Override
    public final Object decode(ProtoReader protoReader) {
        SearchBarHint searchBarHint = new SearchBarHint();
        long beginMessage = protoReader.beginMessage();
        while (true) {
            int nextTag = protoReader.nextTag();
            if (nextTag == -1) {
                // endMessage takes the token from beginMessage and must run before returning, so
                // the reader leaves this message's bounds correctly.
                protoReader.endMessage(beginMessage);
                return searchBarHint;
            } else if (nextTag != 7) {
                switch (nextTag) {
                    case 1:
                        // Each tag-1 occurrence appends one HotWord, so the words list must
                        // already exist on a new SearchBarHint. Single fields keep the last value
                        // seen.
                        searchBarHint.words.add(HotWord.ADAPTER.decode(protoReader));
                        break;
                    case 2:
                        searchBarHint.icon_url = ImageModel2.ADAPTER.decode(protoReader);
                        break;
                    case 3:
                        searchBarHint.scene = ProtoAdapter.STRING.decode(protoReader);
                        break;
                    case 4:
                        searchBarHint.hint_text = ProtoAdapter.STRING.decode(protoReader);
                        break;
                    case 5:
                        searchBarHint.extra_info = ProtoAdapter.STRING.decode(protoReader);
                        break;
                    case 6:
                        searchBarHint.qrec_virtual_enable = ProtoAdapter.STRING.decode(protoReader);
                        break;
                    default:
                        // Tags outside 1 to 7 are read through a raw adapter for their wire type
                        // only to advance past them.
                        protoReader.peekFieldEncoding().rawProtoAdapter().decode(protoReader);
                        break;
                }
            } else {
                // redirect_page is a varint. A value of 3 costs 1 key byte and 1 value byte, while
                // a negative INT32 is sign-extended to a 10-byte varint.
                searchBarHint.redirect_page = ProtoAdapter.INT32.decode(protoReader);
            }
        }
    }

    @Override
    public final int encodedSize(Object obj) {
        SearchBarHint searchBarHint = (SearchBarHint) obj;
        // Null fields and an empty words list contribute 0, so an all-null hint with no unknown
        // bytes has size 0.
        return HotWord.ADAPTER.asRepeated().encodedSizeWithTag(1, searchBarHint.words) + ImageModel2.ADAPTER.encodedSizeWithTag(2, searchBarHint.icon_url) + ProtoAdapter.STRING.encodedSizeWithTag(3, searchBarHint.scene) + ProtoAdapter.STRING.encodedSizeWithTag(4, searchBarHint.hint_text) + ProtoAdapter.STRING.encodedSizeWithTag(5, searchBarHint.extra_info) + ProtoAdapter.STRING.encodedSizeWithTag(6, searchBarHint.qrec_virtual_enable) + ProtoAdapter.INT32.encodedSizeWithTag(7, searchBarHint.redirect_page) + searchBarHint.unknownFields().size();
    }

    @Override
    public final void encode(ProtoWriter protoWriter, Object obj) {
        SearchBarHint searchBarHint = (SearchBarHint) obj;
        HotWord.ADAPTER.asRepeated().encodeWithTag(protoWriter, 1, searchBarHint.words);
        ImageModel2.ADAPTER.encodeWithTag(protoWriter, 2, searchBarHint.icon_url);
        ProtoAdapter.STRING.encodeWithTag(protoWriter, 3, searchBarHint.scene);
        ProtoAdapter.STRING.encodeWithTag(protoWriter, 4, searchBarHint.hint_text);
        ProtoAdapter.STRING.encodeWithTag(protoWriter, 5, searchBarHint.extra_info);
        ProtoAdapter.STRING.encodeWithTag(protoWriter, 6, searchBarHint.qrec_virtual_enable);
        ProtoAdapter.INT32.encodeWithTag(protoWriter, 7, searchBarHint.redirect_page);
        // Unknown bytes are written last, matching the unknownFields term in encodedSize.
        protoWriter.writeBytes(searchBarHint.unknownFields());
    }
}
