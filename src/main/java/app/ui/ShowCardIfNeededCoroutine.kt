/*
 * Shows the rewards preview card for a promoted drop, then hides it after a delay. It reads the
 * drops id from the widget's feed item state and starts a FetchDropsBlock job alongside a
 * drop-detail request. It continues only when the pin status is 1 and no other card is visible. It
 * then fills the card, fades and slides it in, marks cardVisible as 1, logs a show event, waits
 * delayForHide, animates the card out and resets cardVisible to 0. Each early return also ends the
 * trace section begun at the start.
 */
package app.ui

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.TextView
import com.bytedance.android.livesdk.comp.api.game.partnership.GameFeedPreviewApi
import com.bytedance.tux.icon.TuxIconView
import com.ss.android.ugc.aweme.feed.adapter.widget.game.GameRewardsPreviewCardWidget
import com.ss.android.ugc.tiktok.lite.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import Y.ACListenerS125S0100000_6

/**
 * Loads the drops detail of the current room and, if the drop is pinned, shows the
 * rewards preview card for [delayForHide] milliseconds before hiding it again.
 */
suspend fun CoroutineScope.showCardIfNeededCoroutine(
    widget: GameRewardsPreviewCardWidget,
    delayForHide: Long,
    fetchDuration: Long,
) {
    TraceLogger.begin("GameRewardsPreviewCardWidget@f121.showCardIfNeeded\$1")
    val feedItemState = widget.getFeedItemState()
    // A missing feed item state gives an empty id, which the next check treats as having no
    // promoted drop.
    val dropsId = if (feedItemState != null) LiveRoomUtils.getPromotingDropsId(feedItemState) else ""
    if (dropsId.length == 0) {
        TraceLogger.end("GameRewardsPreviewCardWidget@f121.showCardIfNeeded\$1")
        return
    }
    // The fetch job runs in this scope during the detail request and is awaited only after the pin
    // check passes, so the card waits for both.
    val fetchDeferred = async(block = FetchDropsBlock(fetchDuration))
    // The try covers the room lookup and the request, so any Exception from the call ends the
    // coroutine without showing a card.
    val response = try {
        val room = widget.getFeedItemState()?.room
        if (room == null) {
            TraceLogger.end("GameRewardsPreviewCardWidget@f121.showCardIfNeeded\$1")
            return
        }
        val roomId = room.id
        ApiServiceFactory.getInstance().create(GameFeedPreviewApi::class.java)
            .doFypDropsDetail(roomId.toString(), dropsId)
    } catch (e: Exception) {
        TraceLogger.end("GameRewardsPreviewCardWidget@f121.showCardIfNeeded\$1")
        return
    }
    val data = response.data
    // Only pinStatus 1 goes on; null data or any other status, such as 0, exits.
    if (data == null || data.pinStatus != 1) {
        TraceLogger.end("GameRewardsPreviewCardWidget@f121.showCardIfNeeded\$1")
        return
    }
    fetchDeferred.await()

    // A missing view model or unset count counts as 0, and any positive count means another card
    // is showing, so this one is skipped.
    val visibleCardCount = widget.getViewModel()?.visibleCardCount?.value ?: 0
    if (visibleCardCount > 0) {
        TraceLogger.end("GameRewardsPreviewCardWidget@f121.showCardIfNeeded\$1")
        return
    }
    widget.show()
    val cardView = widget.cardView
    if (cardView != null) {
        // Old children are removed before inflating, so showing the card again does not stack
        // layouts.
        removeChildViews(cardView)
        cardView.addView(inflateLayout(getLayoutInflater(widget.context), R.layout.dj_, null, false))
    }
    val closeView = widget.getView()?.findViewById<View>(R.id.cd5)
    if (closeView != null) {
        setClickListener(ACListenerS125S0100000_6(widget, 424), closeView)
    }
    // This 14 dp close-mark icon is applied only inside the gift branch below.
    val iconDrawableBuilder = IconDrawableBuilder()
    iconDrawableBuilder.width = DimensionUtils.toIntPx(DpConverter.dpToPx(14))
    iconDrawableBuilder.height = DimensionUtils.toIntPx(DpConverter.dpToPx(14))
    iconDrawableBuilder.tintAttr = R.attr.a0u
    iconDrawableBuilder.icon = R.raw.icon_x_mark
    iconDrawableBuilder.tint = R.attr.a0u

    val cardDisplayTaskGift = data.cardDisplayTaskGift
    // Without gift data, the card keeps the freshly inflated layout unfilled.
    if (cardDisplayTaskGift != null) {
        val giftIconView = widget.getView()?.findViewById<View>(R.id.l2q)
        ImageLoader.instance().setUrl(cardDisplayTaskGift.giftIconUrl).into(giftIconView)
        val closeIconView = widget.getView()?.findViewById<TuxIconView>(R.id.jfo)
        if (closeIconView != null) {
            closeIconView.setTuxIcon(iconDrawableBuilder)
        }
        val giftNameView = widget.getView()?.findViewById<TextView>(R.id.ics)
        if (giftNameView != null) {
            giftNameView.setText(cardDisplayTaskGift.giftName)
        }
        // A missing room or game tag gives an empty game name in the formatted string.
        val gameName = widget.getFeedItemState()?.room?.gameTagDetail?.getDisplayName() ?: ""
        val gameNameView = widget.getView()?.findViewById<TextView>(R.id.icq)
        if (gameNameView != null) {
            gameNameView.setText(DisplayUtils.getStringFormatted(R.string.vc_, gameName))
        }
    }
    val constView = widget.cardView
    if (constView != null) {
        // The start state matches the animator's first values, so the card does not flash during
        // the 200 ms start delay. For example, with a height of 300 px the card starts at
        // translationY 300 and reaches 0 after 290 ms.
        setViewAlpha(constView, 0.0f)
        setViewTranslationY(constView, constView.layoutParams.height)
        val animator = ObjectAnimator.ofPropertyValuesHolder(
            constView,
            PropertyValuesHolder.ofFloat(View.ALPHA, 0.0f, 1.0f),
            PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, constView.layoutParams.height.toFloat(), 0.0f),
        )
        animator.setStartDelay(200L)
        animator.setInterpolator(LinearInterpolator())
        animator.setDuration(290L)
        // The running animator is stored on the widget and replaced by the hide animator later.
        widget.hideAnimator = animator
        animator.start()
        // This delay equals the start delay, so cardVisible becomes 1 when the fade-in begins, not
        // when it ends (about 490 ms).
        delay(200L)
    }
    widget.getViewModel()?.cardVisible?.setValue(1)

    // A missing room logs 0 ids and empty names.
    val anchorId = widget.getFeedItemState()?.room?.getAnchorId() ?: 0L
    val roomId = widget.getFeedItemState()?.room?.id ?: 0L
    val gameTagName = widget.getFeedItemState()?.room?.gameTagDetail?.getGameTagName() ?: ""
    val gameTagDetail = widget.getFeedItemState()?.room?.gameTagDetail
    val gameTagId = if (gameTagDetail != null) gameTagDetail.getGameTagId() else ""

    val event = LiveEventFactory.createEvent("livesdk_game_rewards_intro_card_show")
    event.putValue(anchorId, "anchor_id")
    event.putValue(roomId, "room_id")
    event.putValue("game_rewards", "info_type")
    event.putValue(gameTagName, "game_name")
    event.putValue(gameTagId, "game_id")
    event.putValue(dropsId, "drops_id")
    event.putValue("preview_page", "show_position")
    event.send()
    // The delay counts from after the event is sent, so a delayForHide of 3000 starts the hide
    // about 3.2 s after the show animator starts.
    delay(delayForHide)

    val hideCardView = widget.cardView
    if (hideCardView != null) {
        val hideAnimator = GameRewardsPreviewCardWidget.createHideAnimator(hideCardView)
        widget.hideAnimator = hideAnimator
        hideAnimator.start()
        // This gives the hide animation 200 ms before the widget is hidden.
        delay(200L)
    }
    // This resets the flag that was set to 1 after the show animation began.
    widget.getViewModel()?.cardVisible?.postValue(0)
    widget.hide()
    TraceLogger.end("GameRewardsPreviewCardWidget@f121.showCardIfNeeded\$1")
}
