/*
 * Pairs a list of sticker info with the millisecond time it was cached.
 */
package app.ui

import com.ss.android.ugc.aweme.im.common.model.IMGiphyInfo

data class StickerData(
    val data: List<IMGiphyInfo>, // 数据
    val cachedTimeMs: Long // 缓存时间
)
