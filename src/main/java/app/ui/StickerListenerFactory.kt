package app.ui

import android.content.Context
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.ss.android.ugc.aweme.IDetailFeedSafService
import com.ss.android.ugc.aweme.IToolsBusinessService
import com.ss.android.ugc.aweme.feed.assem.quickcomment.emojianim.EmojiAnimPlayground
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.property.AddMusicStickerConfig
import com.ss.android.ugc.aweme.sticker.data.InteractStickerStruct
import com.ss.android.ugc.aweme.texttoimage.ITextToImageService
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.AFwS186S0000000_11
import kotlin.jvm.internal.AFwS287S0000000_10
import kotlin.jvm.internal.AwS101S0400000_11

/**
 * 贴纸监听器工厂
 *
 * 负责创建贴纸点击、滑块手势、社交头像、直播倒计时等监听器。
 */
object StickerListenerFactory {

    /** 工具业务服务懒加载委托 */
    @JvmField
    val toolsBusinessServiceLazy = LazyFactory.createLazy(AFwS186S0000000_11.`get$arr$`(360))

    /** 投票用户列表宿主懒加载委托 */
    @JvmField
    val pollUserListHostLazy = LazyFactory.createLazy(AFwS186S0000000_11.`get$arr$`(359))

    /** 将作品中的回复、作者、广告及互动贴纸信息填充到参数中 */
    @JvmStatic
    fun populateParams(aweme: Aweme?, params: ShareParams?, feedParam: FeedParam?) {
        if (aweme == null) return
        val shareParams = params ?: return
        shareParams.videoReplyStruct = aweme.getVideoReplyStruct()
        shareParams.awemeAuthor = AwemeAuthorUtils.getAwemeAuthor(aweme)
        shareParams.stickerAttr = StickerAttrHelper.buildAttr(aweme)
        shareParams.adLogExtra = aweme.getAwemeRawAd()?.getLogExtra()
        shareParams.adPageFrom = aweme.getAwemeRawAd()?.getPageFrom()
        shareParams.creativeId = aweme.getAwemeRawAd()?.getCreativeId() ?: 0L
        shareParams.adEvent = AdEventSender.create(aweme)
        shareParams.requestId = aweme.getRequestId()

        feedParam?.let {
            shareParams.interactInfo = InteractStickerInfo(
                interactiveStickerType = it.getInteractiveStickerType(),
                eventType = it.getEventType() ?: "",
                enterFrom = it.getFrom() ?: "",
                pageType = it.getPageType(),
                uid = it.getStickerInteractionUIDs()
            )
        }
    }

    /**
     * 构建社交贴纸点击监听器
     */
    @JvmStatic
    fun createSocialListener(
        context: Context?,
        shareParams: ShareParams?,
        aweme: Aweme?,
        activity: HostActivity
    ): EmojiItem? {
        return getToolsService().produceSocialStickerClickListener(
            context, shareParams, aweme, activity, AFwS287S0000000_10.`get$arr$`(32),
            DefaultSocialStickerCallback()
        )
    }

    @JvmStatic
    fun getToolsService(): IToolsBusinessService {
        return toolsBusinessServiceLazy.value as IToolsBusinessService
    }

    /**
     * 过滤有效贴纸类型
     *
     * - 42: 需开启音乐贴纸消费开关，且音乐贴纸样式不为 0
     * - 100 / 101: 对应的表情贴纸数据不能为空
     * - 112: 社交头像贴纸数据需存在且有效
     */
    @JvmStatic
    fun filterStickers(structs: List<InteractStickerStruct>): List<InteractStickerStruct> = structs.filter { sticker ->
        when (sticker.type) {
            42 -> (MusicStickerGate.configProvider.value as AddMusicStickerConfig).consumptionMusicStickerEnabled &&
                  sticker.musicStickerStruct?.stickerStyle != 0
            100 -> sticker.interactiveEmojiStickerStruct != null
            101 -> sticker.emojiSliderStickerStruct != null
            112 -> sticker.socialAvatarStickerStruct?.let { SocialAvatarStickerHelper.hasExpression(it) } == true
            else -> true
        }
    }

    /**
     * 构建完整的监听器映射表
     * 为每个贴纸类型创建对应的监听器
     */
    @JvmStatic
    fun buildListenerMap(
        aweme: Aweme?,
        activity: HostActivity,
        isInteractive: Boolean,
        disposables: StickerDisposables?,
        context: Context?,
        shareParams: ShareParams?,
        widgetContainer: ViewGroup?,
        fragment: Fragment?,
        cellView: Function1<*, *>?,
        discoverDetailParams: Function0<*>?
    ): MutableMap<Int, Any?> = mutableMapOf<Int, Any?>(
        88 to AddYoursInteractiveEmojiClickListener(
            isInteractive, context, shareParams, aweme, activity
        ),
        42 to getToolsService().produceMusicStickerClickListener(
            context, shareParams, aweme, activity
        ),
        6 to getToolsService().produceDonationStickerClickListener(
            context, shareParams
        ),
        4 to getToolsService().produceCommentStickerClickListener(
            context, shareParams, activity
        ),
        8 to createSocialListener(context, shareParams, aweme, activity),
        9 to createSocialListener(context, shareParams, aweme, activity),
        106 to createSocialListener(context, shareParams, aweme, activity),
        114 to (NewsServiceHolder.newsService.value?.articleStickerProvider?.consumer
            ?.consumeArticleStickerClickListener(activity, shareParams) ?: ArticleServiceLocator.defaultListener.value),
        116 to requireNotNull(pluggableSpi(ITextToImageService::class.java))
            .createTextToImageServicePublishTask(activity, aweme, shareParams),
        22 to getToolsService().produceLocationStickerClickListener(
            context, shareParams
        ),
        10 to getToolsService().produceLiveCountDownStickerClickListener(
            context, shareParams, aweme, activity
        ),
        101 to getToolsService().produceEmojiSliderGestureListener(
            context, shareParams, activity, aweme,
            ExperimentHelper.isExperimentEnabled(),
            widgetContainer, cellView,
            StoryServiceDelegate.INSTANCE.storyCameraHelper.let {
                it.isLoadingMore(fragment)
            }
        ),
        103 to getToolsService().produceAttributionLinkStickerClickListener(
            context, shareParams, aweme, activity
        ),
        111 to getToolsService().produceSharedCommentStickerListener(
            activity, aweme
        )
    ).apply {
        // 互动表情动画需要宿主视图
        if (context != null && widgetContainer != null) {
            val animPlayground = EmojiAnimPlayground(context)
            val animController = EmojiAnimController(animPlayground)
            val animFlag = BooleanHolder()
            put(
                100,
                getToolsService().produceInteractiveEmojiClickListener(
                    context, shareParams, activity, aweme,
                    ExperimentHelper.isExperimentEnabled(),
                    AwS101S0400000_11(animFlag, widgetContainer, animPlayground, animController, 5)
                )
            )
        }

        if (disposables != null) {
            put(
                3,
                getToolsService().producePollStickerClickListener(
                    isInteractive, context, shareParams, activity,
                    pollUserListHostLazy.value as PollUserListHost,
                    disposables
                )
            )
        }

        // LiveEventCountdown (popup/standard)
        getToolsService().produceLiveEventCountDownStickerListener(
            context, shareParams, aweme, activity, isInteractive, null
        )?.let { put(25, it) }
        getToolsService().produceLiveEventCountDownStickerListener(
            context, shareParams, aweme, activity, isInteractive, discoverDetailParams
        )?.let { put(113, it) }

        // SocialAvatar
        val detailFeedSafService = pluggableSpi(IDetailFeedSafService::class.java)
        val childFragmentManager: FragmentManager? =
            if (detailFeedSafService != null && detailFeedSafService.findHost(fragment) != null && fragment != null) {
                fragment.childFragmentManager
            } else {
                null
            }
        getToolsService().produceSocialAvatarClickListener(
            shareParams, activity, aweme, widgetContainer,
            StoryServiceDelegate.INSTANCE.storyCameraHelper.isLoadingMore(fragment),
            childFragmentManager
        )?.let { put(112, it) }
    }
}
