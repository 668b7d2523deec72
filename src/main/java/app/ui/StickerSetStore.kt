/*
 * Defines the storage operations for sticker sets kept per user uid and leaves their backing to
 * subclasses. Two open methods combine them into save and refresh sequences.
 */
package app.ui

abstract class StickerSetStore {
    abstract suspend fun findStickerSetIndex(id: Long, currUid: String): Any?

    abstract fun getStickerSetIds(currUid: String): List<Long>

    abstract suspend fun updateStickerSetIndex(index: Int, currUid: String)

    abstract suspend fun insertStickerSet(entity: StickerSetEntity)

    abstract suspend fun deleteStickerSetsByUid(currUid: String)

    abstract suspend fun replaceAllStickerSets(entities: List<StickerSetEntity>)

    abstract fun observeStickerSet(currUid: String): ConversationData

    /**
     * The index is updated only when no entry exists yet for this set and user; the entity is
     * inserted either way.
     */
    open suspend fun saveStickerSet(entity: StickerSetEntity) {
        val existing = findStickerSetIndex(entity.id, entity.currUid)
        if (existing == null) {
            updateStickerSetIndex(entity.index, entity.currUid)
        }
        insertStickerSet(entity)
    }

    /**
     * The user's sets are deleted before the given list is written.
     */
    open suspend fun refreshStickerSets(currUid: String, entities: List<StickerSetEntity>) {
        deleteStickerSetsByUid(currUid)
        replaceAllStickerSets(entities)
    }
}
