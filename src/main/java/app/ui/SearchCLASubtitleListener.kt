/*
 * Relays player subtitle callbacks into the view model's state. Each callback builds a data object
 * and installs it with setState through copy. The load-finished and switch-completed callbacks
 * also send a report through ServiceLocator28. Caption events are wrapped in OneShot, while the
 * other two results replace plain state fields.
 */
package app.ui

import com.bytedance.mt.protector.impl.JSONObjectProtectorUtils
import com.ss.android.ugc.aweme.search.pages.result.common.searchvideo.core.videwmodel.SearchCLASubtitleVM
import org.json.JSONObject

class SearchCLASubtitleListener(private val viewModel: SearchCLASubtitleVM) : PlayerCallback6 {
    override fun processText(text: String?): String {
        // Returns an empty string for every input, null or not.
        return ""
    }

    override fun onSubSwitchCompleted(status: Int, payload: String, extra: String?) {
        // sub_id lấy từ extra nếu có, mặc định 0
        val subId = try {
            if (extra != null) {
                JSONObjectProtectorUtils.getInt(JSONObject(extra), "sub_id")
            } else {
                0
            }
        } catch (e: Exception) {
            0
        }

        val completed = SubSwitchCompletedData(
            payload,
            status,
            subId
        )
        viewModel.setState { copy(onSubSwitchCompleted = completed) }
        // Reports with isCompleteEvent false here, whereas onSubLoadFinished passes true.
        ServiceLocator28.get()
            .report(status, null, extra, payload, isLoadEvent = false, isCompleteEvent = false)
    }


    override fun onCaptionEvent(
        captionId: String,
        mode: Int,
        subId: Int,
        status: Int,
        type: Int,
        text: String,
        reason: Boolean,
        mode2: Boolean,
        startMs: Long,
        durationMs: Long,
        extra: Long,
        cacheTs: Int
    ) {
        val update = SubtitleTextUpdateHolder().apply {
            event.captionId = captionId
            // Some event fields come from parameters with other names: mode is taken from type,
            // and textLength is taken from cacheTs.
            event.mode = type
            event.translatedText = text
            event.textLength = cacheTs
            event.subId = subId
        }
        val event = update.event
        viewModel.setState { copy(updateSubtitleTextEvent = OneShot(event)) }
    }

    override fun onSubLoadFinished(status: Int, payload: String, extra: String?) {
        val finished = SubLoadFinishedData(payload, status, extra)
        viewModel.setState { copy(onSubLoadFinished = finished) }
        ServiceLocator28.get()
            .report(status, null, extra, payload, isLoadEvent = false, isCompleteEvent = true)
    }
}
