/*
 * Describes a built-in profile tab by its standard type, name, icon resource and flags. It passes
 * the standard type to ProfileTabData as tabIndex, together with the business. supportsAlert
 * returns supportAlert, which makes FeedHost.createTabView use the alert layout and fall back to
 * resId when no remote icon resolves. equals, hashCode and toString cover the same six properties.
 */
package app.ui

import com.ss.android.ugc.profile.platform.framework.aweme.profile.tab.profiletab.base.ProfileTabBaseBusiness

class StandardTabData(
    val standardType: Int,
    val tabName: String,
    val resId: Int,
    val supportAlert: Boolean,
    val textModeSupportIcon: Boolean,
    override val business: ProfileTabBaseBusiness?,
) : ProfileTabData(
    tabIndex = standardType,
    business = business
) {
    override fun supportsAlert() = supportAlert

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StandardTabData) return false
        if (standardType != other.standardType) return false
        if (tabName != other.tabName) return false
        if (resId != other.resId) return false
        if (supportAlert != other.supportAlert) return false
        if (textModeSupportIcon != other.textModeSupportIcon) return false
        if (business != other.business) return false
        return true
    }

    /**
     * Folds each field compared by equals as 31 * result + field, so equal instances hash alike.
     */
    override fun hashCode(): Int {
        var result = standardType
        result = 31 * result + tabName.hashCode()
        result = 31 * result + resId
        result = 31 * result + ViewUtils5.hashBoolean(supportAlert)
        result = 31 * result + ViewUtils5.hashBoolean(textModeSupportIcon)
        // A null business adds 0.
        result = 31 * result + (business?.hashCode() ?: 0)
        return result
    }

    /**
     * The label "listener" prints the business property.
     */
    override fun toString(): String = buildString {
        append("ProfileTabStandardData(")
        append("standardType=")
        append(standardType)
        append(", tabName=")
        append(tabName)
        append(", resId=")
        append(resId)
        append(", supportAlert=")
        append(supportAlert)
        append(", textModeSupportIcon=")
        append(textModeSupportIcon)
        append(", listener=")
        append(business)
        append(")")
    }
}
