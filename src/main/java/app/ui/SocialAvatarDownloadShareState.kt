/*
 * Holds the page status, the saved file and the last exception; it starts at INITIALIZED with no
 * file and no exception.
 */
package app.ui

import java.io.File

data class SocialAvatarDownloadShareState(
    val pageStatus: DownloadState4 = DownloadState4.INITIALIZED,
    val downloadedVideo: File? = null,
    val exception: Exception? = null
) : ViewState
