/*
 * Decides which skylight cells can be built and builds them. It makes a story inbox item when the
 * shooting inbox service allows the entrance, a widget guide item from the pluggable story widget
 * service, and template items from a SkylightDataResponse. getCellTypeName supplies the cell type
 * string that SkylightTemplateDataItem reports.
 */
package app.ui

import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.inbox.widget.multi.horizontal.SkylightData
import com.ss.android.ugc.aweme.inbox.widget.multi.horizontal.SkylightDataResponse
import com.ss.android.ugc.aweme.story.inbox.StoryInboxItem
import com.ss.android.ugc.aweme.story.widget.IStoryWidgetService

object SkylightCellHelper {
    fun canShowStoryEntrance(): Boolean {
         val appServices = AppServices
        val isStoryBlocked = StoryAwemeChecker.isStoryBlocked(appServices.storyDownloader().currentAweme)
        // All three conditions must hold; the middle one passes if an upload is in progress or the
        // current story aweme is blocked.
        return appServices.shootingInboxService()
            .shouldShowShootingEntrance(false, false)
            &&
            (
                appServices.storyUploader().isUploading ||
                    isStoryBlocked
                ) &&
            appServices.shootingInboxService().canShowStoryCell()
    }

    fun createStoryInboxItem(): StoryInboxItem? {
        return if (canShowStoryEntrance()) {
            StoryInboxItem(AppServices.storyDownloader().currentAweme, Int.MAX_VALUE, true, null, true, 0, -1, null)
        } else {
            null
        }
    }

    fun createStoryGuideItem(): DiffItem? {
        if (DebugFlagChecker.isEnabled()) return null
        // Yields null when the flag is on, the service or guide pair is absent, its first is null,
        // or its second is true; otherwise the first, which must be a PriorityCopyableItem, gets
        // priority 1000.
        return pluggableSpi(IStoryWidgetService::class.java)?.guideItem?.run {
            if (this.first == null) return@run null
            val isInTheFirstPeriod = this.second
            if (isInTheFirstPeriod) return@run null
            return (this.first as PriorityCopyableItem).copyWithPriority(1000)
        }
    }

    fun createTemplateItems(skylightDataResponse: SkylightDataResponse?): List<SkylightTemplateDataItem> {
        // Only bizType 1 passes the filter, so although createTemplateItem also accepts 7 and 8,
        // this list holds bizType 1 items only; a null response or list gives an empty list.
        return skylightDataResponse?.dataList?.filter {
            it.bizType == 1
        }?.mapNotNull {
            createTemplateItem(it)
        } ?: emptyList()
    }

    fun createTemplateItem(data: SkylightData): SkylightTemplateDataItem? {
        if (1 == data.bizType || 7 == data.bizType ||  8 == data.bizType)
            return SkylightTemplateDataItem(data)
        else
            return null
    }

    fun getCellTypeName(bizType: Int, data: SkylightData?): String? {
        return when (bizType) {
            7 -> {
                "celebration_${
                StoryCelebrationParser.parseCelebrationParam(data)?.celebrationType?.let {
                    CelebrationHelper.integerToString(it)
                }
                }"
            }
            1 -> {
                "friends"
            }
            2 -> {
                "now"
            }
            else -> {
                null
            }
        }
    }
}
