/*
 * Describes a web banner guide item for RechargeSuccessEvent2, with a required title and subtitle
 * and an optional action button text and icon. It reports the same span count of 3 as
 * RechargeErrorItemData but a style of 10, and equals, hashCode and toString cover all four
 * fields.
 */
package app.ui

class StrengthenWebBannerGuideData(
    val title: StyledTextContent,
    val subtitle: StyledTextContent,
    val actionBtnText: BackgroundColorItem?,
    val actionBtnIcon: String?,
) :
    RechargeSuccessEvent2 {
    override fun getSpanCount(): Int {
        return 3
    }

    override fun getStyle(): Int {
        return 10
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StrengthenWebBannerGuideData) return false

        if (title != other.title) return false
        if (subtitle != other.subtitle) return false
        if (actionBtnText != other.actionBtnText) return false
        if (actionBtnIcon != other.actionBtnIcon) return false

        return true
    }

    /**
     * The nullable button text and icon each contribute 0 when null, in the same order equals
     * compares them.
     */
    override fun hashCode(): Int {
        var result = title.hashCode()
        result = 31 * result + subtitle.hashCode()
        result = 31 * result + (actionBtnText?.hashCode() ?: 0)
        result = 31 * result + (actionBtnIcon?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "StrengthenWebBannerGuideData(title=$title, subtitle=$subtitle, actionBtnText=$actionBtnText, actionBtnIcon=$actionBtnIcon)"
    }

}
