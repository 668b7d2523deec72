/*
 * Builder type bound to StoryMessage through its Message base.
 */
package app.ui;

import com.squareup.wire.Message;

public final class StoryMessageBuilder extends Message.Builder<StoryMessage, StoryMessageBuilder> {
    @Override
    public StoryMessage build() {
        return null;
    }
}
