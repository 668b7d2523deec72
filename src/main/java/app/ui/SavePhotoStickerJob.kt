/*
 * Passes the file's absolute path to C2paManifestUtils.saveToAlbum inside a trace section.
 */
package app.ui

import java.io.File

internal suspend fun savePhotoStickerJob(filePath: File) {
    TraceLogger.begin("SavePhotoStickerManager@3a8c.processPhotoData\$1\$1")
    C2paManifestUtils.saveToAlbum(filePath.absolutePath)
    TraceLogger.end("SavePhotoStickerManager@3a8c.processPhotoData\$1\$1")
}
