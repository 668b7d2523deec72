/*
 * Builds scale animations for a seat view. Show and hide reset the scale, center the pivot, build
 * animators through SeatAnimatorSet and give each 200 ms. They then hand the animators to the
 * view's AnimatedMatrixLayout under a runner, start them and return them. The scale helpers return
 * an unstarted 200 ms set, and a separate method tags the view and forwards a compat call to a
 * fragment-scoped ability.
 */
package app.ui

import Y.ALAdapterS11S0100000_13
import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.Interpolator
import com.ss.android.ugc.aweme.IDetailFeedSafService
import com.ss.android.ugc.aweme.feed.collection.collection.ability.IStorySafCompatAbility
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.tiktok.lite.R

/**
 * 麦位动画工具类，提供麦位显示/隐藏/缩放动画的创建方法
 */
object SeatAnimations {

    /** 麦位显示动画，返回创建的动画列表 */
    fun createShowAnimators(itemView: View): List<Animator> {
        // When disabled, the view is left untouched and nothing runs.
        if (!SeatAnimatorSet.isEnabled()) {
            return emptyList()
        }
        // Scale is set before building, so if building yields null or no animators the view stays
        // at scale 0 and an empty list returns.
        ViewUtils.applyScaleX(itemView, 0.0f)
        ViewUtils.applyScaleY(itemView, 0.0f)
        // Centering the pivot makes the view scale from its middle; before layout, width and
        // height are 0, so the pivot sits at the top-left.
        itemView.pivotX = itemView.width / 2.0f
        itemView.pivotY = itemView.height / 2.0f
        val matrixLayout = itemView.findViewById<AnimatedMatrixLayout>(R.id.t9y)
        val animatorSet = SeatAnimatorSet(itemView)
        animatorSet.addProperty(1.0f, 8)
        animatorSet.addProperty(1.0f, 16)
        val animators = animatorSet.buildAnimators() ?: return emptyList()
        if (animators.isNotEmpty()) {
            // setDuration returns the animator it is called on, so this list holds the same
            // objects given to the runner.
            val animatorList = animators.map { animator -> animator.setDuration(200) }
            // The layout may be absent; then no runner is registered, but the animators below
            // still start.
            matrixLayout?.runAnimation(
                0.0f,
                1.0f,
                200,
                2,
                ViewAnimatorRunner(itemView, animators)
            )
            // The animators start only after the runner has been handed over.
            animatorList.forEach { it.start() }
            return animatorList
        }
        return emptyList()
    }

    /** 麦位隐藏动画，返回创建的动画列表 */
    fun createHideAnimators(itemView: View): List<Animator> {
        if (!SeatAnimatorSet.isEnabled()) {
            return emptyList()
        }
        ViewUtils.applyScaleX(itemView, 1.0f)
        ViewUtils.applyScaleY(itemView, 1.0f)
        itemView.pivotX = itemView.width / 2.0f
        itemView.pivotY = itemView.height / 2.0f
        val matrixLayout = itemView.findViewById<AnimatedMatrixLayout>(R.id.t9y)
        val animatorSet = SeatAnimatorSet(itemView)
        animatorSet.addProperty(0.0f, 8)
        animatorSet.addProperty(0.0f, 16)
        animatorSet.addProperty(0.0f, 2048)
        val animators = animatorSet.buildAnimators() ?: return emptyList()
        if (animators.isNotEmpty()) {
            val animatorList = animators.map { animator -> animator.setDuration(200) }
            matrixLayout?.runAnimation(
                1.0f,
                0.0f,
                200,
                2,
                ParallelAnimatorRunnerC(animators)
            )
            animatorList.forEach { it.start() }
            return animatorList
        }
        return emptyList()
    }

    /** 通知故事能力组件 */
    fun notifyStoryAbility(itemView: View) {
        // The tag is set before any lookup, so it stays even when no service or fragment is found.
        itemView.setTag(R.id.vnm, true)
        val detailFeedService = pluggableSpi(IDetailFeedSafService::class.java) as IDetailFeedSafService?
        if (detailFeedService != null) {
            val fragment = detailFeedService.getFragment(itemView)
            if (fragment != null) {
                // The ability is resolved in the fragment's scope, and a null result skips the
                // call.
                AbilityRegistry.getAbility(
                    AbilityScope.of(fragment, null),
                    IStorySafCompatAbility::class.java,
                    null
                )?.handleSafCompat()
            }
        }
    }

    /** 创建从 0→1f 缩放的入场动画 */
    fun createScaleInAnimator(itemView: View, interpolator: Interpolator): Animator {
        ViewUtils.applyScaleX(itemView, 0.0f)
        ViewUtils.applyScaleY(itemView, 0.0f)
        itemView.pivotX = itemView.width / 2.0f
        itemView.pivotY = itemView.height / 2.0f
        val scaleX = ObjectAnimator.ofFloat(itemView, View.SCALE_X, 0.0f, 1.0f)
        val scaleY = ObjectAnimator.ofFloat(itemView, View.SCALE_Y, 0.0f, 1.0f)
        // The set is returned unstarted for the caller to run; its duration and interpolator apply
        // to both child animators.
        return AnimatorSet().apply {
            playTogether(scaleX, scaleY)
            duration = 200
            this.interpolator = interpolator
            addListener(ALAdapterS11S0100000_13(itemView, 86))
        }
    }

    /** 创建从 1f→0 缩放的出场动画 */
    fun createScaleOutAnimator(itemView: View, interpolator: ElasticOutInterpolator2): Animator {
        ViewUtils.applyScaleX(itemView, 1.0f)
        ViewUtils.applyScaleY(itemView, 1.0f)
        itemView.pivotX = itemView.width / 2.0f
        itemView.pivotY = itemView.height / 2.0f
        // Unlike scale-in, no listener is attached to this set.
        val scaleX = ObjectAnimator.ofFloat(itemView, View.SCALE_X, 1.0f, 0.0f)
        val scaleY = ObjectAnimator.ofFloat(itemView, View.SCALE_Y, 1.0f, 0.0f)
        return AnimatorSet().apply {
            playTogether(scaleX, scaleY)
            duration = 200
            this.interpolator = interpolator
        }
    }
}
