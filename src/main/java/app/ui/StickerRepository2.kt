/*
 * Holds two nullable lists of sticker groups as process-wide mutable state and answers lookups
 * over their concatenation: whether a sticker's content was edited, a name by id, and a sticker by
 * name. getAllStickers builds a fresh list on each call, with session groups first and extra
 * groups after, so lookups see both sources. Also holds a character check, a URL path helper, and
 * an editable check that picks an Rx call or a coroutine depending on
 * InteractiveStickers.instance.
 */
package app.ui

import com.bytedance.android.livesdk.comp.api.decoration.api.RoomStickerApi
import com.bytedance.android.livesdk.model.RoomSticker
import kotlinx.coroutines.launch

object StickerRepository2 {
    /**
     * List of Stickers
     */
    var sessionStickers: MutableList<EffectGroup<RoomSticker>>? = null
    var extraStickers: MutableList<EffectGroup<RoomSticker>>? = null
    /**
     * Once set, findStickerName returns this for every id without searching again, and
     * findStickerName never clears it.
     */
    var cachedStickerName: String? = null

    fun isStickerEdited(editedContent: String?, sticker: RoomSticker?): Boolean {
        val stickers = getAllStickers()
        // With groups loaded, the answer comes from comparing content, and a null sticker gives
        // false. With no groups, it falls back to the sticker's own edited flag, or false for
        // null.
        return if (stickers.isNotEmpty()) {
            if (sticker != null) {
                isStickerContentChanged(sticker.id, editedContent, stickers)
            } else {
                false
            }
        } else {
            sticker?.let {
                it.edited
            } ?: false
        }
    }

    /**
     * Whether the content of the sticker with [stickerId] in the text, special or event groups
     * differs from [editedContent].
     */
    fun isStickerContentChanged(
        stickerId: Long?,
        editedContent: String?,
        specialEffect: MutableList<EffectGroup<RoomSticker>>,
    ): Boolean {
        var changed = false
        // Only the text, special and event groups are searched. Each such group holding the id
        // overwrites changed, so the last one decides. If the id is missing or its content is
        // null, the result stays false.
        specialEffect.filter {
            it.name == "livestickertext" ||
                it.name == "livestickerspecial" ||
                it.name == "livestickerevent"
        }
            .forEach { effectGroup ->
                effectGroup.items.find { it.id == stickerId }?.content?.let { content -> changed = content != editedContent }
            }
        return changed
    }

    fun findStickerName(noodleId: Long?): String? {
        if (noodleId == null) {
            return null
        }
        // The search runs only while nothing is cached. If several groups hold the id, the last
        // match wins.
        if (cachedStickerName == null) {
            getAllStickers().filter {
                it.name == "livestickertext" ||
                    it.name == "livestickerspecial" ||
                    it.name == "livestickerevent"
            }
                .forEach { effectGroup ->
                    effectGroup.items.find { it.id == noodleId }?.let { cachedStickerName = it.name }
                }
        }
        return cachedStickerName
    }

    fun findStickerByName(name: String?): RoomSticker? {
        // Returns the first sticker, in group order, whose name equals the given name, or null
        // when none does.
        return getAllStickers().flatMap { group -> group.items }.find { it.name == name }
    }

    fun getAllStickers(): MutableList<EffectGroup<RoomSticker>> {
        val allStickers = mutableListOf<EffectGroup<RoomSticker>>()
        sessionStickers?.let { allStickers.addAll(it) }
        extraStickers?.let { allStickers.addAll(it) }
        return allStickers
    }

    fun hasInvalidChars(input: String?): Boolean {
        if (input.isNullOrEmpty()) {
            return false
        }
        // True when any character is outside the allowed set: NUL, tab, LF, CR, 0x20–0xD7FF or
        // 0xE000–0xFFFD. UTF-16 surrogate units fall outside these ranges, so a string holding an
        // emoji returns true. Null or empty input gives false.
        return input.any { char ->
            char != '\u0000' &&
                char != '\u0009' &&
                char != '\u000A' &&
                char != '\u000D' &&
                !(char in '\u0020'..'\uD7FF' || char in '\uE000'..'\uFFFD' || (char.code in 0x10000..0x10FFFF))
        }
    }

    /**
     * Joins the last two '/'-separated parts, so "a/b/c" gives "b/c", and null gives "". Input
     * without '/' yields one part, so index size - 2 is -1 and an IndexOutOfBoundsException is
     * thrown.
     */
    fun lastTwoPathSegments(url: String?): String {
        return url?.split("/")?.let {
            "${it[it.size - 2]}/${it[it.size - 1]}"
        } ?: ""
    }

    fun requestEditableCheck() {
        // With no InteractiveStickers instance, editability is checked via RoomStickerApi on an Rx
        // chain using IoMainSchedulerTransformer. Otherwise StickerRequestCheckCoroutine is
        // launched in AppCoroutineScope.
        when (InteractiveStickers.instance) {
            null -> {
                LiveServiceHub.getService(RoomStickerApi::class.java)
                    .checkEditable(listOf("12345").joinToString(","))
                    .compose(IoMainSchedulerTransformer())
                    .subscribe(StickerCheckCallback, StickerCheckErrorHandler)
            }
            else -> {
                AppCoroutineScope.launch(block = StickerRequestCheckCoroutine())
            }
        }
    }
}
