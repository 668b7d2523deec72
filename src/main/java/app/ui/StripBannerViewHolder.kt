/*
 * Inflates a bottom strip banner from a ViewStub in the constructor and drives it from
 * BaseStripBannerController callbacks. init binds the child views and makes the message click
 * switch to the strip tab. When showBottomStripEntrance is set, init also maps stripMode to
 * bannerStyle and padding, then either opens the strip tab or marks the state restored. The
 * remaining overrides only touch the bound views. rotationAnimator is the one value carried
 * between onBannerShown calls.
 */
package app.ui

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.View
import android.view.ViewStub
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.tiktok.lite.R

internal class StripBannerViewHolder(
    config: MusicPanelConfig2,
    presenter: MusicPanelPresenter4,
    private val rootView: View,
    private val anchorView: View,
    private val onHidden: () -> Unit,
) : BaseStripBannerController(config, presenter) {

    private var rotationAnimator: ValueAnimator? = null
    private var bannerView: View? = null
    private var messageView: TuxTextView? = null
    private var progressView: View? = null
    private var iconView: View? = null
    private var progressText: TuxTextView? = null

    init {
        // A ViewStub can be inflated only once, so construction requires vs_bottom_strip_banner to
        // still be an uninflated stub in rootView.
        bannerView = rootView.findViewById<ViewStub>(R.id.vs_bottom_strip_banner).inflate()
        messageView = bannerView?.findViewById(R.id.zdg)
        progressView = bannerView?.findViewById(R.id.rio)
        iconView = bannerView?.findViewById(R.id.v7w)
        progressText = bannerView?.findViewById(R.id.rii)
        messageView?.let {
            UiHelpers.setClickListener(View.OnClickListener { host.uiState.onTabChanged(stripTabKey()) }, it)
        }
        initObservers()
        if (config.cacheConfig.showBottomStripEntrance) {
            // 根据入口样式更新状态与内边距
            if (config.cacheConfig.stripMode == 1) {
                getState().update({ it.copy(bannerStyle = 1) }, true)
                messageView?.setPaddingRelative(
                    padTop = 12.dp.px(),
                    padBottom = 4.dp.px()
                )
            }
            if (config.cacheConfig.stripMode == 2) {
                getState().update({ it.copy(bannerStyle = 2) }, true)
                messageView?.setPaddingRelative(
                    padTop = 12.dp.px(),
                    padBottom = 4.dp.px()
                )
            }
            if (config.cacheConfig.stripMode == 3) {
                getState().update({ it.copy(bannerStyle = 3) }, true)
                messageView?.setPaddingRelative(
                    padTop = 8.dp.px(),
                    padBottom = 8.dp.px()
                )
            }
            // When restore is off, the strip tab opens at once. When it is on, the state is marked
            // restored and uiState is reset.
            if (!presenter.getPanelState().restoreEnabled) {
                config.uiState.onTabChanged(stripTabKey())
            } else {
                getState().update({ it.copy(isRestored = true) }, true)
                config.uiState.reset()
            }
        }
    }

    override fun release() {
    }

    /**
     * Only a false confirmation hides the banner; true does nothing here.
     */
    override fun onConfirmed(confirmed: Boolean) {
        if (!confirmed) {
            onHidden.invoke()
        }
    }

    override fun updateProgress(percent: Int) {
        progressText?.setText("$percent%")
        // The message is rewritten only in mode 3 while stripping. The literal %1$s placeholder in
        // ycu is replaced, so 42 inserts "42".
        if (getState().state.strippingStatus.status == LoadState75.STRIPPING && host.cacheConfig.stripMode == 3) {
            messageView?.setText(host.context.getString(R.string.ycu).replace("%1\$s", percent.toString()))
        }
    }

    override fun onBannerShown(shown: Boolean) {
        if (shown) {
            // Showing is posted to the view's queue, and progressView is re-read when the task
            // runs.
            progressView?.let { HandlerHook.viewPost(it, Runnable { progressView?.show() }) }
            // The previous animator is cancelled first so repeated shown=true calls do not stack
            // spins. repeatCount -1 turns once per 1000ms until cancelled.
            rotationAnimator?.cancel()
            // 图标持续旋转，表示处理中
            val animator = ObjectAnimator.ofFloat(iconView, "rotation", 0.0f, 360.0f)
            animator.duration = 1000L
            animator.repeatCount = -1
            UiHelpers.startAnimator(animator)
            rotationAnimator = animator
        } else {
            progressView?.hide()
            // Cancelling leaves the icon at its current angle instead of resetting it to 0.
            rotationAnimator?.cancel()
        }
    }

    override fun setBannerVisible(visible: Boolean) {
        if (visible) {
            bannerView?.show()
            // The ldk background is rebuilt on every show with cornerRadius 0.
            bannerView?.findViewById<View>(R.id.ldk)?.setBackground(
                ToolbarStyleConfig().apply {
                    cornerRadius = 0
                }.buildStyle(host.context)
            )
        } else {
            bannerView?.hide()
        }
    }

    override fun setCheckBoxEnabled(enabled: Boolean) {
        // The checkbox state maps to message clickability, which gates the tab-switch click set in
        // init.
        messageView?.setClickable(enabled)
    }

    override fun setTitle(title: CharSequence) {
        messageView?.text = title
    }
}
