/*
 * Converts SearchWordInfo messages to and from protobuf bytes with Wire: a repeated list of
 * SearchWord entries, an ImageModel2 icon and four string fields. decode gathers fields by tag
 * within one length-delimited message. encode writes them in tag order followed by the retained
 * unknown bytes, and encodedSize mirrors encode term for term. Both decode and encode declare
 * IOException, so read or write failures of the underlying source or sink reach the caller.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import java.io.IOException;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

public final class SearchWordInfoAdapter extends ProtoAdapter<SearchWordInfo> {
    public SearchWordInfoAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, SearchWordInfo.class);
    }

    @Override
    public final SearchWordInfo decode(ProtoReader protoReader) throws IOException {
        SearchWordInfo ret = new SearchWordInfo();
        long token = protoReader.beginMessage();
        while (true) {
            int tag = protoReader.nextTag();
            if (tag != -1) {
                switch (tag) {
                    case 1:
                        // Each tag 1 record holds one SearchWord, which is appended, so the list
                        // keeps the order of the input.
                        ret.words.add(SearchWord.ADAPTER.decode(protoReader));
                        break;
                    case 2:
                        ret.icon_url = ImageModel2.ADAPTER.decode(protoReader);
                        break;
                    case 3:
                        // A string field is length-delimited UTF-8, and a second occurrence
                        // replaces the first.
                        ret.scene = ProtoAdapter.STRING.decode(protoReader);
                        break;
                    case 4:
                        ret.hint_text = ProtoAdapter.STRING.decode(protoReader);
                        break;
                    case 5:
                        ret.extra_info = ProtoAdapter.STRING.decode(protoReader);
                        break;
                    case 6:
                        ret.qrec_virtual_enable = ProtoAdapter.STRING.decode(protoReader);
                        break;
                    default:
                        // Unknown tags are read by wire type only to advance the reader; their
                        // values are not kept.
                        protoReader.peekFieldEncoding().rawProtoAdapter().decode(protoReader);
                        break;
                }
            } else {
                protoReader.endMessage(token);
                return ret;
            }
        }
    }

    @Override
    public final int encodedSize(SearchWordInfo message) {
        // For example, scene = "home" adds 6 bytes: one key byte, one length byte and four data
        // bytes.
        return SearchWord.ADAPTER.asRepeated().encodedSizeWithTag(1, message.words) + ImageModel2.ADAPTER.encodedSizeWithTag(2, message.icon_url) + ProtoAdapter.STRING.encodedSizeWithTag(3, message.scene) + ProtoAdapter.STRING.encodedSizeWithTag(4, message.hint_text) + ProtoAdapter.STRING.encodedSizeWithTag(5, message.extra_info) + ProtoAdapter.STRING.encodedSizeWithTag(6, message.qrec_virtual_enable) + message.unknownFields().size();
    }

    @Override
    public final void encode(ProtoWriter protoWriter, SearchWordInfo message) throws IOException {
        // asRepeated writes nothing for an empty words list, so an empty list and a null list
        // produce the same bytes.
        SearchWord.ADAPTER.asRepeated().encodeWithTag(protoWriter, 1, message.words);
        ImageModel2.ADAPTER.encodeWithTag(protoWriter, 2, message.icon_url);
        ProtoAdapter.STRING.encodeWithTag(protoWriter, 3, message.scene);
        ProtoAdapter.STRING.encodeWithTag(protoWriter, 4, message.hint_text);
        ProtoAdapter.STRING.encodeWithTag(protoWriter, 5, message.extra_info);
        ProtoAdapter.STRING.encodeWithTag(protoWriter, 6, message.qrec_virtual_enable);
        protoWriter.writeBytes(message.unknownFields());
    }
}
