/*
 * Consumes the save chain's result, a Pair whose first element is recorded as the media node value
 * and whose second is a BaseResponse carrying save data. It then prunes tempTemplates, runs the
 * registered callback and, for MASK mode only, toasts and reports the save.
 */
package app.ui

import com.bytedance.android.live.liveinteract.multilive.model.NoticeboardTemplateSaveResponse
import com.bytedance.android.live.network.response.BaseResponse
import com.ss.android.ugc.tiktok.lite.R

import java.util.HashMap

import kotlin.jvm.internal.AwS24S0000100_1

import webcast.data.multi_guest_play.NoticeboardTemplate

class SaveTemplateCallback<T>(
    @JvmField val callbackKey: String,
    @JvmField val viewMode: ViewMode2,
    @JvmField val noticeboardTemplateId: Long,
    @JvmField val mediaNodeId: String
) : Consumer2<T> {

    @Suppress("UNCHECKED_CAST")
    override fun accept(obj: T) {
        TraceLogger.begin("TemplateManager@2e54.saveTemplate$5")
        val st = obj as Pair<*, *>
        val result = st.component1()
        val data = st.component2() as BaseResponse<*>
        val data2 = data.data as NoticeboardTemplateSaveResponse.ResponseData?
        if (data2 != null) {
            // The map key is the template id returned by the server, not the constructor's
            // noticeboardTemplateId; nothing is recorded when the data or template is null.
            val template: NoticeboardTemplate? = data2.template
            if (template != null) {
                (NoticeboardTemplateManager.mediaNodeIds as HashMap<Long, Any?>).put(template.noticeboardTemplateId, result)
            }
        }
        // The pruning and the callback run whether or not the response held a template.
        ListUtils14.removeIf(NoticeboardTemplateManager.tempTemplates, AwS24S0000100_1(noticeboardTemplateId, 2), true)
        val obj2 = NoticeboardTemplateManager.callbackMap.get(callbackKey)
        // Runs only an ActionCallback42 registered under this key; a missing entry is skipped.
        if (obj2 is ActionCallback42) {
            obj2.run()
        }
        when (viewMode) {
            ViewMode2.MASK -> {
                ToastUtils.show(R.string.wp5)
                NoticeBoardReporter.reportTemplate(EditMode3.SAVE, noticeboardTemplateId, mediaNodeId, ToolSource.NOTICEBOARD_CLICK, "in_spots")
            }
            else -> {
            }
        }
        TraceLogger.end("TemplateManager@2e54.saveTemplate$5")
    }
}
