/*
 * Bundles a download state, a progress value and the downloaded image path for one stylize step.
 */
package app.ui

data class StylizeProgress(
    val state: DownloadState,
    val progress: Int,
    val downloadedImagePath: String = ""
)
