/*
 * Describes the story widget guide cell as a data class whose generated equality covers all five
 * properties. As a result, the == checks in areContentsTheSame and areItemTheSame also compare
 * priority, icon and text.
 */
package app.ui

import androidx.annotation.RawRes
import androidx.annotation.StringRes
import com.ss.android.ugc.aweme.profile.model.User
import com.ss.android.ugc.tiktok.lite.R

data class StoryWidgetGuideItem(
    val firstTimeGuide: Boolean,
    @RawRes val iconRes: Int = R.raw.icon_widget_filled,
    @StringRes val descRes: Int = R.string.t63,
    val widgetType: String = "story",
    val priority: Int = Int.MAX_VALUE): ItemDiffable, RankedUserItem, PriorityCopyableItem , PrioritizedItem{

    override fun areContentsTheSame(other: DiffItem): Boolean {
        return other == this
    }

    override fun areItemTheSame(other: DiffItem): Boolean {
        return other == this
    }

    override fun getChangePayload(other: DiffItem): Any? {
        return null
    }

    override val reRankType: Int?
        get() = -1
    override val reRankSequence: Int
        get() = -1
    override val user: User?
        get() = null
    override fun biz(): BizType = SkylightType.ITEM
    override val isSingleUser: Boolean
        get() = false
    override val cellType: String
        get() = "widget"
    override fun getItemFilterUid(filterUid: String?): String? {
        return "ignore"
    }

    /**
     * Keeps every other property, so a copy with priority 1000 is no longer == to a default item
     * at Int.MAX_VALUE.
     */
    override fun copyWithPriority(priority: Int): StoryWidgetGuideItem {
        return copy(priority = priority)
    }

    override fun itemUniqueId(): String {
        return "skylight_story_guide"
    }

    /**
     * The index argument is ignored; the stored priority is always returned.
     */
    override fun getItemPriority(index: Int): Int {
        return priority
    }

    /**
     * Any two guide items count as unchanged, whatever their fields.
     */
    override fun isItemChanged(other: DiffItem): ItemChangeResult {
        if (other !is StoryWidgetGuideItem) return ResultFactory.success("unknown")
        return ResultFactory.noChange()
    }
}
