/*
 * Shows a send status as an inflated row whose first child is a text view, switching by setStatus
 * between a spinning icon with text, an error icon with text, or hidden. Taps anywhere on the row
 * go to onNotSentClickCallback through a tracking listener, with an optional ClickListenerWrapper
 * inside it. The spinner drawable is kept so that later statuses can stop it.
 */
package app.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.ss.android.ugc.tiktok.lite.R
import app.ui.click3.TrackingClickListener
import wrapper.ClickListenerWrapper

class SendStatusView(context: Context, attrs: AttributeSet?): LinearLayout(context, attrs, 0) {

    /**
     * Resolved on first use, after init has inflated the layout; the cast fails if child 0 is not
     * an AuthorTextView2.
     */
    private val textView: AuthorTextView2 by lazy { getChildAt(0) as AuthorTextView2 }
    var onNotSentClickCallback: ((View) -> Unit)? = null
    private var status = -1
    var rotateAnimationDrawable: RotatingIconDrawable? = null
    init {
        ViewProxy.inflate(ViewProxy.from(context), R.layout.ahc, this, true)
        // Fires for every status, not only the error state; when the callback is null, the tap
        // does nothing.
        val listener = View.OnClickListener {
            onNotSentClickCallback?.invoke(it)
        }
        val wrappedListener: View.OnClickListener =
            if (ClickWrapConfig.enabled) ClickListenerWrapper(listener) else listener
        val trackingListener = TrackingClickListener(wrappedListener)
        if (OfflineMode.instance.isOffline()) {
            ViewListenerInjector.instance.injectViewListener(this)
        }
        this.setOnClickListener(trackingListener)
    }

    /**
     * Codes: 1 shows the spinner with text, 3 shows the error icon with text, and 2 or any other
     * value hides the row and stops the spinner.
     */
    fun setStatus(status: Int) {
        show()
        // Opacity is reset to full on every call, before the status is applied.
        alpha = 1f

        val context = context

        when (status) {
            1 -> {
                visible()
                // Each status 1 creates a new spinner and replaces the stored reference, so only
                // the latest spinner can be stopped later.
                textView.setCompoundDrawablesRelativeWithIntrinsicBounds(RotatingIconDrawable(context, R.raw.icon_spinner_thin).apply {
                    spinnerSize = RoundUtils.roundToInt(DimenUtils.dp2Px(14))
                    spreadByLayerSize = RoundUtils.roundToInt(DimenUtils.dp2Px(14))
                    setColor(R.attr.a0u, context)
                    rotateAnimationDrawable = this
                    startSpin()
                }, null, null, null)
                textView.setTextColorRes(R.attr.a0u)
                textView.setText(R.string.sw0)
            }
            2 -> {
                invisible()
                rotateAnimationDrawable?.stopSpin()
            }
            3 -> {
                visible()
                // The icon and the text use one shared color attribute; the stored spinner is
                // stopped after the icon is replaced.
                textView.setStartIcon(IconSpec().apply {
                    iconRes = R.raw.icon_exclamation_mark_circle
                    tintColorAttr = R.attr.z2
                    iconWidth = RoundUtils.roundToInt(DimenUtils.dp2Px(14))
                    iconHeight = RoundUtils.roundToInt(DimenUtils.dp2Px(14))
                })
                textView.setTextColorRes(R.attr.z2)
                textView.setText(R.string.svp)
                rotateAnimationDrawable?.stopSpin()
            }
            else -> {
                invisible()
                rotateAnimationDrawable?.stopSpin()
            }
        }

        // Recorded after the view is updated; the initial -1 means setStatus has not yet run.
        this.status = status
    }
}
