/*
 * Fake message tracker that turns a message's string payload into an inline hint of type 4056. It
 * reports no types, never marks a message as fake, and does nothing on reset or bind.
 */
package app.ui;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ss.android.ugc.aweme.im.message.content.FakeMsgContent;
import com.ss.android.ugc.aweme.im.messagelist.api.fake.message.FakeInlineMsgContent;

import java.util.Set;

public final class StringMsgContentProvider implements FakeMessageTracker {

    @Nullable
    @Override
    public Set<Integer> getSupportedTypes() {
        return null;
    }

    @Override
    public int getMinCount() {
        // Fixed counts, the same as in PrivacyHintMsgProvider.
        return 3;
    }

    @Override
    public int getMaxCount() {
        return 2;
    }

    @Override
    public int getPendingCount() {
        return 1;
    }

    @Override
    public void reset() {

    }

    @Override
    public boolean isFakeMessage(@NonNull ChatMessage2 chatMessage2) {
        return false;
    }

    @Nullable
    @Override
    public FakeMsgContent buildContent(@NonNull ChatMessage2 chatMessage2) {
        Object payload = chatMessage2.payload;
        // A payload that is not a String, including null, produces no content.
        String text = payload instanceof String ? (String) payload : null;
        if (text != null) {
            return new FakeInlineMsgContent(
                    4056,
                    text, null, null, 12, null);
        } else {
            return null;
        }
    }

    @Override
    public void bindMessage(@NonNull ChatMessage2 chatMessage2, @NonNull ChatMessage4 chatMessage) {

    }
}
