/*
 * Converts MatchedPgcSoundStructProto objects to and from protobuf bytes through Wire. decode
 * reads tags until -1, handling tag 8 before a switch over tags 1 to 7 and skipping any other tag.
 * encodedSize and encode cover the same eight tags, and their results must agree so a nested copy
 * gets a correct length prefix. Artist entries, uncertain artist names and the cover image go
 * through their own adapters, and unknown bytes are counted and written last.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

public final class SongAdapter extends ProtoAdapter {
    public SongAdapter() {
        // LENGTH_DELIMITED means that when this message sits inside another, it is written as a
        // length prefix followed by its fields.
        super(FieldEncoding.LENGTH_DELIMITED, MatchedPgcSoundStructProto.class);
    }

    @Override
    public final Object decode(ProtoReader protoReader) {
        MatchedPgcSoundStructProto matchedPgcSoundStructProto = new MatchedPgcSoundStructProto();
        long beginMessage = protoReader.beginMessage();
        while (true) {
            int nextTag = protoReader.nextTag();
            if (nextTag == -1) {
                // endMessage must receive the token from beginMessage so the reader is restored to
                // the enclosing message's limit before returning.
                protoReader.endMessage(beginMessage);
                return matchedPgcSoundStructProto;
            } else if (nextTag != 8) {
                switch (nextTag) {
                    case 1:
                        // id is an INT64 varint. A non-negative id such as 300 takes 1 key byte
                        // plus 2 value bytes, while any negative id takes 10 value bytes.
                        matchedPgcSoundStructProto.id = ProtoAdapter.INT64.decode(protoReader);
                        break;
                    case 2:
                        matchedPgcSoundStructProto.author = ProtoAdapter.STRING.decode(protoReader);
                        break;
                    case 3:
                        matchedPgcSoundStructProto.title = ProtoAdapter.STRING.decode(protoReader);
                        break;
                    case 4:
                        matchedPgcSoundStructProto.mixed_title = ProtoAdapter.STRING.decode(protoReader);
                        break;
                    case 5:
                        matchedPgcSoundStructProto.mixed_author = ProtoAdapter.STRING.decode(protoReader);
                        break;
                    case 6:
                        // artist_infos and uncert_artist_infos gain one entry per occurrence of
                        // tag 6 or 7, so the lists must already exist on a new object. Single
                        // fields such as title keep the last value read.
                        matchedPgcSoundStructProto.artist_infos.add(ArtistInfo.ADAPTER.decode(protoReader));
                        break;
                    case 7:
                        matchedPgcSoundStructProto.uncert_artist_infos.add(NameMessage.ADAPTER.decode(protoReader));
                        break;
                    default:
                        // Unlisted tags, such as 9, are decoded with the raw adapter for their
                        // wire type only to skip past them.
                        protoReader.peekFieldEncoding().rawProtoAdapter().decode(protoReader);
                        break;
                }
            } else {
                // Tag 8 is tested before the switch and fills cover_medium through the shared
                // ImageModel2 adapter, the same one SearchBarHintAdapter uses for icon_url.
                matchedPgcSoundStructProto.cover_medium = ImageModel2.ADAPTER.decode(protoReader);
            }
        }
    }

    @Override
    public final int encodedSize(Object obj) {
        MatchedPgcSoundStructProto matchedPgcSoundStructProto = (MatchedPgcSoundStructProto) obj;
        // Each of the eight tags fits a one-byte key. A null field or an empty list adds 0, and
        // the unknown bytes are added at the end so the total matches what encode writes.
        return ProtoAdapter.INT64.encodedSizeWithTag(1, matchedPgcSoundStructProto.id) + ProtoAdapter.STRING.encodedSizeWithTag(2, matchedPgcSoundStructProto.author) + ProtoAdapter.STRING.encodedSizeWithTag(3, matchedPgcSoundStructProto.title) + ProtoAdapter.STRING.encodedSizeWithTag(4, matchedPgcSoundStructProto.mixed_title) + ProtoAdapter.STRING.encodedSizeWithTag(5, matchedPgcSoundStructProto.mixed_author) + ArtistInfo.ADAPTER.asRepeated().encodedSizeWithTag(6, matchedPgcSoundStructProto.artist_infos) + NameMessage.ADAPTER.asRepeated().encodedSizeWithTag(7, matchedPgcSoundStructProto.uncert_artist_infos) + ImageModel2.ADAPTER.encodedSizeWithTag(8, matchedPgcSoundStructProto.cover_medium) + matchedPgcSoundStructProto.unknownFields().size();
    }

    @Override
    public final void encode(ProtoWriter protoWriter, Object obj) {
        MatchedPgcSoundStructProto matchedPgcSoundStructProto = (MatchedPgcSoundStructProto) obj;
        ProtoAdapter.INT64.encodeWithTag(protoWriter, 1, matchedPgcSoundStructProto.id);
        ProtoAdapter.STRING.encodeWithTag(protoWriter, 2, matchedPgcSoundStructProto.author);
        ProtoAdapter.STRING.encodeWithTag(protoWriter, 3, matchedPgcSoundStructProto.title);
        ProtoAdapter.STRING.encodeWithTag(protoWriter, 4, matchedPgcSoundStructProto.mixed_title);
        ProtoAdapter.STRING.encodeWithTag(protoWriter, 5, matchedPgcSoundStructProto.mixed_author);
        // asRepeated emits one tag-6 field per ArtistInfo, each length-prefixed with its own
        // nested size, instead of one combined block.
        ArtistInfo.ADAPTER.asRepeated().encodeWithTag(protoWriter, 6, matchedPgcSoundStructProto.artist_infos);
        NameMessage.ADAPTER.asRepeated().encodeWithTag(protoWriter, 7, matchedPgcSoundStructProto.uncert_artist_infos);
        ImageModel2.ADAPTER.encodeWithTag(protoWriter, 8, matchedPgcSoundStructProto.cover_medium);
        // Unknown bytes follow all known fields, which matches the unknownFields term in
        // encodedSize.
        protoWriter.writeBytes(matchedPgcSoundStructProto.unknownFields());
    }
}
