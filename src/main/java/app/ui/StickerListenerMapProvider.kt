/*
 * Builds a map from sticker type to tap listener for the stickers held by a cell sticker component
 * when invoked. It reads the aweme from the component's item params, drops stickers that
 * GestureSafeHelper blocks for the "tap" gesture, and picks a factory for each remaining type.
 * Most listeners come from the component's tools business service; the article type uses the news
 * service. The poll type uses the controller's disposables.
 */
package app.ui

import androidx.fragment.app.FragmentManager
import com.ss.android.ugc.aweme.IDetailFeedSafService
import com.ss.android.ugc.aweme.feed.model.VideoItemParams
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.feed.platform.cell.component.stickermanager.CellStickerManagerComponent
import kotlin.jvm.functions.Function0

/**
 * 贴纸监听器映射提供者
 *
 * 根据当前贴纸组件中的贴纸类型，为每种贴纸创建对应的点击监听器。
 * 遍历交互式贴纸列表，构建 Map<贴纸类型, 监听器>。
 */
class StickerListenerMapProvider(
    val component: CellStickerManagerComponent,
    val activity: HostActivity,
    val isInteractive: Boolean,
    val controller: InteractStickerController
) : Function0<Any> {

    override fun invoke(): Any {
        // The cast throws ClassCastException if the component's params are not VideoItemParams.
        val aweme = (ItemParamsProvider.getParams(component) as VideoItemParams).aweme
        val disposables = controller.disposables
        // LinkedHashMap keeps first-insertion order, so a repeated sticker type replaces its
        // listener but keeps its original position.
        val listenerMap = LinkedHashMap<Int, Any>()
        // Only stickers that pass the tap check get a listener, so a blocked type never appears in
        // the map.
        val stickers = component.interactStickerStructs.filter { sticker ->
            !GestureSafeHelper.isBlocked(sticker, aweme, "tap")
        }

        for (sticker in stickers) {
            val listener: Any? = when (sticker.type) {
                88 -> AddYoursInteractiveEmojiClickListener(
                    isInteractive, component.context, component.shareParams, aweme, activity
                )
                42 -> component.toolsBusinessService.produceMusicStickerClickListener(
                    component.context, component.shareParams, aweme, activity
                )
                6 -> component.toolsBusinessService.produceDonationStickerClickListener(
                    component.context, component.shareParams
                )
                4 -> component.toolsBusinessService.produceCommentStickerClickListener(
                    component.context, component.shareParams, activity
                )
                // Types 8, 9 and 106 share one factory call, and each matching sticker gets a new
                // listener.
                8,
                9,
                106 -> component.createStickerClickListener(activity, aweme)
                3 -> component.toolsBusinessService.producePollStickerClickListener(
                    isInteractive, component.context, component.shareParams, activity,
                    component.pollUserListHost.value as PollUserListHost, disposables
                )
                // Types 25 and 113 get the same call with a null final argument.
                25,
                113 -> component.toolsBusinessService.produceLiveEventCountDownStickerListener(
                    component.context, component.shareParams, aweme, activity, isInteractive, null
                )
                107 -> CellStickerTapHandler(component)
                10 -> component.toolsBusinessService.produceLiveCountDownStickerClickListener(
                    component.context, component.shareParams, aweme, activity
                )
                111 -> component.toolsBusinessService.produceSharedCommentStickerListener(
                    activity, aweme
                )
                103 -> component.toolsBusinessService.produceAttributionLinkStickerClickListener(
                    component.context, component.shareParams, aweme, activity
                )
                112 -> {
                    val service = component.toolsBusinessService
                    // The fragment is reached through safe calls, so a missing cellParams passes
                    // null here.
                    val loadingMore = StoryServiceDelegate.INSTANCE.storyCameraHelper.isLoadingMore(
                        component.cellView.cellParams?.fragment
                    )
                    val detailFeedSafService = pluggableSpi(IDetailFeedSafService::class.java)
                    // A child fragment manager is passed only when the detail feed service exists
                    // and finds a host for the fragment; otherwise null is passed.
                    val childFragmentManager: FragmentManager? =
                        if (detailFeedSafService != null &&
                            detailFeedSafService.findHost(component.cellView.cellParams?.fragment) != null
                        ) {
                            component.cellView.cellParams?.fragment?.childFragmentManager
                        } else {
                            null
                        }
                    service.produceSocialAvatarClickListener(
                        component.shareParams, activity, aweme, component.widgetContainer,
                        loadingMore,
                        childFragmentManager
                    )
                }
                // If the news service, provider, consumer or its result is null, the shared
                // default article listener is used.
                114 -> NewsServiceHolder.newsService.value?.articleStickerProvider?.consumer
                    ?.consumeArticleStickerClickListener(activity, component.shareParams)
                    ?: ArticleServiceLocator.defaultListener.value
                else -> continue
            }
            // A null listener leaves the type out of the map; unhandled types never reach this
            // line because of the continue.
            listener?.let { listenerMap[sticker.type] = it }
        }
        // The map is empty when there are no stickers, or when every sticker is blocked or
        // unhandled.
        return listenerMap
    }
}
