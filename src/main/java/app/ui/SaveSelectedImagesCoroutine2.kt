/*
 * Copies each chosen image into a new UUID-named file in the editor AIGC cache directory, using
 * file channels. An image that fails is skipped and its partial file is deleted. The result is
 * null when nothing was copied. Afterwards, if the panel context already held a different image
 * list, that earlier list is passed to previewApi.updateImages.
 */
package app.ui

import java.io.File
import java.io.FileOutputStream
import java.nio.channels.FileChannel
import java.util.UUID

// 把选中的图片复制到持久化目录，返回复制成功的路径；一张都没有时返回 null
suspend fun EPAICreateConfigurationComponent.saveSelectedImagesToPersistentStorage(imagePaths: List<String>): List<String>? {
    val result = ArrayList<String>()
    for (path in imagePaths) {
        // Entries that trim to null are skipped.
        val sourcePath: String = EPAICreateConfigurationComponent.trimToNull(path) ?: continue
        try {
            val imgExt: String = EPAICreateConfigurationComponent.getImageExtension(sourcePath)
            val fileName: String = "${UUID.randomUUID()}.$imgExt"
            val filePath: String = EditorServices.get().infra().pathService.getFilePath(
                PathManager,
                CacheDirType.EDITOR_PRO_AIGC,
                fileName,
                true,
            )
            val destFile = File(filePath)
            destFile.parentFile?.mkdirs()
            val copied: Boolean = runCatching {
                var sourceChannel: FileChannel? = null
                var destinationChannel: FileChannel? = null
                try {
                    // If no stream opens, the copy counts as failed; the finally block still runs
                    // with both channels null.
                    val fileChannel = UriUtils.openStream(0, sourcePath)?.channel ?: return@runCatching false
                    sourceChannel = fileChannel
                    val outputChannel = FileOutputStream(destFile).channel
                    destinationChannel = outputChannel
                    val size = fileChannel.size()
                    var position = 0L
                    // transferTo may move fewer bytes than asked, so it loops. A transfer of zero
                    // or less stops the loop, and the copy still counts as done.
                    while (position < size) {
                        val transferred = fileChannel.transferTo(position, size - position, outputChannel)
                        if (transferred <= 0) break
                        position += transferred
                    }
                } finally {
                    // 关闭失败不影响结果
                    runCatching { sourceChannel?.close() }
                    runCatching { destinationChannel?.close() }
                }
                true
            }.getOrDefault(false)
            if (copied && destFile.exists()) {
                result.add(filePath)
            } else {
                runCatching { destFile.delete() }
            }
        } catch (th: Throwable) {
            continue
        }
    }
    val next = result.takeIf { it.isNotEmpty() }
    val old = panelContext.animDuration.imagePaths
    // This also fires when the result is null and an earlier list exists.
    if (old != null && next != old) {
        previewApi.updateImages(old)
    }
    return next
}
