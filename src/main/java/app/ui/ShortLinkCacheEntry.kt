package app.ui

import kotlinx.serialization.Serializable

// 缓存项数据类
@Serializable
data class ShortLinkCacheEntry(
    val longLink: String,
    val lastAccessTime: String, // 存储毫秒时间戳
    val createTime: String // 存储毫秒时间戳
)
