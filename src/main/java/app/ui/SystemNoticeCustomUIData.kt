package app.ui

import com.ss.android.ugc.aweme.im.message.content.SystemContent

/**
 * 系统通知UI自定义数据
 */
data class SystemNoticeCustomUIData(
    val needShow: Boolean = true,
    val customSpan: CellLazyValue<(ImMessage, SystemContent.Key) -> Any?>? = null,
    val skipTemplateKey: CellLazyValue<(ImMessage, SystemContent.Key) -> Boolean>? = null,
    val noticeState: Any? = null,
)
