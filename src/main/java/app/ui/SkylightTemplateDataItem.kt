/*
 * Wraps one SkylightData as a diffable, ranked skylight cell. Identity and content checks follow
 * three paths. For bizType 7, items are matched through the celebration service's entrance id.
 * Otherwise, TundraSetting value 1 switches equals, hashCode, areItemTheSame and
 * areContentsTheSame to uid- and data-based comparison, and any other value falls back to the
 * superclass behaviour.
 */
package app.ui

import com.ss.android.ugc.aweme.inbox.widget.multi.horizontal.SkylightData
import com.ss.android.ugc.aweme.profile.model.User

class SkylightTemplateDataItem(val skylightData: SkylightData) : SkylightDataItem(skylightData), ItemDiffable, RankedUserItem, PrioritizedItem {

    override val reRankType: Int?
        get() = -1

    /**
     * filterUid is not used; bizType 7 returns "ignore", and others return the custom biz user's
     * uid or an empty string.
     */
    override fun getItemFilterUid(filterUid: String?): String? {
        return if (data.bizType == 7) {
            "ignore"
        } else {
            data.customBizData?.user?.uid ?: ""
        }
    }

    override val isSingleUser: Boolean = true

    override val user: User = User().apply {
        uid = skylightData.uid?.toString()
    }

    override val uid: String?
        get() = skylightData.uid?.toString()

    override val cellType: String
        get() = SkylightCellHelper.getCellTypeName(
            data.bizType,
            data
        ) ?: "unknown"

    /**
     * Only the template title is compared; an item of another class is reported as changed with
     * reason "unknown".
     */
    override fun isItemChanged(other: DiffItem): ItemChangeResult {
        if (other !is SkylightTemplateDataItem) return ResultFactory.success("unknown")
        if (other.skylightData.templateData?.title != skylightData.templateData?.title)
            return ResultFactory.success("title")
        return ResultFactory.noChange()
    }

    override fun biz(): BizType = SkylightType.ITEM

    /**
     * A null uid gives "skylight_template_null".
     */
    override fun itemUniqueId(): String = "skylight_template_${skylightData.uid}"

    override fun hashCode(): Int {
        if (skylightData.bizType == 7) {
            return AppServices.storyCelebrationService()
                .getCelebrationEntranceUniqueId(skylightData.templateData)
                .hashCode()
        } else {
            return if (TundraSetting.setting.value == 1) {
                skylightData.uid?.hashCode() ?: 0
            } else {
                super.hashCode()
            }
        }
    }

    override fun getItemPriority(index: Int): Int {
        return skylightData.priority
    }

    override fun areItemTheSame(other: DiffItem): Boolean {
        // Celebration items count as the same item whenever both are celebrations
        if (other is SkylightTemplateDataItem &&
            skylightData.bizType == other.skylightData.bizType &&
            skylightData.bizType == 7
        ) {
            return true
        }
        // With setting 1 two items are the same when their uids are equal, so two null uids also
        // match.
        return if (TundraSetting.setting.value == 1) {
            other is SkylightTemplateDataItem  && skylightData.uid == other.skylightData.uid
        } else {
            other == this
        }
    }

    override fun areContentsTheSame(other: DiffItem): Boolean {
        // Celebration items are compared by their entrance id
        if (other is SkylightTemplateDataItem &&
            other.skylightData.bizType == 7
        ) {
            // This branch is chosen by the other item's bizType alone, so a non-celebration
            // receiver is still compared by entrance id against a celebration.
            return AppServices.storyCelebrationService()
                .getCelebrationEntranceUniqueId(skylightData.templateData) ==
                AppServices.storyCelebrationService()
                    .getCelebrationEntranceUniqueId(other.skylightData.templateData)
        } else {
            return if (TundraSetting.setting.value == 1) {
                other is SkylightTemplateDataItem && skylightData == other.skylightData
            } else {
                other == this
            }
        }
    }

    override val reRankSequence: Int
        get() = -1

    /**
     * With setting 1, equality means equal contents, and == inside this class does not recurse
     * because areContentsTheSame never calls == on that path.
     */
    override fun equals(other: Any?): Boolean {
        return if (TundraSetting.setting.value == 1) {
            other is DiffItem && areContentsTheSame(other)
        } else {
            super.equals(other)
        }
    }

    override fun toString(): String {
        return "SkylightTemplateDataItem(data=$skylightData)"
    }
}
