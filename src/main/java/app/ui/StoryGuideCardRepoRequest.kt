/*
 * Traces one suspending call that loads skylight list data for an Aweme with the sky draft guide
 * enabled.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.Aweme

/**
 * StoryGuideCardRepo 数据请求的挂起包装器
 */
object StoryGuideCardRepoRequest {

    /**
     * 挂起式请求故事引导卡片数据
     *
     * @param aweme 目标 Aweme 对象
     */
    suspend fun tryRequestData(aweme: Aweme) {

        // 进入 StoryGuideCardRepo 加载引导卡片数据
        TraceLogger.begin("StoryGuideCardRepo@4828.tryRequestData$2")
        // Uses an empty query and no callback, so callers get no result beyond the call returning.
        StoryGuideCardRepo.loadSkylightListData(
            aweme = aweme,
            isSkyDraftGuideEnable = true,
            query = "",
            callback = null
        )
        TraceLogger.end("StoryGuideCardRepo@4828.tryRequestData$2")
    }
}
