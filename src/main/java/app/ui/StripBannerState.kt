/*
 * Immutable snapshot of the banner's UI state. Each change is a copy made inside setState. By
 * default the banner is hidden, the title is empty and the status is a default StrippingStatus.
 */
package app.ui

data class StripBannerState(
    val visible: Boolean = false,
    val title: CharSequence = "",
    val disableCheckBox: Boolean = false,
    val iconRes: Int = 0,
    val strippingStatus: StrippingStatus = StrippingStatus(),
    val showProgressBar: Boolean = false,
    val bannerPlacedBottom: Boolean = false,
    val restoreCheckBoxVisible: Boolean = false,
)
