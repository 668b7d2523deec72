/*
 * Loads the next page of school posts. Cached posts are appended and passed to handleMsg inside a
 * Message. If a fetch is in flight, it is awaited first. fetchRelated runs when no cached posts
 * can be used.
 */
package app.ui

import android.os.Message

suspend fun SchoolPostInnerListModel.loadMoreList() {
        // 已有缓存时直接使用
        val aid = anchorAweme.aid
        if (!aid.isNullOrEmpty() && !SchoolPostInnerCacheManager.loading) {
            val existingData = SchoolPostInnerCacheManager.cachedPosts[aid]
            if (existingData != null && existingData.isNotEmpty()) {
                // This call also empties the cache entry, so the same batch is not appended twice.
                val cachedData = SchoolPostInnerCacheManager.getCachedPosts(anchorAweme, schoolInfo)
                if (cachedData.isNotEmpty()) {
                    val data = appendPosts(cachedData)
                    val msg = Message.obtain()
                    msg.obj = data
                    handleMsg(msg)
                }
                return
            }
        }
        if (!SchoolPostInnerCacheManager.loading) {
            fetchRelated()
            return
        }
        // 等待缓存完成
        if (SchoolPostInnerCacheManager.awaitCache(anchorAweme.aid)) {
            val cachedData = SchoolPostInnerCacheManager.getCachedPosts(anchorAweme, schoolInfo)
            if (cachedData.isNotEmpty()) {
                val data = appendPosts(cachedData)
                val msg = Message.obtain()
                msg.obj = data
                handleMsg(msg)
                return
            }
        }
        fetchRelated()

}
