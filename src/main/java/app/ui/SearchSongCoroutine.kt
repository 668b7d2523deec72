/*
 * Searches songs by lyrics for one category, using karaokeRepo.searchCache and running a remote
 * search when the cache misses or forceRefresh is set. pendingLyrics holds the latest query per
 * category, and results or errors for an older query are dropped. The final list is read back from
 * searchCache, not taken from the remote result.
 */
package app.ui

import com.bytedance.android.live.effect.karaoke.viewmodels.KaraokeViewModel
import com.bytedance.android.livesdk.livesetting.broadcast.LiveKaraokeSearchDelaySetting

/**
 * 搜索歌曲
 */
private suspend fun KaraokeViewModel.searchSong(
    lyrics: String,
    categoryId: Int,
    forceRefresh: Boolean
) {
    // 关键词为空且未变化时回到初始状态
    if (lyrics.isNullOrBlank() && pendingLyrics[categoryId] == lyrics) {
        return sendEvent(ShowSearchListIdle(categoryId, lyrics))
    }
    try {
        val state = karaokeRepo.searchCache.get(lyrics)
        // 有缓存且不强制刷新时直接使用缓存
        val loadRemote = forceRefresh || state == null
        var remoteState: RemoteSongState? =
            state
        if (loadRemote) {
            // Loading is shown only when there is nothing cached to display.
            if (state == null || state.songs.isEmpty()) {
                sendEvent(ShowSearchListLoading(categoryId, lyrics))
            }

            // 强制刷新时沿用缓存中的 categoryId
            val oldState =
                if (forceRefresh) state else null
            // 非强制刷新时先延迟再请求
            val needDelay = !forceRefresh

            if (needDelay) {
                // The delay gives a newer query time to replace pendingLyrics, so the check below
                // drops this one.
                DelayHelper.delay(LiveKaraokeSearchDelaySetting.value)
            }
            // Without forceRefresh oldState is null, so the search uses category 0.
            val newState = karaokeRepo.searchRemote(oldState?.categoryId ?: 0, lyrics)
            remoteState = newState
        }
        // 请求期间关键词已变化则丢弃结果
        val latestLyrics = pendingLyrics[categoryId]
        if (lyrics != latestLyrics) {
            return
        }
        // 请求失败
        if (remoteState == null) {
            return sendEvent(ShowSearchListError(categoryId, lyrics))
        }
        // 结果为空
        if (remoteState.songs.isEmpty()) {
            return sendEvent(ShowSearchListEmpty(categoryId, lyrics))
        }
        updatePlayingSong()
        updateAddingStatus()
        // If searchCache has no entry for lyrics after a non-empty result, nothing is emitted.
        val s = karaokeRepo.searchCache.get(lyrics) ?: return
        sendEvent(UpdateSearchList(categoryId, lyrics,s.songs))
    } catch (t: Throwable) {
        // Errors are reported only if this query is still the latest, matching the stale-result
        // check above.
        val latestLyrics = pendingLyrics[categoryId]
        if (lyrics == latestLyrics) {
            sendEvent(ShowSearchListError(categoryId, lyrics))
        }
    }
}
