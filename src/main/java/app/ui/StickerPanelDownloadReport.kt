/*
 * Builds and sends one sticker-panel download event each time the instance is invoked. As a
 * Function0 it can be passed wherever a () -> Unit callback is expected.
 */
package app.ui

import com.bytedance.ies.sdk.datachannel.DataChannelGlobal

class StickerPanelDownloadReport(
    val downloadStatus: Int,
    val totalElements: Int,
    val useTime: Long,
    val errorCode: Int?,
    val tab: String?,
    val errorDesc: String?
) : Function0<Unit> {
    override fun invoke() {
        val innerEvent = LiveEventFactory.createEvent("livesdk_live_take_sticker_panel_download")
        innerEvent.setChannelGlobals()
        innerEvent.putValue(tab, "tab")
        innerEvent.putValue(useTime, "use_time")
        innerEvent.putValue(downloadStatus, "download_status")
        innerEvent.putValue(if (isAudienceMode(DataChannelGlobal.IS_ANCHOR)) "1" else "0", "is_anchor")
        innerEvent.putValue(totalElements, "list_size")
        // The error fields are passed with the condition downloadStatus != 1. errorCode defaults
        // to -1 and errorDesc defaults to an empty string.
        innerEvent.putValueIf(errorCode ?: -1, "error_code") { downloadStatus != 1 }
        innerEvent.putValueIf(errorDesc ?: "", "error_description") { downloadStatus != 1 }
        innerEvent.setLiveFlag(true)
        innerEvent.send()
    }
}
