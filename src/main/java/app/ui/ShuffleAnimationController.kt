/*
 * Holds the state of a floating guide text view and its show, hide and shake animators.
 * ShuffleGuideScene drives it by setting isPaused, idleCount and isDestroyed and by posting the
 * runnables on the main-looper handler. A lifecycle observer added at construction calls
 * cancelAnimations on ON_DESTROY, so nothing keeps running after the owner is destroyed.
 */
package app.ui

import Y.ARunnableS92S0100000_7
import android.animation.Animator
import android.animation.ValueAnimator
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.bytedance.bpea.transmit.delegate.BPEAHandler
import com.bytedance.tux.input.TuxTextView
import kotlin.jvm.functions.Function0

public final class ShuffleAnimationController(
    public val guideView: PanelStateHolderView,
    public val container: Function0<FrameLayout>,
    view: TuxTextView,
    public val owner: LifecycleOwner
) {

    public val view: View = view

    public var shakeAnimator: ValueAnimator? = null

    public var enterAnimator: Animator? = null

    public var exitAnimator: Animator? = null

    public var containerView: FrameLayout? = null

    public var isStarted: Boolean = false

    public var isDestroyed: Boolean = false

    public var idleCount: Int = 0

    public var isPaused: Boolean = false

    /**
     * Every delayed step goes through this one handler, so cancelAnimations can drop them all at
     * once.
     */
    public val handler: Handler = BPEAHandler(Looper.getMainLooper())

    public val visibilityLiveData: MutableLiveData<Boolean> = MutableLiveData(false)

    public val showRunnable: Runnable = ARunnableS92S0100000_7(this, 59)

    public val hideRunnable: Runnable = ARunnableS92S0100000_7(this, 58)

    public val timeoutRunnable: Runnable = ARunnableS92S0100000_7(this, 60)

    init {
        owner.getLifecycle().addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    cancelAnimations()
                }
            }
        })
    }

    /**
     * Stops all three animators and clears every queued runnable, since a null token matches all
     * of them. It then detaches the guide view if it is a child of the container. indexOfChild
     * stays -1 when no container has been set, so the removal is skipped.
     */
    public final fun cancelAnimations() {
        val shakeAnimator: ValueAnimator? = this.shakeAnimator
        shakeAnimator?.cancel()
        val enterAnimator: Animator? = this.enterAnimator
        enterAnimator?.cancel()
        val exitAnimator: Animator? = this.exitAnimator
        exitAnimator?.cancel()
        this.handler.removeCallbacksAndMessages(null)
        var indexOfChild: Int = -1
        val frameLayout: FrameLayout? = this.containerView
        if (frameLayout != null) {
            indexOfChild = frameLayout.indexOfChild(this.view)
        }
        if (indexOfChild != -1) {
            val layout: FrameLayout? = this.containerView
            if (layout != null) {
                ViewUtils5.removeView(this.view, layout)
            }
        }
    }
}
