/*
 * A ConstraintLayout overlay for a streak milestone that appears in two stages and is cleared in
 * one. showShadow adds a shadow background, makes this view visible and starts a 150 ms animator;
 * showElements adds the element views and starts a 200 ms animator. Each stage is guarded by its
 * own flag. hide cancels both animators, removes every added view, hides this view and resets the
 * flags, so the sequence can run again. Child views are reached through LazyValue holders;
 * bindText fills the title and subtitle, and setOnClickListenerEmptyArea wires the empty-area
 * taps.
 */
package app.ui

import Y.ALAdapterS3S0100000_5
import Y.AUListenerS240S0100000_5

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator

import androidx.constraintlayout.widget.ConstraintLayout

import com.bytedance.tt.reliability.monitor.viewchecker.RemoveViewCausedNPEChecker
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.story.experiment.streak.GroupChatStreakExpConfig
import com.ss.android.ugc.tiktok.lite.R

import app.ui.click2.AbS61S0100000_5

import kotlin.jvm.internal.AwS399S0200000_5
import kotlin.jvm.internal.AwS532S0100000_5

class StreakMilestoneView(context: Context, attrs: AttributeSet?, defStyle: Int) :
  ConstraintLayout(context, attrs, defStyle), StoryPostController2 {
  companion object {
    @JvmField val smallGap = DimensionUtils2.roundToInt(DpConverter2.dpToPx(12))
    @JvmField val mediumGap = DimensionUtils2.roundToInt(DpConverter2.dpToPx(28))
    @JvmField val largeGap = DimensionUtils2.roundToInt(DpConverter2.dpToPx(44))

    // Screen width at or below which the narrower margins are used.
    @JvmField val narrowWidthThreshold = DimensionUtils2.roundToInt(DpConverter2.dpToPx(360))
  }

  /**
   * The smaller of 9/16 of the screen height and the screen width. Example: 2400 x 1080 gives
   * min(1350, 1080) = 1080.
   */
  val shadowHeight = Math.min(
    ScreenUtils3.getScreenHeight(context) * 9 / 16,
    ScreenUtils3.getScreenWidth(context)
  )
  val topInset: Int
  val titleMargin: Int

  init {
    // Narrow screens get a 20 dp top inset and a 16 dp title margin; others get 0 dp and 36 dp.
    val isNarrowScreen = DeviceDisplay.getScreenWidthPx(context) <= narrowWidthThreshold
    topInset = if (isNarrowScreen) {
      DimensionUtils2.roundToInt(DpConverter2.dpToPx(20))
    } else {
      DimensionUtils2.roundToInt(DpConverter2.dpToPx(0))
    }
    titleMargin = if (isNarrowScreen) {
      DimensionUtils2.roundToInt(DpConverter2.dpToPx(16))
    } else {
      DimensionUtils2.roundToInt(DpConverter2.dpToPx(36))
    }
  }

  /**
   * Kotlin runs initializers and init blocks in order, so titleMargin is set by the block above
   * before this line reads it. The offset is 8 dp less: 28 dp on wide screens, 8 dp on narrow
   * ones.
   */
  val subtitleMargin = titleMargin
  val subtitleMarginOffset = subtitleMargin - DimensionUtils2.roundToInt(DpConverter2.dpToPx(8))

  val closeIconLazy: LazyValue = LazyFactory.createLazy(AwS399S0200000_5(context, this, 73))
  val titleTvLazy: LazyValue = LazyFactory.createLazy(AwS399S0200000_5(context, this, 77))
  val subtitleTvLazy: LazyValue = LazyFactory.createLazy(AwS399S0200000_5(context, this, 76))
  val postToStoryButtonLazy: LazyValue = LazyFactory.createLazy(AwS532S0100000_5(context, 671))
  val shadowBackgroundLazy: LazyValue = LazyFactory.createLazy(AwS532S0100000_5(context, 673))
  val referenceViewLazy: LazyValue = LazyFactory.createLazy(AwS399S0200000_5(context, this, 74))
  val subtitleReferenceViewLazy: LazyValue = LazyFactory.createLazy(AwS399S0200000_5(context, this, 75))
  val postToStoryReferenceViewLazy: LazyValue = LazyFactory.createLazy(AwS532S0100000_5(context, 672))
  val elementViewListLazy: LazyValue = LazyFactory.createLazy(AwS532S0100000_5(this, 670))

  val storyAnimTracker = BatchedListDispatcher("streak_milestone_story_anim", null, 6)

  /**
   * showAnimator holds the shadow animator, and hideAnimator holds the one started by
   * showElements; hide cancels both.
   */
  var showAnimator: Animator? = null
  var hideAnimator: Animator? = null

  var elementsShown = false
  var backgroundShown = false

  var emptyAreaClickListener: (() -> Unit)? = null
  var visibilityChangeListener: ((Boolean) -> Unit)? = null

  val shadowBackground: View
    get() = shadowBackgroundLazy.getValue() as View
  @Suppress("UNCHECKED_CAST")
  val elementViewList: List<View>
    get() = elementViewListLazy.getValue() as List<View>
  val closeIcon: TuxIconView
    get() = closeIconLazy.getValue() as TuxIconView
  val titleTv: TuxTextView
    get() = titleTvLazy.getValue() as TuxTextView
  val subtitleTv: TuxTextView
    get() = subtitleTvLazy.getValue() as TuxTextView
  val postToStoryButton: StoryPostButton
    get() = postToStoryButtonLazy.getValue() as StoryPostButton

  val referenceView: View
    get() = referenceViewLazy.getValue() as View
  val subtitleReferenceView: View
    get() = subtitleReferenceViewLazy.getValue() as View
  val postToStoryReferenceView: View
    get() = postToStoryReferenceViewLazy.getValue() as View

  override fun showShadow() {
    // The flag also stops the same shadow view from being added twice, which addView rejects while
    // the view still has a parent.
    if (backgroundShown) return
    backgroundShown = true

    addView(shadowBackground)
    val oldVisibility = visibility
    visibility = View.VISIBLE
    VisibilityHooks.onVisibilityChanged(oldVisibility, View.VISIBLE, this)

    ValueAnimator.ofFloat(0f, 1f).apply {
      duration = 150
      interpolator = LinearInterpolator()
      // The update listener and the adapter are built with this view; the animator runs linearly
      // from 0 to 1.
      addUpdateListener(AUListenerS240S0100000_5(this@StreakMilestoneView, 67))
      addListener(ALAdapterS3S0100000_5(this@StreakMilestoneView, 22))
    }.also {
      it.start()
      showAnimator = it
    }
  }

  override fun showElements() {
    // Guards against adding the element views a second time until hide resets the flag.
    if (elementsShown) return
    elementsShown = true

    elementViewList.forEach { addView(it) }
    ValueAnimator.ofFloat(0f, 1f).apply {
      duration = 200
      interpolator = LinearInterpolator()
      addUpdateListener(AUListenerS240S0100000_5(this@StreakMilestoneView, 66))
      addListener(ALAdapterS3S0100000_5(this@StreakMilestoneView, 21))
    }.also {
      it.start()
      hideAnimator = it
    }
  }

  override fun hide() {
    // Animators are cancelled before their views are removed, so no further updates run on
    // detached children.
    showAnimator?.cancel()
    hideAnimator?.cancel()
    val shadow = shadowBackground
    // Each removal point is recorded before removeView, for the shadow and for every element view.
    RemoveViewCausedNPEChecker.recordViewRemovedPoint(this, shadow)
    removeView(shadow)
    elementViewList.forEach {
      RemoveViewCausedNPEChecker.recordViewRemovedPoint(this, it)
      removeView(it)
    }
    val oldVisibility = visibility
    visibility = View.GONE
    VisibilityHooks.onVisibilityChanged(oldVisibility, View.GONE, this)

    // Resetting both flags lets the next showShadow or showElements add the views again.
    elementsShown = false
    backgroundShown = false
  }

  override fun bindText(streakCount: Int, creator: String, isGroupMutualStreak: Boolean) {
    // Only a count of exactly 3 uses the first title string; every other count uses the second.
    val defaultTitle = if (streakCount == 3) {
      context.getString(R.string.t6n)
    } else {
      context.getString(R.string.t6p)
    }
    titleTv.text = defaultTitle

    // Names longer than 20 characters keep their first 20 and get "..." added; for example, a
    // 25-character name becomes 23 characters.
    val adjustedCreator = if (creator.length > 20) {
      StringBuilderPool.release(
        StringBuilderPool.obtain().append(creator.substring(0, 20)).append("...")
      )
    } else {
      creator
    }
    // A group mutual streak with the experiment enabled uses a plural string keyed by the count
    // and ignores the creator; otherwise the text is formatted with the name and the count.
    subtitleTv.text = if (isGroupMutualStreak &&
      (GroupChatStreakConfig.arrayLazy.value as GroupChatStreakExpConfig).enable) {
      context.resources.getQuantityString(R.plurals.rj, streakCount, streakCount)
    } else {
      context.getString(R.string.t6i, adjustedCreator, streakCount)
    }
  }

  /**
   * The listener goes on the shadow and on each element view except the post button, the close
   * icon and the three reference views, so taps on those are not counted as empty-area taps.
   */
  fun setOnClickListenerEmptyArea(listener: () -> Unit) {
    val shadow = shadowBackground
    ViewCalls.setClickListener(AbS61S0100000_5(listener, 5), shadow)
    elementViewList.forEach { view ->
      if (view != postToStoryButton && view != closeIcon && view != referenceView && view != subtitleReferenceView && view != postToStoryReferenceView) {
        ViewCalls.setClickListener(AbS61S0100000_5(listener, 6), view)
      }
    }
  }
}
