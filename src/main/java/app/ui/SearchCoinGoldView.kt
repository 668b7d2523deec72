/*
 * Shows a draggable floating coin button over search results. The init block hides it, picks a
 * snap side by style, sets up an optional close button and subscribes to view-model LiveData,
 * which then calls showCoinTask, hideCoinView or showRewardTip. showCoinTask loads an icon,
 * animates the margins, attaches the view and positions it after a post, while hideCoinView
 * cancels the animations and resets the position. The shared circleAnimator drives the progress
 * ring and is cancelled before any restart or hide.
 */
package app.ui

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.lighten.loader.SmartImageView
import com.bytedance.router.SmartRouter
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.search.cointask.core.utils.SearchCoinHelper
import com.ss.android.ugc.aweme.search.cointask.core.viewmodel.SearchCoinViewModel
import com.ss.android.ugc.aweme.search.pages.sevensplitscreen.ability.ISearchSevenSplitScreenRootFragmentAbility
import com.ss.android.ugc.tiktok.lite.R
import java.util.Locale

class SearchCoinGoldView(ctx: HostActivity, val fragment: Fragment) : DraggableFrameLayout3(ctx, null, 0) {

  /**
   * Animates the ring's "progress" property from 0 to 100 by reflection, and being lazy, its first
   * use also looks up progressBarTimerView.
   */
  val circleAnimator: ValueAnimator by lazy {
    ObjectAnimator.ofInt(progressBarTimerView, "progress", 0, 100)
  }

  /**
   * Every child view below is found lazily inside this inflated layout, so first access to any of
   * them inflates it.
   */
  val layout: View by lazy { R.layout.view_search_coin_gold.tryInflate(ctx, this) }
  private val textView by lazy { layout.findViewById<TuxTextView>(R.id.tasks_btn_text) }
  private val coinIconView by lazy { layout.findViewById<SmartImageView>(R.id.tasks_btn_icon) }
  val progressBarTimerView: CircleProgressCallback by lazy { layout.findViewById<CircleProgressCallback>(R.id.tasks_btn_progress_bar) }
  private val progressLayout by lazy { layout.findViewById<FrameLayout>(R.id.tasks_account_progress_bar_layout) }
  private val closeButton by lazy { layout.findViewById<TuxIconView>(R.id.tasks_close_btn) }
  private val rewardTipContainer by lazy { layout.findViewById<LinearLayout>(R.id.tasks_reward_tip_container) }
  private val tipCoinNumText by lazy { layout.findViewById<TuxTextView>(R.id.tasks_reward_coin_num) }
  /**
   * startY is passed as the top offset to animateLayout in showCoinTask.
   */
  var startY: Int = 0
  var startX: Int = 0
  /**
   * Scoped to the host activity, so fragments of that activity share this view model's LiveData.
   */
  val coinViewModel: SearchCoinViewModel? by lazy { ViewModelProvider(ctx).get(SearchCoinViewModel::class.java) }

  init {
    // Keeps the current visibility so animateVisibility animates from it, and the view stays
    // hidden until the task LiveData reports true.
    val oldVisibility = visibility
    visibility = INVISIBLE
    animateVisibility(oldVisibility, INVISIBLE, this)

    if (isNewStyle()) {
      setSnapStatus(SnapDirection.SNAP_TO_RIGHT)
    } else {
      setSnapStatus(SnapDirection.SNAP_TO_LEFT)
    }

    if (SearchCoinHelper.instance.isTaskEnabled()) {
      // Falls back to 0 when the attribute does not resolve, and both sweep stops use one color,
      // giving a solid oval.
      val closeButtonBackgroundColor = resolveColorOrNull(R.attr.a0z, ctx) ?: 0
      closeButton.setViewVisibility(View.VISIBLE)
      closeButton.background = GradientDrawable().apply {
        gradientType = GradientDrawable.SWEEP_GRADIENT
        shape = GradientDrawable.OVAL
        colors = intArrayOf(closeButtonBackgroundColor, closeButtonBackgroundColor)
      }
      closeButton.setClickListener {
        // Closing uses GONE rather than INVISIBLE and stops the ring so it does not keep running
        // off-screen.
        visibility = View.GONE
        if (circleAnimator.isStarted) {
          circleAnimator.cancel()
        }
      }
    }

    textView.setCornerRadius(8f)

    // Observers follow the fragment's view lifecycle, and the reward tip listens to panel data in
    // the old style but claim data in the new one.
    fragment.viewLifecycleOwner?.let {
      // A null or false value hides the view, and only true shows it.
      coinViewModel?.taskLiveData()?.observe(it) { isTaskShowable ->
        if (isTaskShowable == true) showCoinTask() else hideCoinView()
      }
      if (!isNewStyle()) {
        coinViewModel?.panelLiveData?.observe(it) { panelData ->
          if (panelData != null) {
            showRewardTip()
          }
        }
      }
      if (isNewStyle()) {
        coinViewModel?.claimLiveData?.observe(it) { claimData ->
          if (claimData != null) {
            showRewardTip()
          }
        }
      }
    }

    coinIconView.setImageDrawable(IconDrawableBuilder().apply {
      resId = R.raw.icon_color_coin_small
      width = 32.dp.pixel
      height = 32.dp.pixel
    }.build(ctx))
  }

  /**
   * Only the new style reacts here, so an old-style click does nothing in this method.
   */
  override fun onClickEvent() {
    if (isNewStyle()) {
      if (isLoggedIn()) {
        // 已登录：打开金币页
        SearchCoinHelper.instance.openCoinPage(context, "search_result_page")
      } else {
        // 未登录：跳转 Roma 页
        SmartRouter
          .buildRoute(context, "aweme://roma_redirect/?spark_page=gold_coin_pop_up")
          .open()
      }

      // Reports CLAIM when a reward is claimable and PANEL otherwise, along with whether the ring
      // is animating.
      val claimType = if (SearchCoinHelper.instance.isClaimable) CoinAction.CLAIM else CoinAction.PANEL
      val helper = SearchCoinHelper.instance
      val isAnimating = circleAnimator.isStarted
      helper.taskManager?.sendResultGoldClick(claimType.value, isAnimating)
    }
  }

  fun hideCoinView() {
    if (circleAnimator.isStarted) {
      circleAnimator.cancel()
    }
    // Stops the ring and tip animations before restoring the position and animating to INVISIBLE.
    SearchCoinTipAnimator.cancelAll()
    resetPosition()
    val oldVisibility = visibility
    visibility = INVISIBLE
    animateVisibility(oldVisibility, INVISIBLE, this)
  }

  fun setTipCoinNumber(int: Int) {
    context?.let {
      // Locale.US keeps the number's digits the same whatever the device locale.
      val text = String.format(Locale.US, it.resources.getString(R.string.rq5), int)
      tipCoinNumText.text = text
    }
  }

  fun showRewardTip() {
    progressBarTimerView.visibility = View.GONE
    textView.text = SearchCoinHelper.instance.getTipText(context)
    // The touch-point event is sent only when isTouchPointShown is false.
    if (!isTouchPointShown())
      SearchCoinHelper.instance.taskManager?.sendMobTouchPointShowEvent()
    SearchCoinTipAnimator.playTipAnimation(rewardTipContainer, tipCoinNumText, closeButton)
  }

  fun showCoinTask() {
    if (isNewStyle()) {
      textView.text = SearchCoinHelper.instance.getTipText(context)

      // The ring is shown only while the task is unfinished.
      if (SearchCoinHelper.instance.isTaskFinished()) {
        progressBarTimerView.visibility = View.GONE
      } else {
        progressBarTimerView.visibility = View.VISIBLE
      }

      getTaskResponse()?.icon?.let {
        val request = ImageRequestFactory4.fromUrl(it)
        request.target = coinIconView
        request.load()
      }

      // 未传入的参数使用默认值
      animateLayout(top = startY, right = 60.dp.pixel, bottom = 0.dp.pixel)
      // Attaches after the margins are set, then defers positioning by a post so it runs once the
      // view is attached.
      attachToParent()
      HandlerHook.viewPost(this) {
        setLayoutPosition(layout)
      }
      // Returning keeps the new style out of the old-style path below, which takes its icon from
      // in-app push data and sets a left margin.
      return
    }

    SearchCoinHelper.instance.getInAppPush()?.icon?.let {
      val request = ImageRequestFactory4.fromUrl(it)
      request.target = coinIconView
      request.load()
    }

    // 未传入的参数使用默认值
    animateLayout(left = 0.dp.pixel, top = startY, right = 60.dp.pixel)
    attachToParent()
    HandlerHook.viewPost(this) {
      setLayoutPosition(layout)
    }
  }

  // 先停止环形动画，仅当 startLiveData 为 true 时重新启动
  fun startCircleIfRedeemed() {
    if (circleAnimator.isStarted) {
      circleAnimator.cancel()
    }
    // If startLiveData is false, a running ring ends stopped, and if it is true, start() runs the
    // ring again from 0.
    if (coinViewModel?.startLiveData?.value == true) {
      circleAnimator.start()
    }
  }

  fun setLayoutPosition(layout: View) {
    // In split screen, positioning is left to the state listener, which repositions on each side
    // change, and otherwise it is positioned once after a post and again through
    // doWhenVisualSearchShowEnable.
    if (isSplitScreen(context)) {
      val host = context.resolveHostActivity()
      if (host != null) {
        getAbility(abilityRegistryOf(host, null), ISearchSevenSplitScreenRootFragmentAbility::class.java, null)
          ?.setOnStateChangeListener { isLeft ->
            layout.setLayoutPosition(this, isLeft)
          }
      }
      return
    }

    HandlerHook.viewPost(layout) {
      layout.setLayoutPosition(this, false)
    }

    doWhenVisualSearchShowEnable(context.resolveHostActivity()) {
      layout.setLayoutPosition(this, false)
    }
  }
}
