/*
 * Copies each existing selected image into a constant AIGC cache directory under a fresh random
 * name. It returns the new paths, or null when none succeeded. Missing sources, non-success copies
 * and exceptions caught by runCatching are skipped without affecting the rest.
 */
package app.ui

import java.util.UUID

/**
 * 将选中的图片保存到持久化存储目录
 */
suspend fun saveSelectedImagesToPersistentStorage(
    params: List<String>
): List<String>? {
    TraceSection.reset("EditorProAIGCGeneratePanelComponent@7123.saveSelectedImagesToPersistentStorage$2")

    val persistentPaths = mutableListOf<String>()

    for (originalPath in params) {
        runCatching {
            val sourceFile = FileLocal(originalPath)
            if (sourceFile.exists()) {
                val extension = sourceFile.extension
                // Keeps the source extension, so /x/a.png becomes <random uuid>.png, and repeated
                // source names do not clash.
                val uniqueFileName = "${UUID.randomUUID()}.$extension"

                val destinationPath = ServiceLocator.get().getCommonServices()
                    .getPathService()
                    .buildConstPath(
                        PathConstant,
                        CacheDirType.EDITOR_PRO_AIGC,
                        uniqueFileName,
                        true
                    )

                val result = FileCopyHelper.copyFile(originalPath, destinationPath)
                if (result == "success") {
                    persistentPaths.add(destinationPath)
                }
            }
        }
    }

    val result = if (persistentPaths.isNotEmpty()) persistentPaths else null

    TraceSection.end("EditorProAIGCGeneratePanelComponent@7123.saveSelectedImagesToPersistentStorage$2")
    return result
}
