/*
 * Builds and caches a play-next queue of paid series videos for one collection. loadVideoList uses
 * the cached list and its last response to decide whether to request more. It calls
 * fetchPlayNextList, which tags and filters the returned videos, then reports a response metric
 * and merges new items into the cached list without duplicates. nextVideo reads the item after the
 * current one from that cache, while checkAndRemoveCache and clearVideoListCache drop the entry.
 * All of them share one LRU cache keyed by collection ID, so nextVideo only has results after
 * loadVideoList has stored a successful load for that collection.
 */
package app.ui

import android.os.SystemClock
import android.util.LruCache
import app.ui.Optional
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.appendMobParam
import com.ss.android.ugc.aweme.feed.model.getAuthorUid
import com.ss.android.ugc.aweme.model.PaidContentVideoListResponse
import com.ss.android.ugc.aweme.model.PaidVideoItem
import com.ss.android.ugc.aweme.service.ISeriesPlayNextService

/**
 * enterFrom selects the source value sent with each request and is stamped on every returned
 * video. The cache has a maximum size of one, so caching a second collection evicts the first.
 */
class SeriesPlayNextServiceImpl(private val enterFrom: String) : ISeriesPlayNextService {

    /**
     * LRU 缓存
     * key: 当前播放项所属的合集 ID
     * value: 播放项 列表 Pair<List<PaidVideoItem>, 播放项 列表接口的返回数据体>
     */
    private val cache =
        LruCache<Long, Pair<List<PaidVideoItem>, PaidContentVideoListResponse?>>(1)

    suspend fun fetchPlayNextList(
        videoId: Long,
        collectionId: Long,
        sourceInfo: SourceInfo,
        currentAweme: Aweme?,
    ): Pair<List<PaidVideoItem>, PaidContentVideoListResponse?> {
        // "homepage_hot" maps to "fyp_tab", "paid_series_detail_page" maps to
        // "inner_feed_recommend", and any other value falls back to "mini_drama_feed_tab".
        val fromValue: String = if (enterFrom == "homepage_hot") {
            "fyp_tab"
        } else if (enterFrom == "paid_series_detail_page") {
            "inner_feed_recommend"
        } else {
            "mini_drama_feed_tab"
        }
        // Requests the page after videoId in the FORWARD direction. The result is wrapped in
        // Optional so a missing body reaches response.orNull() as null, because an Rx stream
        // cannot carry null.
        val response = PaidCollectionApiHelper.fetchPaidCollection(
            SeriesPagingParams(
                collectionId,
                0,
                videoId,
                "video_id",
                SeriesPagingParams.LoadDirection.FORWARD,
                fromValue,
                "1",
                "",
            ),
            false,
            "playnext",
            null,
            null,
            null
        )
            .map { Optional.fromNullable(it) }
            .observeOn(IoScheduler.newInstance()).awaitUtil()
        val paidVideoList = mutableListOf<PaidVideoItem>()
        // 当前视频是否来自合集 DNU 插入
        val isFromDNU =
            currentAweme?.getMobParams()?.get("is_from_series_dnu_insertion")?.toBooleanFlag()
        // A null response or a null video list yields an empty queue paired with the possibly null
        // response.
        response.orNull()?.paidVideoList?.let { videos ->
            for (video in videos) {
                // Each video records that it came from continuation play, along with the original
                // source fields, which loadVideoList later reads back from mobParams to build the
                // next request.
                video.aweme?.appendMobParam("is_series_continuation_play", "1")
                video.aweme?.appendMobParam("enter_from", enterFrom)
                video.aweme?.appendMobParam("source_video_id", sourceInfo.sourceVideoId)
                video.aweme?.appendMobParam("source_author_id", sourceInfo.sourceAuthorId)
                video.aweme?.appendMobParam("source_video_type", sourceInfo.sourceVideoType)
                // Following videos get the value "2" only when the current video carries the DNU
                // insertion flag as true.
                if (isFromDNU == true &&
                    currentAweme?.mobParams?.get("is_from_series_dnu_insertion") != null
                ) {
                    video.aweme?.appendMobParam(
                        "is_from_series_dnu_insertion", "2"
                    )
                }
                video.aweme?.mPaidContentInfo?.let {
                    val miniInfo = PaidSeriesUtils.parseMiniDramaInfo(paidContentInfo = it)
                    // Only ever sets innerFeedRecommend to true; a false or unparsed result leaves
                    // the existing value as it is.
                    if (miniInfo?.isInnerFeedRecommendVideo == true) {
                        video.aweme?.mPaidContentInfo?.innerFeedRecommend = true
                    }
                }

                // Reported videos are left out of the queue, but the full response is still
                // returned so its page info can drive paging.
                if (!video.isReported) {
                    paidVideoList.add(video)
                }
            }
        }
        return paidVideoList to response.orNull()
    }

    /**
     * Keeps the cached queue only while the given video is in it. A missing or empty entry, or a
     * video not in the list, removes that collection's entry.
     */
    override fun checkAndRemoveCache(aweme: Aweme) {
        aweme.mPaidContentInfo?.let { paidContent ->
            val collectionId = paidContent.paidCollectionId
            val curCachedVideoListAndResponsePair = cache[collectionId]
            val videoList = curCachedVideoListAndResponsePair?.first ?: mutableListOf()

            if (videoList.isEmpty()) {
                // Clean the cache
                cache.remove(collectionId)
                return
            }

            videoList.forEach {
                if (it.aweme?.aid == aweme.aid) {
                    return
                }
            }
            cache.remove(collectionId)
        }
    }

    override fun clearVideoListCache(collectionId: Long) {
        cache.remove(collectionId)
    }

    override suspend fun loadVideoList(aweme: Aweme, collectionId: Long) {
        val awemeId = aweme.aid
        // A non-numeric aid stops loading, since the request needs a numeric video ID.
        val videoId = awemeId.toLongOrNull() ?: return
        val curCachedVideoListAndResponsePair = cache.get(collectionId)
        val videoList =
            (curCachedVideoListAndResponsePair?.first ?: mutableListOf()) as MutableList<PaidVideoItem>
        val response: PaidContentVideoListResponse? = curCachedVideoListAndResponsePair?.second
        val currentVidOffset = videoList.indexOfFirst { it.aweme?.aid == awemeId }
        // For example, with five cached videos and the current one at index 2, 5 > 3 holds, so a
        // next video is already queued. At index 4, 5 > 5 fails and paging is checked instead.
        if (videoList.size > currentVidOffset + 1) {
            // 缓存中仍有以此为起点的视频,无需重新请求
            return
        } else {
            //判断是否继续请求下一页
            if (response?.paidVideoPageInfo?.hasNext != true && curCachedVideoListAndResponsePair != null) {
                //没有 next 且之前已经请求过一次了,无需再次请求
                return
            }
        }

        // When this video was itself delivered by play next, its stamped source fields are reused,
        // so the whole chain keeps the first source video. Otherwise this video becomes the
        // source.
        val sourceInfo = if (aweme.mobParams?.containsKey("source_video_id") == true) {
            SourceInfo(
                sourceVideoId = aweme.mobParams?.get("source_video_id"),
                sourceAuthorId = aweme.mobParams?.get("source_author_id"),
                sourceVideoType = aweme.mobParams?.get("source_video_type"),
                "",
                "",
                playNextTag = aweme.getPlayNextTag(enterFrom)
            )
        } else {
            SourceInfo(
                sourceVideoId = aweme.aid,
                sourceAuthorId = aweme.getAuthorUid(),
                sourceVideoType = aweme.getSourceVideoType(),
                "",
                "",
                playNextTag = aweme.getPlayNextTag(enterFrom)
            )
        }
        val startTime = SystemClock.elapsedRealtime()
        var throwable: Throwable? = null
        // Any thrown error becomes an empty list with a null response, so the metric below is
        // still sent.
        val nextPair = try {
            fetchPlayNextList(videoId, collectionId, sourceInfo, aweme)
        } catch (e: Throwable) {
            throwable = e
            emptyList<PaidVideoItem>() to null
        }
        val duration = SystemClock.elapsedRealtime() - startTime
        val hasNext: Boolean? = nextPair.second?.paidVideoPageInfo?.hasNext
        val isSuccess = throwable == null
        val errorCode: String
        val errorMsg: String?
        if (isSuccess) {
            errorCode = "0"
            errorMsg = null
        } else {
            val e = throwable
            // Server errors report their own code and message; any other error reports "-1".
            if (e is ApiServerException) {
                errorCode = (e as ErrorCodeProvider).errorCode.toString()
                errorMsg = (e).errorMsg
            } else {
                errorCode = "-1"
                errorMsg = e?.message
            }
        }
        val metric = EventParamsBuilder()
        metric.appendParam("drama_request_type", "play_next")
        metric.appendInt(if (isSuccess) 1 else 0, "is_success")
        metric.appendLong(duration, "duration")
        metric.appendInt(nextPair.first.size, "video_count")
        metric.appendParam("error_code", errorCode)
        metric.appendParam("error_message", errorMsg)
        with(nextPair.first) {
            metric.appendInt(count { it.aweme?.isAd == true }, "ads_count")
            // ad_first_index is -1 when the page has no ads.
            val first = indexOfFirst { it.aweme?.isAd == true }
            metric.appendInt(first, "ad_first_index")
        }
        Event.trackEventAll(
            "mini_drama_detail_feed_response",
            metric.params
        )
        // Appends only videos whose aid is not already queued, so overlapping pages add no
        // duplicates.
        nextPair.first.forEach {
            if (videoList.none { video -> video.aweme?.aid == it.aweme?.aid }) {
                videoList.add(it)
            }
        }
        // A failed request stores nothing, so a later call finds either no entry or the previous
        // state and requests again.
        if (isSuccess) {
            cache.put(collectionId, videoList to nextPair.second)
        }
    }

    /**
     * With cached aids A, B and C, current B returns C and current C returns null. An aid not in
     * the list gives index -1 + 1 = 0, which returns the first video.
     */
    override fun nextVideo(currentAid: String, currentCollectionId: Long): PaidVideoItem? {
        val nextVideoList = cache.get(currentCollectionId)
        if (nextVideoList?.first != null) {
            nextVideoList.first.let { videoList ->
                return videoList.getOrNull(videoList.indexOfFirst { it.aweme?.aid == currentAid } + 1)
            }
        }
        return null
    }
}
