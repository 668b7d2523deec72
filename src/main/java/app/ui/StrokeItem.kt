/*
 * Immutable value for one stroke option, holding its display fields, download state and adjustable
 * params, with every field defaulted so an empty instance can be built.
 */
package app.ui

data class StrokeItem(
    val name: String = "",
    val icon: String = "",
    val resId: String = "",
    val effectId: String = "",
    val urs: String = "",
    val resPath: String? = null,
    val isSelect: Boolean = false,
    val effectSdkExtra: String? = null,
    val downloadStatus: DownloadStatus4 = DownloadStatus4.PENDING,
    val downloadProgress: Int = -1,
    val params: List<AdjustItem> = emptyList()
) {
    companion object {
        /**
         * Shared instance built from all defaults, with PENDING status and progress -1.
         */
        val DEFAULT = StrokeItem()
    }
}
