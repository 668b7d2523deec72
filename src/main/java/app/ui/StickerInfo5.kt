/*
 * Carries the ids, type and creator uid needed to favorite a sticker.
 */
package app.ui

data class StickerInfo(
    val stickerId: Long,
    val thirdPartyStickerId: String?,
    val stickerType: Int,
    val creatorUid: String?,
)
