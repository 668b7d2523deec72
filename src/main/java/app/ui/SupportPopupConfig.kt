/*
 * Settings for the support popup. SupportReceiptDialog reads them to build its page source and to
 * report dismissal and results to eventListener. equals, hashCode and toString cover every field,
 * including the fixed jsSource, as a data class would.
 */
package app.ui

class SupportPopupConfig(
    scene: String,
    supportLink: String,
    showSupportResult: Int,
    extraParams: String?,
    eventListener: TouchPointStatusReporter?
) {
    /**
     * This is not a constructor parameter, so every instance carries the same base. The dialog
     * appends its params with '&' because the base already has a query.
     */
    val jsSource: String =
        "aweme://roma_redirect/?spark_page=common_support"
    val scene: String = scene
    val supportLink: String = supportLink
    val showSupportResult: Int = showSupportResult
    /**
     * When this is null or empty, the dialog does not read sp_url from the intent.
     */
    val extraParams: String? = extraParams
    /**
     * The TouchPointStatusReporter argument is stored under the IncentiveViewCallback type; the
     * dialog calls onDismiss and onResult on it.
     */
    val eventListener: IncentiveViewCallback? = eventListener

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SupportPopupConfig) return false

        if (jsSource != other.jsSource) return false
        if (scene != other.scene) return false
        if (supportLink != other.supportLink) return false
        if (showSupportResult != other.showSupportResult) return false
        if (extraParams != other.extraParams) return false
        // Listeners are compared with their own equals, so configs differing only in listener
        // instance are unequal unless the listener overrides equals.
        if (eventListener != other.eventListener) return false

        return true
    }

    override fun hashCode(): Int {
        var result = jsSource.hashCode()
        result = 31 * result + scene.hashCode()
        result = 31 * result + supportLink.hashCode()
        result = 31 * result + showSupportResult
        result = 31 * result + (extraParams?.hashCode() ?: 0)
        result = 31 * result + (eventListener?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return buildString {
            append("SupportPopupConfig(")
            append("jsSource=$jsSource, scene=$scene, supportLink=$supportLink, ")
            append("showSupportResult=$showSupportResult, extraParams=$extraParams")
            append(", eventListener=$eventListener)")
        }
    }
}
