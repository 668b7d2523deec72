/*
 * Describes one row of the contact selector list and tells the list differ how two versions of a
 * row relate. Rows match by contactId. They count as unchanged when their shown fields agree;
 * otherwise they yield a payload that flags which of those fields changed. toString picks a short
 * or a full log form from a settings value.
 */
package app.ui

import com.bytedance.ies.abmock.SettingsManager
import com.ss.android.ugc.aweme.base.model.UrlModel

data class SelectorContactItem(
    val pageInfo: PageInfo,//页面信息
    val variant: ContactVariant,
    val contactType: String,
    val contactId: String,
    val avatar: UrlModel?,
    val name: String,
    val desc: String?,
    val isClickable: Boolean,
    val hasSelectBox: Boolean,
    val extras: Map<String, Any>,
    val keyword: String = "",
    //item选中状态
    val isCurrentSelected: Boolean = false,
    val isCurrentDisable: Boolean = false,
    val isAlwaysDisable: Boolean = false,
    val isAlwaysHideSelectBox: Boolean = false,
    val showVerify: Boolean = false
) : SelectorItem() {

    override fun toString(): String {
        // The setting is read on every call; 0, which is also the fallback passed here, gives the
        // short form with only the name and three state flags.
        return if (SettingsManager.getInstance()
                .getIntValue("im_contact_selector_log_info_config", 0) == 0
        ) {
            "SelectorContactItem(name=$name, isCurrentSelected=$isCurrentSelected, isCurrentDisable=$isCurrentDisable, isAlwaysDisable=$isAlwaysDisable, )"
        } else {
            describe()
        }
    }

    /**
     * Lists every constructor field except avatar and extras.
     */
    internal fun describe(): String {
        return "SelectorContactItem(pageInfo=$pageInfo, " +
                "variant=$variant, " +
                "contactType=$contactType, " +
                "id=$contactId, " +
                "name=$name, " +
                "desc=$desc, " +
                "isClickable=$isClickable, " +
                "hasSelectBox=$hasSelectBox, " +
                "keyword=$keyword, " +
                "isCurrentSelected=$isCurrentSelected, " +
                "isCurrentDisable=$isCurrentDisable, " +
                "isAlwaysDisable=$isAlwaysDisable, " +
                "isAlwaysHideSelectBox=$isAlwaysHideSelectBox, " +
                "showVerify=$showVerify)"

    }


    override fun areContentsTheSame(other: DiffItem<*>): Boolean {
        if (other !is SelectorContactItem) return false
        // pageInfo, contactType, isClickable, extras, isAlwaysDisable, isAlwaysHideSelectBox and
        // showVerify are not compared, so a change to only these reports equal contents.
        if (other.contactId != contactId ||
            other.avatar != avatar ||
            other.name != name ||
            other.desc != desc ||
            other.keyword != keyword ||
            other.isCurrentSelected != isCurrentSelected ||
            other.isCurrentDisable != isCurrentDisable ||
            other.hasSelectBox != hasSelectBox ||
            other.variant != variant
        ) return false

        return true
    }

    override fun areItemTheSame(other: DiffItem<*>): Boolean {
        if (other !is SelectorContactItem) return false
        // Identity is the contact id alone, so two rows with the same id but different pageInfo
        // still match.
        return other.contactId == contactId
    }

    override fun getChangePayload(other: DiffItem<*>): Any? {
        if (other !is SelectorContactItem) return null
        // The flags mirror the fields compared above, except the id. For example, if only
        // isCurrentSelected flips, selectStateChanged is true and every other flag is false.
        return SelectorListContactItemDiffStatus(
            avatarChanged = other.avatar != avatar,
            nameChanged = other.name != name,
            descChanged = other.desc != desc,
            keywordChanged = other.keyword != keyword,
            selectStateChanged = other.isCurrentSelected != isCurrentSelected,
            disableStateChanged = other.isCurrentDisable != isCurrentDisable,
            hasSelectBoxChanged = other.hasSelectBox != hasSelectBox,
            styleChanged = other.variant != variant
        )
    }


}
