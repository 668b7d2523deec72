/*
 * Wire message holding an ordered list of CardConfig5 entries under tag 1, converted by
 * SkylightCardListAdapter. The list starts mutable because decoding appends to it.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import java.util.List;

import okio.ByteString;

public final class SkylightCardList extends Message<SkylightCardList, SkylightCardListBuilder> {
    public static final ProtoAdapter<SkylightCardList> ADAPTER = new SkylightCardListAdapter();
    public List<CardConfig5> skylight_card_list = ListUtils15.newMutableList();

    public SkylightCardList() {
        super(ADAPTER, ByteString.EMPTY);
    }

    public SkylightCardListBuilder newBuilderTyped() {
        return null;
    }

    @Override
    public Builder newBuilder() {
        newBuilderTyped();
        return null;
    }
}
