/*
 * Lazily resolves a sticker_monitor folder under the app cache directory and builds nested second-
 * and third-level folders inside it, creating each one when missing.
 */
package app.ui

import java.io.File

object StickerCacheDirs {
    val cacheRoot: Lazy<File> = lazy {
        ContextProvider.getContext().cacheDir.resolve("sticker_monitor")
    }

    fun ensureSubDir(secondLevel: String, thirdLevel: String): File {
        return cacheRoot.value.resolve(secondLevel).apply {
            if (!exists()) mkdirs()
        }.resolve(thirdLevel).apply {
            if (!exists()) mkdirs()
        }
    }
}
