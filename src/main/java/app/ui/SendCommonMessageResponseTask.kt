/*
 * Builds and sends the "send_message_response" analytics event for one sent chat message, then
 * passes the same map to the exception measurer and, for shared products, to the e-commerce
 * logger. The parameter map starts from SendMsgReportUtil's measure info and is filled in a fixed
 * order, so a later put overwrites an earlier one with the same key. A trace span opens on entry
 * and is closed on both exit paths.
 */
package app.ui

import android.text.TextUtils

import com.ss.android.ugc.aweme.framework.services.pluggableSpiForReal
import com.ss.android.ugc.aweme.im.message.content.ShareAwemeContent
import com.ss.android.ugc.aweme.im.message.content.ShareProductContent
import com.ss.android.ugc.aweme.im.message.content.adapter.getOrParseJsonContent
import com.ss.android.ugc.aweme.im.sdk.common.controller.analytics.IMAnalyticsUtil
import com.ss.android.ugc.aweme.im.sdk.common.controller.utils.report.SendMsgReportUtil
import com.ss.android.ugc.aweme.im.service.analytics.IIMMessageAnalytics
import com.ss.android.ugc.aweme.im.service.service.IEcommerceLogUtil

suspend fun sendCommonMessageResponseTask(imMessage: ChatMessage4, sendTime: Long, messageInfo: BulletinMetaInfo?) {
    TraceLogger.begin("SendMsgReportUtil@f1e5.sendCommonMessageResponse\$2")
    val realMessageType: String? = getMessageAnalyticsUtils()?.realMessageType(imMessage)
    // A null analytics service and a null or empty type both end here: the trace is closed and
    // nothing is reported.
    if (TextUtils.isEmpty(realMessageType)) {
        TraceLogger.end("SendMsgReportUtil@f1e5.sendCommonMessageResponse\$2")
        return
    }
    // Parsed once and reused for the v2 type lookup, the send-method check and the product check
    // below.
    val orCreateBaseContent = getOrParseJsonContent(imMessage)
    // Base map from the measure info; every key added below goes into this same map, and this map
    // is what gets tracked.
    val map = SendMsgReportUtil.sendIMSendMsgMeasureInfo(imMessage, sendTime, messageInfo)
    map.put("message_type", realMessageType)
    map.put("message_destination", MessageReportHelper.messageDestination(imMessage))
    // Filter reason and retry count are reported only when bulletin info was passed in.
    if (messageInfo != null) {
        map.put("filter_message_reason", MessageReportHelper.filterMessageReason(messageInfo.filterReason))
        map.put("network_retry_count", messageInfo.networkRetryCount)
    }
    // This sets content_type first; a valid content_type in the message's local ext, copied
    // further down, replaces it.
    getMessageAnalyticsUtils()?.getMessageTypeV2Info(imMessage, orCreateBaseContent)?.let {
        map.put("message_type_v2", it.messageTypeV2)
        map.put("content_type", it.contentType)
    }
    // Only shared videos supply a send method; other content yields an empty string, and the key
    // is then left out.
    val sendMethod =
        if (orCreateBaseContent is ShareAwemeContent) orCreateBaseContent.sendMethod else ""
    if (sendMethod.length > 0) {
        map.put("send_method", sendMethod)
    }
    map.put("message_create_time", imMessage.getCreatedAt().toString())
    map.put("from_user_id", imMessage.getSender().toString())
    // online_order comes from the session type when it is 27 ("1") or 31 ("0"); for any other
    // value, including null, the message's own local ext value is used if it is present.
    val alveVexType: Int? = IMAnalyticsUtil.sessionInfo?.alveVexType
    if (alveVexType == 27) {
        map.put("online_order", "1")
    } else if (alveVexType == 31) {
        map.put("online_order", "0")
    } else {
        val onlineOrder = imMessage.getLocalExt().get("online_order")
        if (onlineOrder != null) {
            map.put("online_order", onlineOrder)
        }
    }
    // Computed here but put last, after appendCommonParams and the ext copies, so no earlier step
    // can change the reported value.
    val sessionInfo = IMAnalyticsUtil.sessionInfo
    val isRecommendedChat: String =
        if (sessionInfo is ChatSession2 && sessionInfo.isRecommendedChat()) "1" else "0"
    val iIMMessageAnalytics =
        pluggableSpiForReal<IIMMessageAnalytics>(IIMMessageAnalytics::class.java)
    // Optional plugin; when it is unavailable, the common params are skipped.
    iIMMessageAnalytics?.appendCommonParams(map, imMessage)
    // Each local ext field below is copied under the same key only if isValidId accepts it; a
    // missing or rejected value adds nothing.
    val str = imMessage.getLocalExt().get("comment_id")
    if (ConversationIdUtils.isValidId(str)) {
        map.put("comment_id", str)
    }
    val str2 = imMessage.getLocalExt().get("comment_category")
    if (ConversationIdUtils.isValidId(str2)) {
        map.put("comment_category", str2)
    }
    val str3 = imMessage.getLocalExt().get("comment_message_type")
    if (ConversationIdUtils.isValidId(str3)) {
        map.put("comment_message_type", str3)
    }
    val str4 = imMessage.getLocalExt().get("comment_follow_status_to_user")
    if (ConversationIdUtils.isValidId(str4)) {
        map.put("comment_follow_status_to_user", str4)
    }
    val str5 = imMessage.getLocalExt().get("enter_from")
    if (ConversationIdUtils.isValidId(str5)) {
        map.put("enter_from", str5)
    }
    val str6 = imMessage.getLocalExt().get("enter_method")
    if (ConversationIdUtils.isValidId(str6)) {
        map.put("enter_method", str6)
    }
    val str7 = imMessage.getLocalExt().get("minis_id")
    if (ConversationIdUtils.isValidId(str7)) {
        map.put("minis_id", str7)
    }
    val str8 = imMessage.getLocalExt().get("minis_type")
    if (ConversationIdUtils.isValidId(str8)) {
        map.put("minis_type", str8)
    }
    val str9 = imMessage.getLocalExt().get("minis_enter_method")
    if (ConversationIdUtils.isValidId(str9)) {
        map.put("minis_enter_method", str9)
    }
    val str10 = imMessage.getLocalExt().get("minis_enter_from")
    if (ConversationIdUtils.isValidId(str10)) {
        map.put("minis_enter_from", str10)
    }
    val str11 = imMessage.getLocalExt().get("minis_content_type")
    if (ConversationIdUtils.isValidId(str11)) {
        map.put("minis_content_type", str11)
    }
    val str12 = imMessage.getLocalExt().get("content_type")
    if (ConversationIdUtils.isValidId(str12)) {
        map.put("content_type", str12)
    }
    val str13 = imMessage.getLocalExt().get("minis_entrance_video_id")
    if (ConversationIdUtils.isValidId(str13)) {
        map.put("minis_entrance_video_id", str13)
    }
    val str14 = imMessage.getLocalExt().get("minis_click_id")
    if (ConversationIdUtils.isValidId(str14)) {
        map.put("minis_click_id", str14)
    }
    val str15 = imMessage.getLocalExt().get("minis_ttoclid")
    if (ConversationIdUtils.isValidId(str15)) {
        map.put("minis_ttoclid", str15)
    }
    val str16 = imMessage.getLocalExt().get("enter_type")
    if (ConversationIdUtils.isValidId(str16)) {
        map.put("enter_type", str16)
    }
    val str17 = imMessage.getLocalExt().get("share_repost_type")
    if (ConversationIdUtils.isValidId(str17)) {
        map.put("share_repost_type", str17)
    }
    val str18 = imMessage.getLocalExt().get("repost_type")
    if (ConversationIdUtils.isValidId(str18)) {
        map.put("repost_type", str18)
    }
    map.put("is_recommended_chat", isRecommendedChat)
    // The hook runs before tracking, and the same finished map then goes to the exception
    // measurer.
    EventReportHook.instance.beforeReport()
    EventTracker43.trackText2ImageJson("send_message_response", map)
    SendMsgReportUtil.sendIMSendMsgMeasureException(map, messageInfo)
    // Product shares also get an e-commerce response log when that plugin is available.
    if (orCreateBaseContent is ShareProductContent) {
        val iEcommerceLogUtil: IEcommerceLogUtil? =
            pluggableSpiForReal<IEcommerceLogUtil>(IEcommerceLogUtil::class.java)
        iEcommerceLogUtil?.logSendShareProductResponse(imMessage, orCreateBaseContent, messageInfo)
    }
    // Closes the span opened at entry; the early return above closes it separately.
    TraceLogger.end("SendMsgReportUtil@f1e5.sendCommonMessageResponse\$2")
}
