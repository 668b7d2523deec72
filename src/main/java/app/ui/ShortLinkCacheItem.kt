/*
 * Persisted cache entry with its key; times are millisecond strings.
 */
package app.ui

import kotlinx.serialization.Serializable

@Serializable
data class ShortLinkCacheItem(
    val shortLink: String,
    val longLink: String,
    val lastAccessTime: String,
    val createTime: String
)
