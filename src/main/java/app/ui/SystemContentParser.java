/*
 * Produces the SystemContent for a chat message by trying several sources in order. A
 * SystemContent already stored in the message's local cache under key 501 is returned first.
 * Otherwise, a fake inline message has its JSON content parsed into templates and tips, which
 * become a new SystemContent. A FakeMessage whose fake content is inline content uses that
 * content's own conversion. Everything else falls back to generic JSON content parsing.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.message.content.SystemContent;
import com.ss.android.ugc.aweme.im.message.content.adapter.BaseContentParserKt;
import com.ss.android.ugc.aweme.im.messagelist.api.fake.message.FakeInlineMsgContent;
import com.ss.android.ugc.aweme.im.messagelist.api.fake.message.FakeInlineMsgTemplate;
import com.ss.android.ugc.aweme.im.sdk.chat.data.model.FakeInlineMessageContent;
import com.ss.android.ugc.aweme.im.sdk.chat.data.model.FakeMessage;

public final class SystemContentParser {

    public static SystemContent getSystemContent(ChatMessage4 chatMessage) {
        SystemContent systemContent;
        Object fakeContent = null;
        // Parsed content cached on the message
        Object localCache = chatMessage.getLocalCache(501);
        // Any cached value of another type is ignored and parsing proceeds.
        if (localCache instanceof SystemContent) {
            systemContent = (SystemContent) localCache;
        } else {
            systemContent = null;
        }
        if (systemContent != null) {
            return systemContent;
        }
        boolean isFakeInlineMsg = FakeMsgUtilsKt.isFakeInlineMsg(chatMessage);
        if (isFakeInlineMsg) {
            FakeInlineMsgContent fakeInlineMsgContent = (FakeInlineMsgContent) GsonUtils6.fromJsonSafe(FakeInlineMsgContent.class, chatMessage.getContent());
            if (fakeInlineMsgContent == null) {
                // Unparseable fake inline JSON yields null rather than falling back to other
                // parsers.
                return null;
            }
            int i = 0;
            // The array is sized to the template count and filled with empty keys, each then
            // replaced in order; for example, 3 templates fill indexes 0, 1 and 2.
            SystemContent.Key[] keyArr = new SystemContent.Key[fakeInlineMsgContent.templates.size()];
            for (int i2 = 0; i2 < keyArr.length; i2++) {
                keyArr[i2] = new SystemContent.Key();
            }
            for (Object obj : fakeInlineMsgContent.templates) {
                int i3 = i + 1;
                // Guards against the index counter wrapping negative past Integer.MAX_VALUE.
                if (i < 0) {
                    ListUtils16.throwIndexOverflow();
                }
                FakeInlineMsgTemplate fakeInlineMsgTemplate = (FakeInlineMsgTemplate) obj;
                SystemContent.Key key = new SystemContent.Key();
                key.setKey(fakeInlineMsgTemplate.getKey());
                key.setAction(fakeInlineMsgTemplate.getAction());
                key.setName(fakeInlineMsgTemplate.getName());
                key.setLink(fakeInlineMsgTemplate.getLink());
                key.setExtra(fakeInlineMsgTemplate.getExtra());
                keyArr[i] = key;
                i = i3;
            }
            SystemContent systemContent2 = new SystemContent();
            systemContent2.setTips(fakeInlineMsgContent.content);
            systemContent2.setTemplate(keyArr);
            return systemContent2;
        }
        if (chatMessage instanceof FakeMessage) {
            fakeContent = ((FakeMessage) chatMessage).getFakeContent();
        }
        if (fakeContent instanceof FakeInlineMessageContent) {
            SystemContent asSystemContent = ((FakeInlineMessageContent) fakeContent).toSystemContent();
            // A null conversion falls through to the generic parse instead of returning null.
            if (asSystemContent != null) {
                return asSystemContent;
            }
        }
        // The generic parse result is cast to SystemContent; a different type would throw
        // ClassCastException.
        return (SystemContent) BaseContentParserKt.getOrParseJsonContent(chatMessage);
    }
}
