/*
 * Acts as a one-shot timeout: the pending flag is checked once after the delay, so a fetch that
 * finished earlier gets no callback from here.
 */
package app.ui

import com.ss.ugc.android.editor.base.resource.ResourceItem
import kotlinx.coroutines.delay

/**
 * 等待 10 秒后,若风格列表仍在拉取中,则以 null 回调
 */
suspend fun fetchStyleResourceListOnce(styleId: AigcCreatePanelPresenter, callBack:(List<ResourceItem>?) -> Unit) {
    val tt = TraceLogger
    tt.begin("EPAICreateConfigurationComponent@d429.fetchStyleResourceListOnce\$2")
    delay(10000)
    val it = styleId.isStyleFetchPending
    if (it) {
        callBack(null)
    }
    tt.end("EPAICreateConfigurationComponent@d429.fetchStyleResourceListOnce\$2")
}
