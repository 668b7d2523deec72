/*
 * An immutable draft record for a story note task, with helpers that return changed copies and
 * manage a JPEG cover file in the cache path. update stamps modifiedTime with the current time
 * along with the new status and avatar fields. markAsRead only sets isRead. The cover file name
 * combines taskId and modifiedTime, so after update getCoverFile points at a new file. The old
 * cover stays on disk unless it is deleted before the copy is made.
 */
package app.ui

import android.graphics.Bitmap
import com.ss.android.ugc.aweme.feed.model.story.StoryNoteTextExtra
import java.io.File
import java.io.Serializable

data class StoryThoughtDraft(
    val taskId: String,
    val uid: String,
    val createdTime: Long,
    val modifiedTime: Long,
    val text: String,
    val backgroundIndex: Int,
    val privacyPermission: Int,
    val taskStatus: Int,
    val avatarUrls: List<String>?,
    val isRead: Boolean,
    val avatarUri: String?,
    val textExtras: List<StoryNoteTextExtra>?
) : Serializable {

    fun update(taskStatus: Int, avatarUrls: List<String>?, avatarUri: String?): StoryThoughtDraft {
        val newTime: Long = System.currentTimeMillis()
        return copy(taskId, uid, createdTime, newTime, text, backgroundIndex, privacyPermission, taskStatus, avatarUrls, isRead, avatarUri, textExtras)
    }

    fun markAsRead(): StoryThoughtDraft {
        return copy(taskId, uid, createdTime, modifiedTime, text, backgroundIndex, privacyPermission, taskStatus, avatarUrls, true, avatarUri, textExtras)
    }

    /**
     * Failures of mkdirs are swallowed by runCatching and the File is returned regardless.
     * Example: taskId "t1" with modifiedTime 1700 gives "t1_1700.jpeg".
     */
    fun getCoverFile(): File {
        val pa: PathAdapter = ServiceLocator.instance().services().pathAdapter
        val p: String = pa.cachePath()
        runCatching {
            LocalFile(p).mkdirs()
        }
        val name: String = taskId + "_" + modifiedTime + ".jpeg"
        return LocalFile(p, name)
    }

    fun saveCoverBitmap(bitmap: Bitmap) {
        val f: File = getCoverFile()
        // Any existing cover is deleted first, then the bitmap is written as JPEG at quality 100.
        if (f.exists()) {
            f.delete()
        }
        BitmapSaver.saveBitmap(bitmap, f.path, Bitmap.CompressFormat.JPEG, 100)
    }

    fun deleteCoverFile() {
        val f: File = getCoverFile()
        if (f.exists()) {
            f.delete()
        }
    }

    companion object
}
