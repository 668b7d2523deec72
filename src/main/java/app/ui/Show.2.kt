/*
 * UI state that shows one banner at an index and marks its first display.
 */
package app.ui

data class Show(
    val banner: SearchCSIBannerItemModel,
    val showIndex: Int,
    val isFirstShow: Boolean
) : UiState6()
