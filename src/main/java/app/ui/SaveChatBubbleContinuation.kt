package app.ui

import com.ss.android.ugc.aweme.ChatCustomizeScreenViewModel
import com.ss.android.ugc.aweme.models.MessageBubbleStyle
import com.ss.android.ugc.aweme.im.contacts.api.model.IMUserSettings
import com.ss.android.ugc.tiktok.lite.R
import java.util.UUID
import kotlin.jvm.internal.AFwS184S0000000_10
import kotlin.jvm.internal.AFwS262S0000000_27

// 原文件: ChatCustomizeScreenViewModel.kt
/** original: saveChanges */
suspend fun ChatCustomizeScreenViewModel.saveChanges(
    settings: IMUserSettings,
    chosenStyle: MessageBubbleStyle?,
    selectIndex: Int
) {
    TraceSection.begin("ChatCustomizeScreenViewModel@93fe.saveChanges$2")
    val startTime = System.currentTimeMillis()
    var success = false
    try {
        val svc = ContactServiceHolder.getService()
        val resp = svc.getBizService().saveUserSettings(settings)
        if (resp != null && resp.status_code == 0) {
            setState(AFwS262S0000000_27.`get$arr$`(158))
            val helper = ChatCustomizeHelperHolder.getHelper()
            helper?.applyStyle(chosenStyle)
            success = true
        } else {
            setState(AFwS262S0000000_27.`get$arr$`(159))
        }
    } catch (e: Exception) {
        setState(AFwS262S0000000_27.`get$arr$`(160))
    }

    val msg = ViewHelper3.getStringOrEmpty(
        if (success) R.string.ggu else R.string.ggy
    )
    ToastHelperProvider.toastHelper.value?.showToast(
        ToastPosition3.TOP, msg, 3000L,
        AFwS184S0000000_10.`get$arr$`(336),
        true,
        if (success) 0 else 3, false,
        UUID.randomUUID().toString(), ToastCallback.INSTANCE
    )

    val self = this@saveChanges
    val convId = self.conversationId
    val isGroup = self.isGroup
    val localChange = self.hasLocalChange
    val previousBubble = self.preBubbleId

    val simCfg = ServiceLocator15.instance
    simCfg.prepare()
    val enterFrom = ChatPageType.getChatPageType(isGroup, localChange)
    val enterMethod = if (localChange) "long_press_chat_bubble" else "setting_chat_bubble"
    val chatType = if (isGroup) "group" else "private"
    val rankStr = (selectIndex + 1).toString()
    val resultStr = if (success) "success" else "fail"
    val isLabel = if (chosenStyle?.let { b ->
            (b.data.startDate != null && b.data.endDate != null) || b.label.length > 0
        } == true) "1" else "0"
    val bubbleId = if (chosenStyle?.resourceId != null) chosenStyle.resourceId else "default"
    val preBubbleId = if (previousBubble != null) previousBubble else "default"

    AnalyticsTracker.trackEventAll(
        "ttsocial_chat_bubble_save_click",
        MapUtilsKt.mapOfPairs(
            Pair("enter_from", enterFrom),
            Pair("enter_method", enterMethod),
            Pair("chat_type", chatType),
            Pair("conversation_id", convId),
            Pair("rank", rankStr),
            Pair("result", resultStr),
            Pair("is_bubble_label", isLabel),
            Pair("bubble_id", bubbleId),
            Pair("pre_bubble_id", preBubbleId)
        )
    )
    val duration = System.currentTimeMillis() - startTime
    simCfg.prepare()
    AnalyticsTracker.trackEventAll(
        "im_save_new_chat_bubble_perf",
        MapUtilsKt.mapOfPairs(
            Pair("duration", duration.toString()),
            Pair("is_success", if (success) "1" else "0")
        )
    )
    TraceSection.end("ChatCustomizeScreenViewModel@93fe.saveChanges$2")
}
