/*
 * Reads and writes SkylightCardList messages, whose single repeated field carries nested
 * CardConfig5 messages under tag 1. decode appends one card per tag-1 occurrence until nextTag
 * returns -1. encode and encodedSize both go through CardConfig5.ADAPTER.asRepeated, which gives
 * one tagged, length-prefixed entry per card.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

public final class SkylightCardListAdapter extends ProtoAdapter {
    public SkylightCardListAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, SkylightCardList.class);
    }

    @Override
    public final Object decode(ProtoReader reader) {
        SkylightCardList skylightCardList = new SkylightCardList();
        long beginMessage = reader.beginMessage();
        while (true) {
            int nextTag = reader.nextTag();
            if (nextTag == -1) {
                reader.endMessage(beginMessage);
                return skylightCardList;
            } else if (nextTag != 1) {
                // Other tags are consumed and dropped, so they never reach unknownFields.
                reader.peekFieldEncoding().rawProtoAdapter().decode(reader);
            } else {
                // Appending keeps the cards in input order, and each card's bytes are bounded by
                // its own length prefix.
                skylightCardList.skylight_card_list.add(CardConfig5.ADAPTER.decode(reader));
            }
        }
    }

    @Override
    public final void encode(ProtoWriter protoWriter, Object message) {
        SkylightCardList skylightCardList = (SkylightCardList) message;
        CardConfig5.ADAPTER.asRepeated().encodeWithTag(protoWriter, 1, skylightCardList.skylight_card_list);
        protoWriter.writeBytes(skylightCardList.unknownFields());
    }

    @Override
    public final int encodedSize(Object message) {
        SkylightCardList skylightCardList = (SkylightCardList) message;
        // An empty list adds 0 bytes, so a SkylightCardList with no cards and no unknown bytes
        // encodes to nothing.
        return CardConfig5.ADAPTER.asRepeated().encodedSizeWithTag(1, skylightCardList.skylight_card_list) + skylightCardList.unknownFields().size();
    }
}
