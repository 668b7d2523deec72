/*
 * Holds one stored sticker set for a given user, identified by set id and currUid, with its
 * position index, display details, author details and times.
 */
package app.ui

import com.ss.android.ugc.aweme.base.model.UrlModel
import com.ss.android.ugc.aweme.im.common.model.StickerUrlStruct

data class StickerSetEntity(
    val currUid: String,
    val id: Long,
    val name: String?,
    val index: Int,
    val description: String?,
    val iconUrl: StickerUrlStruct?,
    val stickerType: Int?,
    val authorUid: Long?,
    val authorAvatar: UrlModel?,
    val authorName: String?,
    val createdTime: Long?,
    val updatedTime: Long?,
    val ext: Map<String, String>?
)
