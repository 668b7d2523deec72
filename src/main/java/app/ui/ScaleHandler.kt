/*
 * Animates a view's scale, treating each scale value as a list whose first element is X and whose
 * Y is read by DimensionParser.parseValueAt. The animator carries two-element [x, y] lists as
 * object values, and onValueChanged unpacks each frame into setScale. Both setup paths return
 * false when the start and end lists are equal, so the animation can be skipped.
 */
package app.ui

import android.animation.ValueAnimator

class ScaleHandler : AnimationAction {
    companion object {
        /**
         * X comes from element 0, with the view's current scaleX passed to toFloatOrDefault; a
         * null or too-short list passes null as the value.
         */
        private fun getScaleXFromList(target: AnimatedElement<*>, list: List<*>?): Float {
            return toFloatOrDefault(target.view.scaleX, list?.getOrNull(0))
        }

        private fun getScaleYFromList(target: AnimatedElement<*>, list: List<*>?): Float {
            return DimensionParser.parseValueAt(target.view.scaleY, list)
        }
    }

    override fun onValueChanged(target: AnimatedElement<*>, value: Any?) {
        // A frame that is not a list becomes null, so the helpers receive no list entries.
        val listAnimation = value as? List<*>
        target.setScale(getScaleXFromList(target, listAnimation), getScaleYFromList(target, listAnimation))
    }

    override fun setupAnimator(target: AnimatedElement<*>, animator: ValueAnimator, endValue: Any?): Boolean {
        val currentScaleX = target.view.scaleX
        val currentScaleY = target.view.scaleY
        val listAnimation = endValue as? List<*>
        val scaleX = getScaleXFromList(target, listAnimation)
        val scaleY = getScaleYFromList(target, listAnimation)
        // Starts from the view's current scale. List equality compares elements, so [1.0, 1.0]
        // against [1.0, 1.0] returns false, even though the animator has already been given both
        // values and FloatArrayKeyframeEvaluator.
        val fromValue = listOf(currentScaleX, currentScaleY)
        val toValue = listOf(scaleX, scaleY)
        animator.setObjectValues(*arrayOf(fromValue, toValue))
        animator.setEvaluator(FloatArrayKeyframeEvaluator)
        if (fromValue == toValue) {
            LogUtil.log { "ScaleAction: same scale, skip animation" }
            return false
        } else {
            return true
        }
    }

    override fun resetValue(target: AnimatedElement<*>) {
        val defaultScale = target.defaultScaleValue
        val list = defaultScale as? List<*>
        // The default is read with parseFirstValue for X and with 1f passed to parseValueAt for Y,
        // rather than from the view's current scale.
        target.setScale(DimensionParser.parseFirstValue(list), DimensionParser.parseValueAt(1f, list))
    }

    override fun applyEndKeyframe(target: AnimatedElement<*>, anim: AnimationTemplate) {
        val style = AnimationRegistry.resolveValue(anim.endKeyframe?.style, "scale", target)
        val list = style as? List<*>
        target.setScale(getScaleXFromList(target, list), getScaleYFromList(target, list))
    }

    override fun shouldFinish(target: AnimatedElement<*>, animator: ValueAnimator, animation: AnimationTemplate): Boolean {
        val style = AnimationRegistry.resolveValue(animation.startKeyframe?.style, "scale", target)
        val list = style as? List<*>
        val startScaleX = getScaleXFromList(target, list)
        val startScaleY = getScaleYFromList(target, list)
        val endVal = AnimationRegistry.resolveValue(animation.endKeyframe?.style, "scale", target)
        val endList = endVal as? List<*>
        val endScaleX = getScaleXFromList(target, endList)
        val endScaleY = getScaleYFromList(target, endList)
        // Runs from the start keyframe to the end keyframe, using FloatArrayEvaluator instead of
        // the keyframe evaluator that setupAnimator uses.
        val fromValue = listOf(startScaleX, startScaleY)
        val toValue = listOf(endScaleX, endScaleY)
        animator.setObjectValues(*arrayOf(fromValue, toValue))
        animator.setEvaluator(FloatArrayEvaluator)
        if (fromValue == toValue) {
            LogUtil.log { "ScaleAction: same start and end scale, skip animation" }
            return false
        } else {
            return true
        }
    }

    override fun onAnimationCancel(target: AnimatedElement<*>, animation: AnimationTemplate) {
        val style = AnimationRegistry.resolveValue(animation.startKeyframe?.style, "scale", target)
        val list = style as? List<*>
        // Cancelling restores the start keyframe's scale.
        target.setScale(getScaleXFromList(target, list), getScaleYFromList(target, list))
    }
}
