/*
 * Stateless static helpers for the take-stage bar. They pick a layout from a setting, end running
 * animators, inflate a ViewStub only when needed, defer work until a view has width, build a
 * clickable icon and find performers by user id. resolveOrKeep builds on inflateIfNeed, and
 * createIconView builds on setContentDescriptionRes, which resolves its string through the host
 * app context from ServiceLocator.
 */
package app.ui

import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import com.bytedance.android.live.design.view.icon.LiveIconView
import com.bytedance.android.livesdkapi.host.IHostAppContext
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.ss.android.ugc.tiktok.lite.R
import viewutil.ViewTouchHelper

object TakeStageViewUtils {

  @JvmStatic
  fun getPerformerLayoutId(): Int {
    // Both layout getters branch on the same p2 value, so the main and alt layouts switch
    // together.
    return if (TakeStageSettings.p2.value.orFalse()) R.layout.gtc else R.layout.gt_
  }

  @JvmStatic
  fun getPerformerAltLayoutId(): Int {
    return if (TakeStageSettings.p2.value.orFalse()) R.layout.gtb else R.layout.gta
  }

  @JvmStatic
  fun cancelAnimatorSet(animatorSet: AnimatorSet?) {
    // end() jumps the animation to its final values and fires its end callbacks; an animation that
    // never started is left alone.
    if (animatorSet != null && animatorSet.isStarted) {
      animatorSet.end()
    }
  }

  @JvmStatic
  fun cancelAnimator(va: ValueAnimator) {
    if (va.isStarted) {
      va.end()
    }
  }

  @JvmStatic
  fun getTeamScores(dataChannel: DataChannel?): List<Long> {
    // Three slots default to 0 and at most one is filled, picked by the timer key flags: primary
    // goes to index 0, secondary to 1, otherwise 2. For example, isPrimary true with userId 42
    // gives [42, 0, 0]; a null channel or a missing key leaves all zeros.
    val teamScoreList = mutableListOf(0L, 0L, 0L)
    if (dataChannel == null) return teamScoreList

    if (dataChannel.get(CoHostTimerKey::class.java)?.isPrimary == true) {
      teamScoreList[0] = dataChannel.get(CoHostTimerKey::class.java)?.userId ?: 0L
    } else if (dataChannel.get(CoHostTimerKey::class.java)?.isSecondary == true) {
      teamScoreList[1] = dataChannel.get(CoHostTimerKey::class.java)?.userId ?: 0L
    } else {
      teamScoreList[2] = dataChannel.get(CoHostTimerKey::class.java)?.userId ?: 0L
    }

    return teamScoreList
  }

  @JvmStatic
  fun <IN : View, OUT: View> inflateIfNeed(inView: IN?): OUT? {
    if (inView == null) return null
    var outView: View = inView
    // A ViewStub is replaced by the view it inflates; any other view passes through unchanged. The
    // cast to OUT is unchecked, so a wrong OUT type only fails where the result is used.
    if (inView is ViewStub) {
      outView = inView.let {
        it.inflate()
      } ?: return null
    }
    return outView as OUT
  }

  @JvmStatic
  fun resetLottieAnimation(lottieAnimationView: LottieAnimView?) {
    if (lottieAnimationView != null) {
      lottieAnimationView.removeAllAnimatorListeners()
      lottieAnimationView.cancelAnimation()
      lottieAnimationView.setFrame(0)
    }
  }

  /**
   * 当传入 View 的 Width 准备好时，执行传入的 Runnable
   */
  @JvmStatic
  fun runWhenWidthReady(view: View?, runnable: Runnable) {
    if (view == null) return
    // Waits at most two posts. The first post rechecks the width; the second runs the runnable
    // without checking, so it can still run at width 0.
    if (view.width > 0) {
      runnable.run()
    } else {
      view.post {
        if (view.width > 0) {
          runnable.run()
        } else {
          view.post(runnable)
        }
      }
    }
  }

  @JvmStatic
  fun createIconView(context: Context, function: () -> Unit): LiveIconView {
    return LiveIconView(context, null).also { iconView ->
      iconView.setLayoutParams(ViewGroup.LayoutParams(24.dp, 24.dp))
      iconView.setIcon(ThemeAttributeResolver.resolveAttrDrawable(R.attr.cyk, context))
      iconView.setOnClickListener { function() }
      iconView.setIconAutoMirrored(true)
      setContentDescriptionRes(R.string.nii, iconView)
    }
  }

  @JvmStatic
  fun indexOfUserId(userId: Long, performerList: List<MatchUser>): Int {
    val count: Int = performerList.size
    for (i in 0 until count) {
      val matchUser: MatchUser = performerList[i]
      if (matchUser.userId == userId) {
        return i
      }
    }
    return -1
  }

  @JvmStatic
  fun indexOfPerformerItem(performerList: List<MatchUser>?, performer: MatchUser): Int {
    return if (performerList == null) {
      -1
    } else {
      indexOfUserId(performer.userId, performerList)
    }
  }

  @JvmStatic
  fun setContentDescriptionRes(contentDescriptionResId: Int, view: View?) {
    // The string is resolved before the null check, so the lookup runs even for a null view. The
    // text goes to a UserProfileClickHandler through ViewTouchHelper.
    val contentDescription: String = ServiceLocator.getService(IHostAppContext::class.java)
      .context().getString(contentDescriptionResId)
    if (view == null) return
    ViewTouchHelper.setTouchHandler(view, UserProfileClickHandler(contentDescription))
  }

  /**
   * currentItem 与 newItem 不同时直接返回 currentItem；
   * 相同时若 isInflated 为 true，则从 inflateParent 中查找 targetId 对应的 View 并按需 inflate
   */
  @JvmStatic
  fun <T> resolveOrKeep(
    currentItem: T,
    newItem: T,
    inflateParent: () -> View?,
    targetId: Int,
    isInflated: Boolean
  ): T {
    // If the parent or the targetId view is missing, inflateIfNeed returns null, and that null is
    // passed on as T.
    if (currentItem != newItem) return currentItem

    return if (isInflated) {
      val inflateParent = inflateParent()
      TakeStageViewUtils.inflateIfNeed<View, View>(inflateParent?.findViewById(targetId)) as T
    } else currentItem
  }
}
