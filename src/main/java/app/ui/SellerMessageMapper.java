/*
 * Converts pigeon chat data into the message center's forms. parseBuyerId pulls a buyer id out of
 * a page URI, and toSellerMessage copies a ChatMessage4 into a SellerMessage, using
 * PigeonBridgeUtils to turn status and id values into the expected codes and strings.
 */
package app.ui;

import android.net.Uri;

import com.bytedance.mt.protector.impl.UriProtector;
import com.ss.android.ugc.aweme.ecommerce.base.messagecenter.api.SellerMessage;

import java.util.LinkedHashMap;
import java.util.Map;

public final class SellerMessageMapper {

    public static final String parseBuyerId(String str) {
        try {
            // A null input, a missing init_page_data parameter or a non-string buyer_id each fall
            // through to the empty result.
            Uri parsedUri = str != null ? UriProtector.parse(str) : (Uri) null;
            if (parsedUri != null) {
                String rawInitData = UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(parsedUri, "init_page_data");
                if (rawInitData != null) {
                    Object fromJson = GsonHelper2.getGson().fromJson(rawInitData, new InitPageDataTypeToken().getType());
                    Object buyerId = ((Map) fromJson).get("buyer_id");
                    String str2 = buyerId instanceof String ? (String) buyerId : null;
                    if (str2 != null) {
                        return str2;
                    }
                }
            }
        } catch (Exception e) {
            // Any parse error, such as malformed JSON, is reported, and the method still returns
            // an empty string.
            ErrorReporter12.report(ErrorCode12.UNKNOWN_ERR, null, null);
        }
        return "";
    }

    public static final SellerMessage toSellerMessage(ChatMessage4 chatMessage4) {
        Long conversationType = (long) chatMessage4.getConversationType();
        String conversationId = chatMessage4.getConversationId();
        String shortId = String.valueOf(chatMessage4.getConversationShortId());
        String serverMessageId = PigeonBridgeUtils.longToIdString(chatMessage4.getMsgId());
        Integer msgType = chatMessage4.getMsgType();
        String content = chatMessage4.getContent();

        // toStatusCode reduces the status to 100, 200 or 300.
        Integer msgStatus = PigeonBridgeUtils.toStatusCode(chatMessage4.getMsgStatus());
        Long createTime = chatMessage4.getCreatedAt();
        String from = String.valueOf(chatMessage4.getSender());

        Long index = chatMessage4.getIndex();

        String orderIndex = String.valueOf(chatMessage4.getOrderIndex());
        // Both server id fields get the same text, and a msg id of 0 becomes an empty string.
        String serverMsgId = PigeonBridgeUtils.longToIdString(chatMessage4.getMsgId());
        String senderId = String.valueOf(chatMessage4.getSender());

        // The ext map is copied before the client message id is added, so the source message's ext
        // is left unchanged.
        Map map = chatMessage4.getExt();

        Map ext = new LinkedHashMap<>(map);
        ext.put("s:client_message_id", chatMessage4.getUuid());

        String recipientId = null;
        SellerMessage sellerMessage = new SellerMessage(conversationType, conversationId, shortId, serverMessageId, msgType, content, null, msgStatus, createTime, from, index, orderIndex, serverMsgId, senderId, recipientId, ext);
        return sellerMessage;
    }
}
