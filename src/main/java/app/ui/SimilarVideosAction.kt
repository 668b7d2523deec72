package app.ui

import android.content.Context
import android.view.View
import androidx.lifecycle.Lifecycle
import com.ss.android.ugc.aweme.compliance.api.ComplianceServiceProvider
import com.ss.android.ugc.aweme.feed.model.AwemeExtKt
import com.ss.android.ugc.aweme.feed.model.AwemeSaaSExtKt
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AFwS200S0000000_22

class SimilarVideosAction : IndexedItem3 {
    val logger = ActionLogger3("PausePanelSimilarVideoItemAction")
    override val id: String
        get() = "similar_videos"
    override val order: Int
        get() = 99
    override val iconRes: Int
        get() = R.raw.icon_playlist_2
    val lifecycleHolderLazy = LazyFactory2.createLazy(AFwS200S0000000_22.`get$arr$`(568))
    var currentPage: Int = 0
    var preloadedPage: Int = 0
    var lastShowTime: Long = 0L
    
    override fun getTitle(context: Context): String? {
        return context.getString(R.string.sip)
    }
    
    override fun canShow(context: ItemContext): Boolean {
        val abShow = AbFlagHolder.showFlag.value == true
        if (!abShow) return false
        val isHotFeedPage = context.pageType == "homepage_hot"

        val aweme = context.aweme
        val canDisplay = aweme !=null && aweme.video != null && !aweme.isAd && !StoryFeedHelper.isStoryAweme(aweme) && !AwemeExtKt.isPhotoMode(
            aweme
        ) && !AdChecker.check(aweme) && !AwemeSaaSExtKt.isLive(aweme)

        val isTeenMode =
            ComplianceServiceProvider.getComplianceBusinessService().isFeatureEnabled(false) && ComplianceServiceProvider.getComplianceBusinessService()
                .getTeenModeFlag().value == true
        val requestTag = aweme?.getSimilarVideoInfo()?.let { it.tag }
        val show = isHotFeedPage && canDisplay && !isTeenMode && requestTag == true
        logger.log("canShow:$show")
        return show
    }


    override fun onItemShow(itemContext: ItemContext) {
        lastShowTime = System.currentTimeMillis()
        logger.log("onItemShow")
        val preloadFlag = AbFlagHolder.preloadFlag.value == true
        if (!preloadFlag) return
        val aweme = itemContext.aweme
        val aid = aweme?.aid
        val hasAid = StringParser.isNotEmpty(aid)
        if (hasAid) {
            //   懒加载
            val holder = lifecycleHolder
            holder.logger.log("moveToCreated")
            holder.lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_CREATE)

            logger.log("preload data onItemShow")
            preloadedPage = currentPage
            val aweme = itemContext.aweme
            SimilarVideoFlag.reportPreload(
                lifecycleHolder,
                aweme?.aid ?: "",
                context = itemContext.assemHost?.hostContext ?: return
            )
        }
    }

    override fun onPageSelected(index: Int) {
        currentPage = index
        //   索引差超过一定的距离,进行销毁工作
        if (Math.abs(index - preloadedPage) >= 10) {
            if (lifecycleHolder.lifecycle.currentState.isAtLeast(Lifecycle.State.CREATED)) {
                with(lifecycleHolder) {
                    if (lifecycle.currentState.isAtLeast(Lifecycle.State.CREATED)) {
                        logger.log("moveToDestroyed")
                        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY)
                    }
                }
            }
        }
    }

    override fun getTrackParams(itemContext: ItemContext): Map<String, String?> {
        val requestId = SimilarVideoFlag.getRequestId(itemContext.aweme?.aid ?: "", lifecycleHolder)
        return mapOf("request_id" to requestId)
    }

    override fun onClick(view: View, itemContext: ItemContext) {
        val preloadFlag = AbFlagHolder.preloadFlag.value == true
        val isClickTriggerPreload = !preloadFlag
        if (isClickTriggerPreload && StringParser.isNotEmpty(itemContext.aweme?.aid)) {
            val holder = lifecycleHolder
            holder.logger.log("moveToCreated")
            holder.lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_CREATE)
            preloadedPage = currentPage
        }
        val lifecycleHolder = lifecycleHolder
        val aid = itemContext.aweme?.aid ?: ""
        SimilarVideoFlag.reportClick(
            lifecycleHolder,
            aid,
            System.currentTimeMillis() - lastShowTime,
            context = view.context,
            itemContext.pageType
        )
        //   路由
        logger.log(StringBuilderUtils.toText(StringBuilderUtils.newBuilder().append("click to route. groupId:").append(itemContext.aweme?.aid)))
    }

    override fun isSticky(): Boolean = true

    val lifecycleHolder: LifecycleHolder4
        get() = lifecycleHolderLazy.value
}
