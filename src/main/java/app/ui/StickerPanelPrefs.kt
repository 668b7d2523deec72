/*
 * Stores the emoji panel's place per user: scroll offset and position, sticker set id and emoji
 * type. Each key is a fixed name followed by the current user id, and every getter returns -1 when
 * nothing has been stored.
 */
package app.ui

import com.bytedance.keva.Keva

object StickerPanelPrefs: EmojiPanelCallback {
    /**
     * Opened on first access, in a repository named after this object's simple class name.
     */
    val keva: Keva by lazy {
        Keva.getRepo(StickerPanelPrefs::class.java.simpleName)
    }
    /**
     * Read on every call, so switching accounts moves reads and writes to the new user's keys; for
     * user 42, the offset key is "scroll_offset42".
     */
    val userId: String
        get() = AccountServiceLocator.instance.getAccountService().curUserId ?: ""
    
    override fun getScrollOffset(): Int {
        return keva.getInt("scroll_offset" + userId, -1)
    }
    
    override fun setEmojiType(type: Int) {
        keva.storeInt("emoji_type" + userId, type)
    }
    
    override fun getStickerSetId(): Long {
        return keva.getLong("sticker_set_id" + userId, -1)
    }
    
    override fun getScrollPosition(): Int {
        return keva.getInt("scroll_position" + userId, -1)
    }
    
    override fun setStickerSetId(setId: Long) {
        keva.storeLong("sticker_set_id" + userId, setId)
    }
    
    override fun setScrollPosition(position: Int) {
        keva.storeInt("scroll_position" + userId, position)
    }
    
    override fun getEmojiType(): Int {
        return keva.getInt("emoji_type" + userId, -1)
    }
    
    override fun setScrollOffset(offset: Int) {
        keva.storeInt("scroll_offset" + userId, offset)
    }
}
