/*
 * Protobuf message pairing an embedded AwemeStructV2 story in field 1 with a Boolean unread flag
 * in field 2, both null until set or decoded. StoryMessageAdapter handles its wire form.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class StoryMessage extends Message<StoryMessage, StoryMessageBuilder> {
    public static final ProtoAdapter<StoryMessage> ADAPTER = new StoryMessageAdapter();
    public AwemeStructV2 story;
    public Boolean unread;

    public StoryMessage() {
        super(ADAPTER, ByteString.EMPTY);
    }

    @Override
    public Message.Builder newBuilder() {
        newTypedBuilder() ;
        return null;
    }

    public StoryMessageBuilder newTypedBuilder() {
        return null;
    }


}
