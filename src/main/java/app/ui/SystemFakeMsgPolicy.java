/*
 * Fake-message tracker that treats a message as fake only outside group chats, always supplies the
 * shared system content, and declares type 1 as its single supported type. Its counts are
 * constants 2 and 3 with two pending; reset and bindMessage do nothing.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.message.content.FakeMsgContent;

import java.util.Collections;
import java.util.Set;

public final class SystemFakeMsgPolicy implements FakeMessageTracker {
    /**
     * A one-element immutable set, built once per policy and returned as is by getSupportedTypes.
     */
    public final Set<Integer> supportedTypes = Collections.singleton(1);

    @Override
    public int getMinCount() {
        return 2;
    }

    @Override
    public int getMaxCount() {
        return 3;
    }

    @Override
    public boolean isFakeMessage(ChatMessage2 message) {
        // The message argument is ignored; the answer depends only on GroupChatChecker's current
        // state.
        return !GroupChatChecker.isGroup();
    }

    @Override
    public FakeMsgContent createContent(ChatMessage2 message) {
        return SystemFakeMsgContent.INSTANCE;
    }

    @Override
    public Set<Integer> getSupportedTypes() {
        return supportedTypes;
    }

    @Override
    public int getPendingCount() {
        return 2;
    }

    @Override
    public void reset() {
    }

    @Override
    public void bindMessage(ChatMessage2 fakeMessage, ChatMessage4 builder) {
    }
}
