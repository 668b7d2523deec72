/*
 * Saves the media at mediaPath with AlbumSaver, then passes the saved file to C2paManifestUtils
 * and UriUtils6, and reports success or failure through callback.
 */
package app.ui

import com.ss.android.ugc.aweme.framework.services.IUserService
import com.ss.android.ugc.aweme.framework.services.ServiceManager

suspend fun saveToAlbumJob(activity: HostActivity, mediaPath: String, callback: (Boolean) -> Unit) {
    TraceLogger.begin("AIMEServiceImpl@4990.saveToAlbum\$save\$1")
    try {
        ServiceManager.get().getService(IUserService::class.java)
            .getCurrentUser().nickname
        // A null save result is turned into an exception, so the catch below reports false.
        val savedFile = AlbumSaver(mediaPath, activity).save(null) ?: throw RuntimeException("")
        val displayName = LocalFile(savedFile).name
        C2paManifestUtils.saveToAlbum(savedFile)
        UriUtils6.saveToFile(activity, savedFile, displayName, false)
        callback(true)
    } catch (e: Exception) {
        callback(false)
    }
    TraceLogger.end("AIMEServiceImpl@4990.saveToAlbum\$save\$1")
}
