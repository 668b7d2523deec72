/*
 * FrameLayout that inflates its own icon layout and switches between an active and an inactive
 * icon by scale. setSelected snaps both scales. animateIconSwap animates toward the opposite of
 * the current selection. The FromXml properties return a held icon view or look it up by id and
 * keep it. Their setters replace the held view.
 */
package app.ui

import app.callbacks.ViewAnimationUpdateListener
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import com.bytedance.tux.drawable.TuxIconDrawable
import com.bytedance.tux.icon.TuxIconView
import com.ss.android.ugc.tiktok.lite.R

class SwitchableIconView : FrameLayout {
    var universalLikeActiveView: TuxIconView? = null
    var universalLikeInactiveView: TuxIconView? = null
    /**
     * Resolved on first use. These depend on the inflation in the constructor having added the
     * icons.
     */
    private val activeIcon: TuxIconView by lazy {
        findViewById(R.id.zwc) as TuxIconView

    }
    private val inactiveIcon: TuxIconView by lazy {
        findViewById(R.id.zwd) as TuxIconView
    }

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context, attrs, 0
    ) {
        // When ProviderAuthoritiesConflictException.value is true, no layout is inflated, and the
        // id lookups in this class then find no icons.
        if (!ProviderAuthoritiesConflictException.value) {
            LayoutInflater.from(context).inflate(R.layout.c76, this)
        }
    }

    var universalLikeIconInactiveFromXml: TuxIconView
        get() {
            // A held view wins. Otherwise the id lookup runs and its result is stored, so later
            // reads skip the search until it is set to null.
            return universalLikeInactiveView ?: findViewById<TuxIconView>(R.id.zwd).apply {
                universalLikeInactiveView = this
            }
        }
        set(value) {
            universalLikeInactiveView = value
        }

    var universalLikeIconActiveFromXml: TuxIconView
        get() {
            return universalLikeActiveView
                ?: findViewById<TuxIconView>(R.id.zwc).apply {
                    universalLikeActiveView = this
                }
        }
        set(value) {
            universalLikeActiveView = value
        }

    fun animateIconSwap() {
        // Chosen from the state before a toggle: the icon that will show after selection flips is
        // the one that enters. Starting scales are not reset here, so they come from the last
        // setSelected or animation.
        val enteringIcon = if (!isSelected) {
            activeIcon
        } else {
            inactiveIcon
        }
        val leavingIcon = if (!isSelected) {
            inactiveIcon
        } else {
            activeIcon
        }
        val enterAnimator = ObjectAnimator.ofFloat(0F, 1F).apply {
            interpolator = DecelerateInterpolator(1.5F)
            duration = 200L
            // The animator has no target property. The listener is the only path from its values
            // to the icon.
            addUpdateListener(ViewAnimationUpdateListener(enteringIcon, this@SwitchableIconView, 4))
        }
        val leaveAnimator = ObjectAnimator.ofFloat(1F, 0F).apply {
            interpolator = DecelerateInterpolator(1.5F)
            duration = 200L
            addUpdateListener(ViewAnimationUpdateListener(leavingIcon, this@SwitchableIconView, 5))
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

    companion object {
        /**
         * Companion fields are shared by every instance of this view in the process.
         */
        var cachedActiveDrawable: TuxIconDrawable? = null
        var cachedInactiveDrawable: TuxIconDrawable? = null
        var cachedActiveFlag: Boolean? = null
        var cachedInactiveFlag: Boolean? = null
    }
}
