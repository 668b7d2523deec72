/*
 * Snapshot of a server message that serves as card event holder, text data and reference text
 * source. The constructor copies uuid, mix feed, text, status and reference content out of the
 * message once. It also reads a config value to fix enabledFlag, so later reassignment of those
 * message fields or a config change does not alter the item. Hint, hint-in-text and placeholder
 * sources are always null.
 */
package app.ui;

import com.ss.android.ugc.aweme.tako.ccl.model.api.Message;
import com.ss.android.ugc.aweme.tako.ccl.model.api.TakoMixFeed;
import com.ss.android.ugc.aweme.tako.ccl.model.api.TakoPlaceholderSource;
import com.ss.android.ugc.aweme.tako.ccl.model.api.TakoReferenceInfo;

import java.util.Map;

public class TakoMessageItem implements TakoCardEventHolder, TextMessageData, ReferenceTextProvider {
    public final String uuid;
    public final TakoMixFeed mixFeed;
    public final String text;
    public final int status;
    public final ServerMessage2 serverMessage;
    public final boolean enabledFlag;
    public final String referenceContent;

    @Override public final String getHint() { return null; }
    @Override public final String getHintInText() { return null; }

    @Override
    public final String getReferenceText() { return referenceContent; }

    public TakoMessageItem(ServerMessage2 serverMessage) {
        super();
        this.serverMessage = serverMessage;
        // serverMessage and its message must be non-null, because both are dereferenced without
        // checks.
        Message message = serverMessage.message;
        this.uuid = message.uuid;
        this.mixFeed = message.getMixFeed();
        var feed = this.mixFeed;
        // text is null when the message has no mix feed.
        this.text = feed != null ? feed.text : null;
        this.status = serverMessage.message.status;
        var configValue = (Number) ConfigSlot25.cachedValue.getValue();
        // enabledFlag is true only when the cached config value is exactly 1; it is read once per
        // item.
        this.enabledFlag = configValue.intValue() == 1;

        String content;
        TakoReferenceInfo refInfo = serverMessage.message.referenceInfo;
        // Missing reference info or missing content gives an empty string, so getReferenceText
        // never returns null.
        if (refInfo != null) {
            content = refInfo.content;
            if (content == null) {
                content = "";
            }
        } else {
            content = "";
        }
        this.referenceContent = content;
    }

    @Override
    public final Map<String, TakoPlaceholderSource> getPlaceholderSources() { return null; }
    @Override
    public final ServerMessage2 getCardEvents() { return this.serverMessage; }
    @Override
    public final boolean isEnabledFlag() { return this.enabledFlag; }
    @Override
    public String getText() { return this.text; }
}
