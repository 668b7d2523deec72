/*
 * Tells RecyclerView's DiffUtil how two song lists differ. Item identity is decided by song id,
 * and content equality by id, title, author, preview URL and cover URL. DiffUtil calls
 * areContentsTheSame only for pairs that areItemsTheSame has matched.
 */
package app.ui

import androidx.recyclerview.widget.DiffUtil
import com.bytedance.mt.protector.impl.collections.ListProtector
import webcast.data.MusicSong

internal class SongDiffCallback(
    private val oldSongs: List<MusicSong>,
    private val newSongs: List<MusicSong>,
) : DiffUtil.Callback() {
    override fun getOldListSize(): Int = oldSongs.size

    override fun getNewListSize(): Int = newSongs.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        // If both lookups give null, null == null makes the items count as the same.
        return ListProtector.get(oldSongs, oldItemPosition)?.id == ListProtector.get(newSongs, newItemPosition)?.id
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        // A missing song on either side counts as changed content.
        val oldSong = ListProtector.get(oldSongs, oldItemPosition) ?: return false
        val newSong = ListProtector.get(newSongs, newItemPosition) ?: return false
        // Only these five fields are compared. For example, the same id with a new coverUrl
        // matches as the same item, but its contents differ, so it is reported as a change.
        return oldSong.id == newSong.id &&
            oldSong.title == newSong.title &&
            oldSong.author == newSong.author &&
            oldSong.previewUrl == newSong.previewUrl &&
            oldSong.coverUrl == newSong.coverUrl
    }
}
