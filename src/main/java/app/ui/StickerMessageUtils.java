/*
 * Reads sticker details out of chat messages according to message type. Type 5 messages are parsed
 * as GifContent or read from their ext maps. Type 1805 messages are parsed as a StickerTemplate
 * and read through its request query extras. Other types fall back to the local ext map. The class
 * also looks up a follow status for a user id taken from a per-conversation setting.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.contacts.api.model.IMUser;
import com.ss.android.ugc.aweme.im.message.content.GifContent;
import com.ss.android.ugc.aweme.im.message.content.adapter.BaseContentParserKt;
import com.ss.android.ugc.aweme.im.message.template.card.StickerTemplate;
import com.ss.android.ugc.aweme.im.message.template.component.BaseRequestComponent;
import com.ss.android.ugc.aweme.im.message.template.component.QueryDataComponent;
import com.ss.android.ugc.aweme.im.service.analytics.IIMEmojiAnalytics;

import java.util.Map;

public final class StickerMessageUtils {
    /**
     * Returns -1 when the conversation's setting is not positive or when no user is found;
     * otherwise it returns the user's follow status. For example, a setting of 0 returns -1
     * without any lookup.
     */
    public static final int getFollowStatus(ChatMessage chatMessage) {
        long settingLong = ImSettingsHelper.getSettingLong(chatMessage.getConversationId());
        boolean z = settingLong > 0;
        int i = -1;
        if (!z) {
            return -1;
        }
        // The setting value serves as the user id, passed as a decimal string, and the query goes
        // to the im_local_db source.
        IMUser queryUser = ContactServiceHolder.getInstance().getContactService().queryUser(String.valueOf(settingLong), null, "im_local_db");
        if (queryUser != null) {
            i = queryUser.getFollowStatus();
        }
        return i;
    }

    /**
     * Returns the first non-null id in order of preference. For type 5 it tries the GifContent
     * sticker id, then local ext sticker_id. For type 1805 it tries the template extra
     * a:typing_reco_id, then a:sticker_id, then local ext sticker_id. Other types use only local
     * ext sticker_id. It returns null when none is found.
     */
    public static final String getStickerId(ChatMessage chatMessage) {
        String stickerId;
        String typingRecoId;
        String templateStickerId;
        BaseRequestComponent baseRequestComponent;
        QueryDataComponent queryDataComponent;
        Map<String, String> extras;
        BaseRequestComponent baseRequestComponent2;
        QueryDataComponent queryDataComponent2;
        Map<String, String> extras2;
        int msgType = chatMessage.getMsgType();
        if (msgType == 5) {
            GifContent gifContent = (GifContent) BaseContentParserKt.getOrParseJsonContent(chatMessage);
            // A parsed GifContent with a null sticker id falls through to the local ext map
            // instead of returning null.
            if (gifContent != null && (stickerId = gifContent.getStickerId()) != null) {
                return stickerId;
            }
            Map<String, String> localExt = chatMessage.getLocalExt();
            if (localExt != null) {
                return localExt.get("sticker_id");
            }
            return null;
        }
        if (msgType != 1805) {
            Map<String, String> localExt = chatMessage.getLocalExt();
            if (localExt != null) {
                return localExt.get("sticker_id");
            }
            return null;
        }
        StickerTemplate stickerTemplate = (StickerTemplate) TemplateParser.parse(chatMessage);
        // A null at any link of the template chain skips this source and moves to the next one.
        if (stickerTemplate != null && (baseRequestComponent = stickerTemplate.baseRequestComponent) != null && (queryDataComponent = baseRequestComponent.queryData) != null && (extras = queryDataComponent.extras) != null && (typingRecoId = extras.get("a:typing_reco_id")) != null) {
            return typingRecoId;
        }
        // The template is parsed again for the a:sticker_id lookup.
        StickerTemplate stickerTemplate2 = (StickerTemplate) TemplateParser.parse(chatMessage);
        if (stickerTemplate2 != null && (baseRequestComponent2 = stickerTemplate2.baseRequestComponent) != null && (queryDataComponent2 = baseRequestComponent2.queryData) != null && (extras2 = queryDataComponent2.extras) != null && (templateStickerId = extras2.get("a:sticker_id")) != null) {
            return templateStickerId;
        }
        Map<String, String> localExt2 = chatMessage.getLocalExt();
        if (localExt2 != null) {
            return localExt2.get("sticker_id");
        }
        return null;
    }

    /**
     * Type 5 returns the ext map's a:src value. Type 1805 parses the a:sticker_type extra as an
     * int and maps it through the emoji analytics. Other types return null, as do a broken chain,
     * a non-integer value or null analytics; for example, a:sticker_type "abc" yields null.
     */
    public static final String getSource(ChatMessage chatMessage) {
        int msgType = chatMessage.getMsgType();
        if (msgType != 5) {
            if (msgType == 1805) {
                BaseRequestComponent baseRequestComponent;
                QueryDataComponent queryDataComponent;
                Map<String, String> map;
                String stickerType;
                Integer parseIntOrNull;
                StickerTemplate stickerTemplate = (StickerTemplate) TemplateParser.parse(chatMessage);
                if (stickerTemplate != null && (baseRequestComponent = stickerTemplate.baseRequestComponent) != null && (queryDataComponent = baseRequestComponent.queryData) != null && (map = queryDataComponent.extras) != null && (stickerType = map.get("a:sticker_type")) != null && (parseIntOrNull = StringParseUtils.toIntOrNull(stickerType)) != null) {
                    int intValue = parseIntOrNull.intValue();
                    IIMEmojiAnalytics analytics = IMEmojiAnalyticsHolder.getAnalytics();
                    if (analytics != null) {
                        return analytics.getStickerSource(intValue);
                    }
                    return null;
                }
                return null;
            }
        } else {
            // This branch reads getExt, not the getLocalExt map that getStickerId falls back to.
            Map<String, String> ext = chatMessage.getExt();
            if (ext != null) {
                return ext.get("a:src");
            }
        }
        return null;
    }
}
