/*
 * FrameLayout with an active and an inactive icon child, found by id. One icon is shown at full
 * scale and the other is shrunk to zero. setSelected snaps both scales at once.
 * animateSelectionChange picks the entering icon from the current isSelected, so set the selection
 * first. It resets both starting scales, then runs two 200 ms decelerating animators, 0 to 1 for
 * the entering icon and 1 to 0 for the leaving one.
 */
package app.ui

import app.callbacks.ViewAnimationUpdateListener
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import com.bytedance.tux.drawable.TuxIconDrawable
import com.bytedance.tux.icon.TuxIconView
import com.ss.android.ugc.tiktok.lite.R

class SwitchableIconLayout(context: Context, attrs: AttributeSet?) : FrameLayout(
    context,
    attrs,
    0
) {
    /**
     * Resolved on first use, so the child must exist by then or the cast throws.
     */
    private val activeIcon: TuxIconView by lazy {
        findViewById(R.id.zwc) as TuxIconView
    }
    private val inactiveIcon: TuxIconView by lazy {
        findViewById(R.id.zwd) as TuxIconView
    }
    var inactiveFlag: Boolean? = null
    var activeDrawable: TuxIconDrawable? = null
    var inactiveDrawable: TuxIconDrawable? = null
    var activeFlag: Boolean? = null

    fun animateSelectionChange() {
        val enteringIcon = if (isSelected) {
            activeIcon
        } else {
            inactiveIcon
        }
        val leavingIcon = if (isSelected) {
            inactiveIcon
        } else {
            activeIcon
        }
        // Forces the start scales so the animation begins from hidden and shown, whatever scales
        // the icons had.
        enteringIcon.apply {
            scaleX = 0F
            scaleY = 0F
        }
        leavingIcon.apply {
            scaleX = 1F
            scaleY = 1F
        }
        val enterAnimator = ObjectAnimator.ofFloat(0F, 1F).apply {
            interpolator = DecelerateInterpolator(1.5F)
            duration = 200L
            // The animator has no target property. Its values reach the icon only through this
            // listener.
            addUpdateListener(ViewAnimationUpdateListener(enteringIcon, this@SwitchableIconLayout, 14))
        }
        val leaveAnimator = ObjectAnimator.ofFloat(1F, 0F).apply {
            interpolator = DecelerateInterpolator(1.5F)
            duration = 200L
            addUpdateListener(ViewAnimationUpdateListener(leavingIcon, this@SwitchableIconLayout, 15))
        }
        enterAnimator.start()
        leaveAnimator.start()
    }

    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)
        if (selected) {
            activeIcon.apply {
                scaleX = 1F
                scaleY = 1F
            }
            inactiveIcon.apply {
                scaleX = 0F
                scaleY = 0F
            }
        } else {
            activeIcon.apply {
                scaleX = 0F
                scaleY = 0F
            }
            inactiveIcon.apply {
                scaleX = 1F
                scaleY = 1F
            }
        }
    }
}
