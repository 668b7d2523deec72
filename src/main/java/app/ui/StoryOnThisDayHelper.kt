/*
 * Decides whether an on-this-day prompt should show. The post's creation date must match today's
 * month and day, the post must not be posted yet, and it needs images or playable video.
 * toMonthDay supplies the local month and day that are compared.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.isPhotoMode
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.services.story.forward.ICreativeForwardService
import com.ss.android.ugc.aweme.story.inbox.OnThisDayResponse
import java.util.Calendar
import kotlinx.coroutines.CoroutineExceptionHandler

object StoryOnThisDayHelper {
    @JvmField
    val scope = OnThisDayScope(CoroutineExceptionHandler.Key, 1)

    @JvmStatic
    fun toMonthDay(createTimeMs: Long): Pair<Int, Int> {
        val calendar = Calendar.getInstance()
        calendar.setTimeInMillis(createTimeMs)
        // Calendar months start at 0, so one is added; a time in March gives month 3.
        val month = calendar.get(Calendar.MONTH) + 1
        val day = calendar.get(Calendar.DAY_OF_MONTH)
        return Pair(month, day)
    }

    @JvmStatic
    fun shouldShowOnThisDay(response: OnThisDayResponse): Boolean {
        val service = ServiceManager.get().getService(ICreativeForwardService::class.java)
        val aweme: Aweme? = if (service.needJumpToOnThisDayPreviewPage()) {
            response.awemes?.let { ListUtils.getOrNull(0, it) as Aweme? }
        } else {
            response.aweme
        }
        val createTime = aweme?.createTime ?: 0L
        // createTime is in seconds, hence the factor 1000L. A missing post falls back to 0 here,
        // but the null check then rejects it.
        if (toMonthDay(createTime * 1000L) == toMonthDay(System.currentTimeMillis()) && response.isPosted == 0 && aweme != null) {
            if (aweme.isPhotoMode) {
                val photoInfo = aweme.photoModeImageInfo
                if (photoInfo != null) {
                    if (!CollectionUtils.isEmpty(photoInfo.imageList)) {
                        return true
                    }
                }
            }
            val video = aweme.video
            // A photo post whose image list is empty can still pass if both video address lists
            // are non-empty.
            if (video == null || video.playAddr == null || CollectionUtils.isEmpty(video.playAddr.urlList)
                || CollectionUtils.isEmpty(video.playAddrH264.urlList)) {
                return false
            }
            return true
        }
        return false
    }
}
