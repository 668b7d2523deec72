/*
 * Supplies a fixed inline hint with code 4011 whose dnz text carries a {{s_openStickerPanel}}
 * placeholder bound to one template showing the d4c string. It needs no Context and ignores the
 * incoming message. The tracker counts are constants, getFakeTypes returns null, isFakeMessage is
 * always false, and bindMessage and clear do nothing.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.message.content.FakeMsgContent;
import com.ss.android.ugc.aweme.im.messagelist.api.fake.message.FakeInlineMsgContent;
import com.ss.android.ugc.aweme.im.messagelist.api.fake.message.FakeInlineMsgTemplate;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.Collections;
import java.util.Set;

public final class StickerPanelFakeMsgProvider implements FakeMessageTracker {
    public StickerPanelFakeMsgProvider() {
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
        return 1;
    }

    @Override
    public boolean isFakeMessage(ChatMessage2 chatMessage) {
        return false;
    }

    @Override
    public FakeMsgContent createMessageContent(ChatMessage2 chatMessage) {
        String messageText = StringResHelper.format(R.string.dnz, "{{s_openStickerPanel}}");
        FakeInlineMsgTemplate template = new FakeInlineMsgTemplate(
                "s_openStickerPanel",
                ViewHelper3.getStringOrEmpty(R.string.d4c),
                null,
                17,
                null);

        // No pre-resolved text is supplied; as in the report hint, the fourth argument is null.
        return new FakeInlineMsgContent(
                4011,
                messageText,
                Collections.singletonList(template),
                null,
                8,
                null);
    }

    @Override
    public void bindMessage(ChatMessage2 chatMessage, ChatMessage4 chatMessage4) {
    }

    @Override
    public void clear() {
    }
}
