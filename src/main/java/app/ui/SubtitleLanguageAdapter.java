/*
 * Converts LanguageInfo messages to and from protobuf bytes through Wire, using tags 1 to 8. These
 * cover strings, INT64 values, booleans and one INT32. decode fills a new LanguageInfo until the
 * message's tags run out and returns it from inside the loop. encode writes the fields in tag
 * order with unknown-field bytes last, and encodedSize must add up those same parts so that a
 * parent's length prefix matches.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class SubtitleLanguageAdapter extends ProtoAdapter<LanguageInfo> {
    public SubtitleLanguageAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, LanguageInfo.class);
    }

    @Override
    public LanguageInfo decode(ProtoReader reader) throws IOException {
        LanguageInfo language = new LanguageInfo();
        // The token ties this read to the nested message's bounds. endMessage checks and restores
        // them.
        long beginMessage = reader.beginMessage();
        while (true) {
            int nextTag = reader.nextTag();
            // Reaching -1 ends this message, so the object is returned here.
            if (nextTag == -1) {
                reader.endMessage(beginMessage);
                return language;
            }
            // A duplicate tag keeps the last value it decoded.
            switch (nextTag) {
                case 1:
                    language.lang = ProtoAdapter.STRING.decode(reader);
                    break;
                case 2:
                    language.language_id = ProtoAdapter.INT64.decode(reader);
                    break;
                case 3:
                    language.language_code = ProtoAdapter.STRING.decode(reader);
                    break;
                case 4:
                    // BOOL reads a varint. Wire accepts only 0 or 1 as the value.
                    language.can_translate_realtime = ProtoAdapter.BOOL.decode(reader);
                    break;
                case 5:
                    language.original_caption_type = ProtoAdapter.INT32.decode(reader);
                    break;
                case 6:
                    language.is_burnin_caption = ProtoAdapter.BOOL.decode(reader);
                    break;
                case 7:
                    language.can_translate_realtime_skip_translation_lang_check = ProtoAdapter.BOOL.decode(reader);
                    break;
                case 8:
                    language.first_subtitle_time = ProtoAdapter.INT64.decode(reader);
                    break;
                default:
                    // Tags not listed are read with their wire type's adapter to move past them,
                    // and the result is dropped.
                    reader.peekFieldEncoding().rawProtoAdapter().decode(reader);
                    break;
            }
        }
    }

    @Override
    public int encodedSize(LanguageInfo languageInfo) {
        // A true boolean costs 2 bytes. A language_id of 1 costs 2 bytes, and a negative one costs
        // 11 (one key byte and a ten-byte varint).
        int STRING = ProtoAdapter.STRING.encodedSizeWithTag(1, languageInfo.lang);
        int INT64 = ProtoAdapter.INT64.encodedSizeWithTag(2, languageInfo.language_id);
        int STRING2 = ProtoAdapter.STRING.encodedSizeWithTag(3, languageInfo.language_code);
        int BOOL = ProtoAdapter.BOOL.encodedSizeWithTag(4, languageInfo.can_translate_realtime);
        int INT32 = ProtoAdapter.INT32.encodedSizeWithTag(5, languageInfo.original_caption_type);
        int BOOL2 = ProtoAdapter.BOOL.encodedSizeWithTag(6, languageInfo.is_burnin_caption);
        // The sum includes the unknown-field bytes because encode writes them after tag 8.
        return STRING + INT64 + STRING2 + BOOL + INT32 + BOOL2 + ProtoAdapter.BOOL.encodedSizeWithTag(7, languageInfo.can_translate_realtime_skip_translation_lang_check) + ProtoAdapter.INT64.encodedSizeWithTag(8, languageInfo.first_subtitle_time) + languageInfo.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, LanguageInfo languageInfo) throws IOException {
        // Nulls are skipped, so a LanguageInfo with only lang set writes a single tag 1 entry plus
        // any unknown bytes.
        ProtoAdapter.STRING.encodeWithTag(writer, 1, languageInfo.lang);
        ProtoAdapter.INT64.encodeWithTag(writer, 2, languageInfo.language_id);
        ProtoAdapter.STRING.encodeWithTag(writer, 3, languageInfo.language_code);
        ProtoAdapter.BOOL.encodeWithTag(writer, 4, languageInfo.can_translate_realtime);
        ProtoAdapter.INT32.encodeWithTag(writer, 5, languageInfo.original_caption_type);
        ProtoAdapter.BOOL.encodeWithTag(writer, 6, languageInfo.is_burnin_caption);
        ProtoAdapter.BOOL.encodeWithTag(writer, 7, languageInfo.can_translate_realtime_skip_translation_lang_check);
        ProtoAdapter.INT64.encodeWithTag(writer, 8, languageInfo.first_subtitle_time);
        // These bytes are written as stored, after the known fields, to match the order
        // encodedSize assumes.
        writer.writeBytes(languageInfo.unknownFields());
    }
}
