/*
 * Supplies a plain inline hint with code 4044 made only of the jy8 string, with no templates or
 * placeholders. Unlike the report and explosion/video-rain providers, a null or cleared Context
 * reference throws IllegalArgumentException here instead of returning null. The tracker counts are
 * constants, isFakeMessage is always false, and bindMessage and clear do nothing.
 */
package app.ui;

import android.content.Context;

import com.ss.android.ugc.aweme.im.message.content.FakeMsgContent;
import com.ss.android.ugc.aweme.im.messagelist.api.fake.message.FakeInlineMsgContent;
import com.ss.android.ugc.tiktok.lite.R;

import java.lang.ref.Reference;
import java.util.Set;

public final class SingleTextFakeMsgProvider implements FakeMessageTracker {
    public SingleTextFakeMsgProvider() {
    }

    @Override
    public Set<Integer> getFakeTypes() {
        return null;
    }

    @Override
    public int getMaxCount() {
        return 3;
    }

    @Override
    public int getMinCount() {
        return 2;
    }

    @Override
    public int getPendingCount() {
        return 4;
    }

    @Override
    public boolean isFakeMessage(ChatMessage2 chatMessage) {
        return false;
    }

    @Override
    public FakeMsgContent createMessageContent(ChatMessage2 chatMessage) {
        Reference<Context> contextRef = chatMessage.contextRef;
        if (contextRef != null) {
            Context context = contextRef.get();
            if (context != null) {
                String messageText = context.getString(R.string.jy8);
                return new FakeInlineMsgContent(4044, messageText, null, null, 12, null);
            }
        }
        // Reached when either the reference or its referent is null.
        throw new IllegalArgumentException("Required value was null.");
    }

    @Override
    public void bindMessage(ChatMessage2 chatMessage, ChatMessage4 chatMessage4) {
    }

    @Override
    public void clear() {
    }
}
