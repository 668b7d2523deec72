/*
 * Handles a suggested-follow button, driven by a VideoItemParams passed as the first argument. It
 * reads and writes flags in the stateMap of the weakly held PreviewProgressHolder, so a flag set
 * elsewhere turns one call into a no-op and clears itself. Otherwise it sends a follow for
 * logged-in users, defers an unlogged collect event, and logs tracking for two page types. Every
 * path returns EmptyResult.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.getAuthorUid
import com.ss.android.ugc.aweme.feed.model.VideoItemParams
import com.ss.android.ugc.aweme.feed.suggestfollowing.FollowingSuggestConfigProvider
import java.lang.ref.WeakReference

/**
 * 关注引导按钮的处理回调。
 *
 * 1. 关注状态已在别处改变时，重置标记并返回
 * 2. 按 eventType 取按钮类型 ("double_button"/"single_button")
 * 3. 已登录时发起关注，未登录时交给 [CallbackDispatcher]
 * 4. eventType 为 "others_homepage"/"homepage_hot" 时上报 [FollowTrackLogger]
 */
class SuggestFollowHandler(
    val provider: FollowingSuggestConfigProvider,
    val ref: WeakReference<PreviewProgressHolder>?,
) : SuspendFunction3<Any?, Any?, Any?, Any?>, FunctionMarker {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // A null first argument ends the call with no effect.
        val param = p1 as VideoItemParams? ?: return EmptyResult
        // 关注状态已在别处改变时，重置标记并返回
        val needShow = ref?.get()?.stateMap
            ?.get("follow_status_changed_from_other") as? Boolean ?: false
        // The flag is consumed: it is reset to false, so only the next call after a change
        // elsewhere is skipped.
        if (needShow) {
            ref?.get()?.stateMap
                ?.put("follow_status_changed_from_other", false)
            return EmptyResult
        }
        // 首页热门取缓存的按钮类型
        val eventType2 = param.baseFeedPageParams?.eventType
        // Only homepage_hot reads a cached button type, defaulting to double_button when none is
        // stored or the holder is gone; every other page uses single_button.
        val counterMode = if (eventType2 == "homepage_hot") {
            (ref?.get()?.stateMap?.get("button_type") as? String) ?: "double_button"
        } else {
            "single_button"
        }
        FollowingSuggestConfigProvider.tryShowButton(param, ref)
        val loginService = (ServiceLocator14.getService() as AccountService)
        if (loginService.isLogin()) {
            // Nothing is followed when the fragment, video or author is missing; the tracking
            // below still runs.
            if (param.fragment != null && param.aweme != null) {
                val relHandler = ActivityCloseChecker.relationHolder.manager.handlerFor(param.fragment)
                val aw = param.aweme
                val author = aw?.author
                if (author != null) {
                    val params = RecTrackBuilder().apply {
                        uid = author.uid
                        secUid = author.secUid
                        followParams.secret = author.isSecret
                        followParams.type = 1
                        followParams.followerStatus = author.followerStatus
                        followParams.accurateRecType = author.accurateRecType
                        followParams.limit = 50
                        followParams.buttonType = counterMode
                    }.build()
                    val channel = param.baseFeedPageParams?.eventType ?: ""
                    relHandler.handleFollow(params, channel, null)
                }
            }
        } else {
            CallbackDispatcher.dispatch { EventBus3.post(UnLoginCollectEvent(param)) }
        }
        // 埋点上报
        val aw = param.aweme
        var evt2 = param.baseFeedPageParams?.eventType ?: ""
        if ((evt2 == "others_homepage" || evt2 == "homepage_hot") && aw != null) {
            // For example, homepage_hot logs play_3s and others_homepage logs play_30s, each with
            // the button type chosen above.
            val trackMethod = if (evt2 == "homepage_hot") "play_3s" else "play_30s"
            FollowTrackLogger.log(
                aw.aid,
                getAuthorUid(aw),
                counterMode,
                evt2,
                trackMethod,
                "follow",
            )
        }
        return EmptyResult
    }
}
