/*
 * A karaoke song model whose status fields are read-only. Each with* method builds a new Song2
 * with one status changed, and copies the viewer count, singer and image models through
 * copyFieldsTo. Add and request updates never move a song back from ADDED or REQUESTED. Equality
 * uses only songId and singer id, and ids -1 and -2 mark placeholder and fallback songs.
 */
package app.ui

import com.bytedance.android.live.base.model.ImageModel

class Song2(
    songId: Long,
    val type: KaraokeSong2,
    val originType: KaraokeSong2,
    val lyricInfo: LyricSource,
    name: String,
    alias: String,
    duration: Long,
    tags: List<String>,
    val isFavorite: Boolean,
    val addStatus: AddStatus,
    val isRequested: Boolean,
    val isRequestedForSelf: RequestState,
    val playStatus: PlayStatus2 = PlayStatus2.IDLE,
) : SongItem(songId, type, name, alias, duration, tags) {

    /**
     * This field, singer and imageModels are not constructor parameters, so copies carry them only
     * through copyFieldsTo.
     */
    var viewerCount: Int = 0

    var singer: NamedImageItem? = null

    private val imageModels by LazyFactory2.create { mutableListOf<ImageModel>() }

    /**
     * Gives -1 when no singer is set.
     */
    val singerId: Long get() = singer?.id ?: -1

    /**
     * Reads the panel key from extras, falling back to normal.
     */
    val lyricPanel: String
        get() = extras.getString("panel", "normal")

    val imageModelsList: MutableList<ImageModel> get() = imageModels

    /**
     * EMPTY uses id -1, so it reports as a placeholder.
     */
    val isPlaceholder: Boolean get() = songId == -1L

    val isFallback: Boolean get() = songId == -2L

    fun withAddStatus(addStatus: AddStatus, isAdd: Boolean, isAddForSelf: RequestState): Song2 {
        // ADDING never overrides ADDED. For example, an ADDED song given ADDING stays ADDED, while
        // an UN_ADD song given ADDING becomes ADDING.
        val filtedAddStatus =
            if (addStatus == AddStatus.ADDING && this.addStatus == AddStatus.ADDED) AddStatus.ADDED else addStatus
        return Song2(songId, type, originType, lyricInfo, name, alias, duration, tags, isFavorite, filtedAddStatus, isAdd, if (isAddForSelf == RequestState.REQUESTING && isRequestedForSelf == RequestState.REQUESTED) RequestState.REQUESTED else isAddForSelf, playStatus).also {
            copyFieldsTo(it)
        }
    }

    fun withFavorite(isFavorite: Boolean): Song2 {
        return Song2(songId, type, originType, lyricInfo, name, alias, duration, tags, isFavorite, addStatus, isRequested, isRequestedForSelf, playStatus).also {
            copyFieldsTo(it)
        }
    }

    fun withPlayStatus(playStatus: PlayStatus2): Song2 {
        return Song2(songId, type, originType, lyricInfo, name, alias, duration, tags, isFavorite, addStatus, isRequested, isRequestedForSelf, playStatus).also {
            copyFieldsTo(it)
        }
    }

    fun withRequestStatus(requestStatus: RequestState): Song2 {
        // Same rule as withAddStatus: REQUESTING does not replace a self request that is already
        // REQUESTED.
        return Song2(songId, type, originType, lyricInfo, name, alias, duration, tags, isFavorite, addStatus, isRequested, if (requestStatus == RequestState.REQUESTING && isRequestedForSelf == RequestState.REQUESTED) RequestState.REQUESTED else requestStatus, playStatus).also {
            copyFieldsTo(it)
        }
    }

    fun withRequested(isRequested: Boolean): Song2 {
        return Song2(songId, type, originType, lyricInfo, name, alias, duration, tags, isFavorite, addStatus, isRequested, isRequestedForSelf, playStatus).also {
            copyFieldsTo(it)
        }
    }

    /**
     * Appends to the target's image list rather than replacing it. The with* methods call this on
     * a fresh instance, whose list starts empty.
     */
    fun copyFieldsTo(target: Song2) {
        target.viewerCount = this.viewerCount
        target.imageModels.addAll(this.imageModels)
        target.singer = this.singer
    }

    override fun equals(other: Any?): Boolean {
        // Status fields don't count, so two copies that differ only in addStatus or playStatus are
        // equal.
        return other is Song2 && (this.songId == other.songId) && (this.singer?.id == other.singer?.id)
    }

    override fun toString(): String {
        return "KaraokeSongInfo(id=$songId, name=$name, isFavorite=$isFavorite, addStatus=$addStatus, isRequested=$isRequested, isRequestedForSelf=$isRequestedForSelf, playStatus=$playStatus, viewerCount=$viewerCount, singer=$singer, lyricInfo=$lyricInfo)"
    }

    companion object {

        val EMPTY = Song2(-1, KaraokeSong2.DEFAULT, KaraokeSong2.DEFAULT, LyricSource.DUMMY, "", "", 0, emptyList(), isFavorite = false, addStatus = AddStatus.UN_ADD, isRequested = false, isRequestedForSelf = RequestState.NOT_REQUESTED)
    }
}
