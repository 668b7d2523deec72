/*
 * Draws a disturbing-sticker warning with an exit button and a use button over an effect's
 * FrameLayout, and records whether it is showing. The one-argument onAttach resolves the activity.
 * With the popup switch on, it queues the warning through PopupManager, giving the popup callback
 * this object and the layout; with the switch off, it calls the two-argument overload right away
 * with a null state machine. That overload lays out the view, registers with the key event
 * listener and expands the panel. dismiss and the back key undo this.
 */
package app.ui

import android.view.KeyEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import app.effect.panel.EffectPanelView
import com.bytedance.poplayer.core.PopupManager
import com.bytedance.tux.icon.TuxIconView
import com.ss.android.ugc.effectmanager.effect.model.Effect
import com.ss.android.ugc.gamora.recorder.sticker.popup.RecordStickerPanelPopupScreenScene
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AwS380S0200000_21
import kotlin.math.abs
import lambdas.ClickListenerLambda
import lambdas.ClickListenerLambda2

/**
 * Inline disturbing-sticker warning that is added on top of a [FrameLayout] for [effect]. When the
 * warning popup switch is on, the warning is queued through [PopupManager] first.
 */
class StickerWarningPopupView(
    private val effect: Effect?,
    override val diContainer: DiContainer,
    private val source: Int,
    private val onShowRequested: () -> Unit,
    private val callback: (FrameLayout) -> Unit
) : EffectRenderer, KeyHandler, ApiComponentOwner {

    val stickerApi: EffectPanelView by diContainer.instance(EffectPanelView::class.java, null)
    private val activityRegistry: KeyEventListener by diContainer.instance(KeyEventListener::class.java, null)
    private var container: FrameLayout? = null
    private var view: View? = null
    override var isShowing: Boolean = false
        private set
    private var ad: PopupStateMachine? = null

    /**
     * Shows the warning for [effectView]. With the popup switch on, the warning is queued through
     * [PopupManager] (at most once every 500 ms); otherwise it is added right away.
     */
    override fun onAttach(effectView: FrameLayout?) {
        // Runs before any check, so the caller is told even when no warning follows.
        onShowRequested()
        val activity = effectView?.context?.let { StickerPreviewLandingPageHandler.findActivity(it) }
        val owner = activity as? LifecycleOwner
        // If effect or view is missing, or the context yields no activity that is also a
        // LifecycleOwner, nothing more happens.
        if (effect != null && effectView != null && activity != null && owner != null) {
            if (AppLogger2.instance.getConfig().isEnabled("disturbing_sticker_warning_popup")) {
                val now = System.currentTimeMillis()
                // This timestamp is shared with RecordStickerDisturbingPopup, so a request from
                // either class within 500 ms is dropped. For example, with a last time of 10000
                // and now at 10300, the gap is 300 and the method returns. Using abs also drops a
                // request when the clock has moved backwards.
                if (abs(now - WarningPopupThrottle.lastShownTime) < 500L) {
                    return
                }
                WarningPopupThrottle.lastShownTime = now
                PopupManager.showPopup(
                    WarningPopupThrottle(
                        RecordStickerPanelPopupScreenScene.create(activity, owner),
                        AwS380S0200000_21(this, effectView, 140)
                    ),
                    "disturbing_sticker_warning_popup",
                    PopupTriggerId("disturbing_sticker_warning_creative_trigger")
                )
                // With the switch on, this path only queues the popup and adds no view here.
                return
            }
            onAttach(effectView, null)
        }
    }

    /** Inflates the warning into [layout] and keeps [ad] so it can be dismissed later. */
    fun onAttach(layout: FrameLayout?, ad: PopupStateMachine?) {
        // If effect or layout is null, nothing changes and isShowing stays false. Otherwise ad is
        // kept so that dismiss can reach it.
        if (effect != null && layout != null) {
            this.ad = ad
            val view = ViewUtils2.inflate(
                ViewUtils2.getLayoutInflater(layout.context),
                R.layout.d7x,
                layout,
                false
            )
            ViewUtils2.addOnAttachListener(ViewAttachListener, view)
            val exitButton = view.findViewById<ActionButton2>(R.id.flr)
            val useButton = view.findViewById<ActionButton2>(R.id.flq)
            // The exit button margin is 70% of the container height plus 42 dp in pixels. For a
            // 1000 px layout that gives 700 px plus the dp part. Before layout, getHeight returns
            // 0, so only the dp part is left.
            ViewPaddingUtils.applyMargins(
                exitButton,
                null,
                (layout.getHeight().toDouble() * 0.7 + DimenUtils3.dpToPx(DpConverter.dp(42)).toDouble()).toInt(),
                null,
                null,
                false
            )
            ViewUtils2.setClickListener(exitButton, ClickListenerLambda(layout, this, 7))
            ViewUtils2.setClickListener(useButton, ClickListenerLambda2(this, 55))
            val containerHeight = layout.getHeight()
            val titleView = view.findViewById<TuxIconView>(R.id.pt3)
            val iconView = view.findViewById<ImageView>(R.id.fls)
            val bgView = view.findViewById<View>(R.id.flt)
            val titleText = view.findViewById<TextView>(R.id.flv)
            val bodyText = view.findViewById<TextView>(R.id.flu)
            // The background margin is 40% of the height minus 114 dp in pixels, so it can go
            // negative on a short container. For 1000 px it is 400 px less that amount.
            ViewPaddingUtils.applyMargins(
                bgView,
                null,
                (containerHeight.toDouble() * 0.4 - DimenUtils3.dpToPx(DpConverter.dp(114)).toDouble()).toInt(),
                null,
                null,
                false
            )
            // source 0 removes the background and uses one pair of texts. source 1 sets a drawable
            // background and uses another pair, with opposite visibility for the title icon and
            // the image. Any other value keeps the layout defaults.
            when (source) {
                0 -> {
                    bgView.setBackground(null)
                    ViewUtils2.setViewVisibility(titleView, 8)
                    ViewUtils2.setImageVisibility(0, iconView)
                    titleText.setText(R.string.gam)
                    bodyText.setText(R.string.gal)
                }
                1 -> {
                    bgView.setBackgroundResource(R.drawable.a6a)
                    ViewUtils2.setViewVisibility(titleView, 0)
                    ViewUtils2.setImageVisibility(8, iconView)
                    titleText.setText(R.string.mnh)
                    bodyText.setText(R.string.mnj)
                }
            }
            this.view = view
            layout.addView(view)
            this.container = layout
            activityRegistry.onPreviewClosed(this)
            stickerApi.setCollapsed(false)
            AppLogger2.instance.getConfig().logEvent("302")
            isShowing = true
        }
    }

    /**
     * Hides the warning. Unless [keepThrottle] is set, the popup throttle is reset so the warning
     * can be shown again at once.
     */
    override fun dismiss(keepThrottle: Boolean) {
        // With the switch on, the kept state machine is dismissed even if no view was ever added.
        if (AppLogger2.instance.getConfig().isEnabled("disturbing_sticker_warning_popup")) {
            ad?.dismiss()
            if (!keepThrottle) {
                WarningPopupThrottle.lastShownTime = 0L
            }
        }
        // Without an effect, onAttach added nothing, so there is nothing more to undo.
        if (effect == null) {
            return
        }
        val container = this.container
        container?.let { ViewUtils2.removeOnAttachListener(view, it) }
        activityRegistry.onPreviewDetached(this)
        stickerApi.setCollapsed(true)
        isShowing = false
    }

    /** Closes the warning on the back key while it is showing. */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // The key is consumed only while the warning is showing. In that case a panel config is
        // also emitted to the repository. Returning false leaves the key to other handlers.
        if (keyCode == 4 && isShowing) {
            dismiss(false)
            stickerApi.getRepository().emit(EffectPanelConfig2.create(null, null, 5))
            return true
        }
        return false
    }
}
