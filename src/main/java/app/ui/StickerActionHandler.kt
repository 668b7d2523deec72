/*
 * Routes sticker panel requests from a StickerManager to the parts held by its sticker controller,
 * and reads each part through that controller's lazy fields or getters. Guide text is shown or
 * hidden for a sticker found by id in the manager's sticker list. If that sticker's width is still
 * zero, the same work goes to a coroutine instead of running at once. Guide placement is posted to
 * the guide text view rather than run inline. Follow binding stores a from/to pair, launches a
 * binder, and observes height properties on both stickers while the lifecycle owner is at least
 * STARTED.
 */
package app.ui

import Y.ARunnableS48S0300000_8
import android.widget.FrameLayout
import androidx.lifecycle.Lifecycle
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.ss.android.ugc.aweme.tools.sticker.core.StickerModel
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AwS570S0100000_8

class StickerActionHandler(val host: StickerManager) : PanelHolder {

    override fun getStickerState(): CanvasBounds = host.getStickerController().getGestureController()
    override fun getBoundsHandler(): BoundsHandlerImpl = host.getStickerController().overlayLazy.value as BoundsHandlerImpl
    fun getTouchDispatcher(): StickerTouchDispatcher = host.cacheLazy.value as StickerTouchDispatcher
    fun getTouchState(): StickerDeleteModel =
        host.getStickerController().getLayoutConfig().getStateHolder().state as StickerDeleteModel
    fun getAnimator(): StickerTrackController = host.getStickerController().getTrackController()
    fun getOverlay(): BoundsHandlerImpl = host.getStickerController().overlayLazy.value as BoundsHandlerImpl
    fun getTextPresenter(): EditState2 = host.getStickerController().getTextPresenter()
    fun getMetaState(): StickerShortCutsView = host.getStickerController().metaStateLazy.value as StickerShortCutsView

    /**
     * The help box and guide bubble are always hidden first. The return value comes only from the
     * renderer's hideIfVisible.
     */
    fun commitAndFinish(): Boolean {
        host.getStickerController().getLayoutManager().hideHelpBox(false)
        host.getStickerController().getTextBubble().hideGuide()
        return host.getStickerController().getRenderer().hideIfVisible()
    }

    fun getTimelineState(): StickerHelpBoxView = host.getStickerController().getLayoutManager().helpBoxViewLazy.value as StickerHelpBoxView

    override fun showPanel(
        show: Boolean,
        text: String,
        stickerId: Int,
        anchorType: GuideAnchor,
        style: Int?,
        textColor: Int?,
        offset: Int?,
        width: Int?,
        bubble: GuideViewCallback?
    ) {
        // An unknown stickerId returns silently, so nothing is shown or hidden even when show is
        // false.
        val result = HitTester.findStickerById(stickerId, host.stickerList) ?: return
        // With a non-zero width the sticker's bounding rect can size the bubble, so the text is
        // applied synchronously through the companion helper.
        if (result.getSticker().width != 0) {
            applyStickerText(show, host, text, result, anchorType, style, textColor, offset, width, bubble)
            return
        }
        // Sticker not measured yet: apply the text from a coroutine.
        val dispatcher = Dispatchers2.mainDispatcher
        val scope = CoroutineScopeFactory.create(IoDispatcher.dispatcher)
        // The coroutine receives every argument, so it can run the same text application once the
        // sticker is ready.
        val handler = ShowStickerGuideCoroutine(result, show, host, text, anchorType, style, textColor, offset, width, bubble, null)
        CoroutineLauncher4.launch(scope, null, null, handler, 3)
    }

    fun postStickerUpdate(stickerId: Int, anchorType: GuideAnchor) {
        // An unknown id returns without posting anything.
        val result = HitTester.findStickerById(stickerId, host.stickerList) ?: return
        val bubble = host.getStickerController().getTextBubble()
        val sticker = result.getSticker()
        // The runnable captures the bubble, the sticker and the anchor. Posting it to
        // guideTextView defers it to that view's message queue.
        val runnable = ARunnableS48S0300000_8(bubble, sticker, anchorType, 6)
        HandlerHook.viewPost(bubble.guideTextView, runnable)
    }

    fun updateFollowTarget(fromId: Int, toId: Int) {
        val controller = host.getStickerController()
        val followUpdater = controller.timelineStateLazy.value as FollowUpdater
        // The ids are stored before the lookups. Either sticker is null when its id is missing
        // from followUpdater.stickers, and the binder is then launched with a null leader.
        followUpdater.fromId = fromId
        followUpdater.toId = toId
        val leader = followUpdater.stickers.find { it.stickerId == toId }
        val follower = followUpdater.stickers.find { it.stickerId == fromId }
        val dispatcher = Dispatchers2.mainDispatcher
        val scope = CoroutineScopeFactory.create(IoDispatcher.dispatcher)
        CoroutineLauncher4.launch(scope, null, null, StickerFollowBinder(leader, followUpdater, null), 3)
        // Observers are attached only to BaseStickerView stickers whose store is non-null. The
        // leader watches StickerHeightBProperty and the follower watches StickerHeightCProperty.
        if (leader is BaseStickerView) {
            leader.getStickerStore()?.selectLive(StickerHeightBProperty.key)
                ?.LJIIIZ(followUpdater.lifecycleOwner, Lifecycle.State.STARTED, AwS570S0100000_8(followUpdater, 1157))
        }
        if (follower is BaseStickerView) {
            follower.getStickerStore()?.selectLive(StickerHeightCProperty.key)
                ?.LJIIIZ(followUpdater.lifecycleOwner, Lifecycle.State.STARTED, AwS570S0100000_8(followUpdater, 1160))
        }
    }

    companion object {
        @JvmStatic
        fun applyStickerText(
            show: Boolean,
            host: StickerManager,
            text: String,
            result: HitResult<out StickerModel>,
            anchorType: GuideAnchor,
            style: Int?,
            textColor: Int?,
            offset: Int?,
            width: Int?,
            bubble: GuideViewCallback?
        ) {
            if (show) {
                val bubbleView = host.getStickerController().getTextBubble()
                val stickerRect = result.getSticker().getStickerBoundingRect()
                val guideTextView = bubbleView.guideTextView
                guideTextView.text = text
                // A null style falls back to 82, and a null textColor falls back to R.attr.e5.
                guideTextView.setTuxFont(style ?: 82)
                guideTextView.setTextColorRes(textColor ?: R.attr.e5)
                // Max width is the parent width minus twice the converted 8 dp margin. For
                // example, a parent 1080 wide with a conversion result of 24 gives 1032.
                guideTextView.maxWidth =
                    bubbleView.parentLayout.width - (DimenUtils3.pxToDp(DpConverter.dpToPx(8)) * 2)
                guideTextView.maxLines = 10
                // Attach the guide text view on first use, sized from the sticker bounds.
                if (bubbleView.guideTextView.parent == null) {
                    val measured = stickerRect.width().toInt()
                    // The larger of the given width and the sticker's width is used, minus 16.
                    // Width 300 with a 200-wide sticker gives 284, and a null width with the same
                    // sticker gives 184. The height of -2 is WRAP_CONTENT.
                    val finalWidth = if (width != null && width > measured) width else measured
                    val padded = finalWidth - 16
                    val params = FrameLayout.LayoutParams(padded, -2)
                    ViewUtils2.setLayoutParams(bubbleView.guideTextView, params)
                    bubbleView.parentLayout.addView(bubbleView.guideTextView)
                }
                // Placement is posted after the view is attached, so it runs with the bounds,
                // width, offset and callback captured here.
                val runnable = ShowGuideRunnable(bubbleView, anchorType, stickerRect, width, offset, bubble)
                HandlerHook.viewPost(bubbleView.guideTextView, runnable)
            } else {
                // Hiding ignores the text, style, color, offset and width arguments.
                host.getStickerController().getTextBubble().hideGuide()
            }
        }
    }
}
