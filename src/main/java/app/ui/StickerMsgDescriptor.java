/*
 * Fake message tracker that never treats a message as fake and binds or resets nothing. Its
 * content is a StreakMsgContent of type 4060, and its counts are fixed at 2 minimum, 1 maximum and
 * 2 pending.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.message.content.FakeMsgContent;

import java.util.Set;

public final class StickerMsgDescriptor implements FakeMessageTracker {
    @Override
    public void reset() { }

    @Override
    public boolean isFakeMessage(ChatMessage2 message) {
        return false;
    }

    @Override
    public FakeMsgContent createContent(ChatMessage2 message) {
        // always a new content instance, the message is not consulted
        return new StreakMsgContent();
    }

    @Override
    public void bindMessage(ChatMessage2 message, ChatMessage4 target) {
        // no-op
    }

    @Override
    public int getMinCount() {
        return 2;
    }

    @Override
    public int getMaxCount() {
        return 1;
    }

    @Override
    public int getPendingCount() {
        return 2;
    }

    @Override
    public Set<Integer> getTypes() {
        // Returns null for the type set rather than an empty set.
        return null;
    }
}
