/*
 * Decides whether to show a shuffle guide over the on-this-day card preview, and drives its
 * ShuffleAnimationController through the page and scene lifecycle. onCreate builds the guide text
 * view and controller only when the pref count is positive and there are forward media; it then
 * schedules the first show after 2000 ms. Entering the page or resuming re-arms that delay, while
 * exiting or pausing cancels everything and resets idleCount. onStop marks the controller
 * destroyed once idleCount has reached 1, and after that the enter, exit, pause and resume
 * callbacks return early.
 */
package app.ui

import Y.AObjectS226S0100000_7
import Y.ATListenerS429S0100000_7
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.creative.model.forward.ForwardMedia
import com.ss.android.ugc.gamora.editor.lightening.canvas.forward.onthisday.OnThisDayCardPreviewScene
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AwS534S0100000_7

public final class ShuffleGuideScene(public val container: DiContainer) : BaseComponent3(), OnThisDayStateCallback, DiContainerOwner {

    public val rootScene: OnThisDayCardPreviewScene by DiInjector.inject(getDiContainer(), OnThisDayCardPreviewScene::class.java, null)

    private val onThisDayStickerStateGlobal: PanelStateHolder by DiInjector.inject(getDiContainer(), PanelStateHolder::class.java, null)

    private val forwardList: ArrayList<ForwardMedia> by DiInjector.inject(getDiContainer(), ArrayList::class.java, null)

    public var shuffleAnimator: ShuffleAnimationController? = null

    private final fun isShuffleGuideEnabled(): Boolean {
        // A missing key counts as 2, so the guide stays enabled until the stored count drops to 0
        // or below.
        return SharedPrefsHolder.getPrefs().getInt("shuffle_guide_count", 2) > 0
    }

    public override fun onPageEntered() {
        val controller: ShuffleAnimationController = this.shuffleAnimator ?: return
        if (controller.isDestroyed) {
            return
        }
        controller.isPaused = false
        // Pending callbacks are cleared first, so only one showRunnable is queued and the 2000 ms
        // wait restarts from now.
        controller.handler.removeCallbacksAndMessages(null)
        ViewUtils5.postDelayed(2000L, controller.handler, controller.showRunnable)
    }

    public override fun onPageExited() {
        val controller: ShuffleAnimationController = this.shuffleAnimator ?: return
        if (controller.isDestroyed) {
            return
        }
        controller.isPaused = true
        controller.cancelAnimations()
        // With idleCount reset, a later onStop leaves the controller alive unless idleCount is
        // raised to at least 1 again.
        controller.idleCount = 0
    }

    public override fun getApiComponent(): OnThisDayStateCallback {
        return this
    }

    public override fun getDiContainer(): DiContainer {
        return container
    }

    public override fun onCreate() {
        super.onCreate()
        if (isShuffleGuideEnabled() && !forwardList.isEmpty()) {
            val guideView: PanelStateHolderView? = rootScene.mView.findViewById(R.id.t3v)
            // Without the guide host view no controller is created. shuffleAnimator then stays
            // null, so every lifecycle callback returns early.
            if (guideView == null) {
                return
            }
            Logger6.logWithTag(CopyrightLogTag.TAG, "need show shuffle guide")
            val view: TuxTextView = TuxTextView(rootScene.requireSceneContext(), null, 6, 0)
            view.setTuxFont(42)
            // 17 is Gravity.CENTER; the line spacing adds 3 dp of extra space to each line.
            view.setGravity(17)
            view.setText(rootScene.getString(R.string.lz3))
            view.setTextColorRes(R.attr.yv)
            view.setLineSpacing(DpConverter.dpToPxFromInt(3).toFloat(), 0.0f)
            val controller: ShuffleAnimationController = ShuffleAnimationController(guideView, AwS534S0100000_7(this, 438), view, this)
            // The guard marks the controller as started, installs the touch interceptor on the
            // guide view and queues the first show.
            if (!controller.isStarted) {
                controller.isStarted = true
                controller.guideView.setInterceptTouchListener(ATListenerS429S0100000_7(controller, 4))
                ViewUtils5.postDelayed(2000L, controller.handler, controller.showRunnable)
            }
            controller.visibilityLiveData.observe(this, ShuffleGuideObserver2.INSTANCE)
            this.shuffleAnimator = controller
            onThisDayStickerStateGlobal.stateEvent.observe(rootScene, AObjectS226S0100000_7(this, 41))
        }
    }

    public override fun onPause() {
        super.onPause()
        val controller: ShuffleAnimationController = this.shuffleAnimator ?: return
        if (controller.isDestroyed) {
            return
        }
        controller.isPaused = true
        controller.cancelAnimations()
        controller.idleCount = 0
    }

    public override fun onResume() {
        super.onResume()
        val controller: ShuffleAnimationController = this.shuffleAnimator ?: return
        if (controller.isDestroyed) {
            return
        }
        controller.isPaused = false
        controller.handler.removeCallbacksAndMessages(null)
        ViewUtils5.postDelayed(2000L, controller.handler, controller.showRunnable)
    }

    public override fun onStop() {
        super.onStop()
        val controller: ShuffleAnimationController = this.shuffleAnimator ?: return
        // Unlike the other callbacks, this one does not check isDestroyed. Once idleCount is at
        // least 1, it marks the controller destroyed so later enter or resume calls do nothing.
        if (controller.idleCount >= 1) {
            controller.isDestroyed = true
            controller.cancelAnimations()
        }
    }
}
