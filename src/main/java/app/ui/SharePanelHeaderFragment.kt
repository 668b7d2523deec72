/*
 * Sets up the share panel's header view. The closeButton icon gets a fixed touch size and a click
 * handler, the title text is chosen from a lazily read flag, a second view gets a click handler,
 * and a keyboard monitor is attached to a third view. Every view lookup is null-checked, so a
 * layout without one of these ids skips only that step.
 */
package app.ui

import listeners.ViewClickListener
import app.ui.click.ViewClickHandler
import android.os.Bundle
import android.view.View
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.utils.KeyBoardMonitor
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AwS541S0100000_14

class SharePanelHeaderFragment(w9a: SharePanelParams2) : ShareBaseFragment(w9a) {
    var closeButton: TuxIconView? = null
    var titleView: TuxTextView? = null
    val useCustomTitle: DeferredValue2<Boolean> = LazyFactory2.create(AwS541S0100000_14(this, 2063))

    override fun onViewCreated(view: View?, bundle: Bundle?) {
        rootView = view
        val iconView = view?.findViewById<TuxIconView>(R.id.o04)
        closeButton = iconView
        if (iconView != null) {
            // The icon has 10dp of padding on each side inside a 44dp square, which leaves exactly
            // the 24dp set for the icon below (10 + 24 + 10 = 44).
            val pixel = DimensionUtils2.toPixelSize(DpConverter2.dpToPx(10))
            iconView.setPadding(pixel, pixel, pixel, pixel)
            ViewHelper3.setViewSize(DimensionUtils2.toPixelSize(DpConverter2.dpToPx(44)), DimensionUtils2.toPixelSize(DpConverter2.dpToPx(44)), iconView)
            iconView.setIconWidth(DimensionUtils2.toPixelSize(DpConverter2.dpToPx(24)))
            iconView.setIconHeight(DimensionUtils2.toPixelSize(DpConverter2.dpToPx(24)))
            RtlUtils4.updatePadding(iconView, null, null, DimensionUtils2.toPixelSize(DpConverter2.dpToPx(4)), null, false, 27)
        }
        val view2: TuxIconView? = closeButton
        if (view2 != null) {
            // The handler is given this fragment, so its click work can reach the fragment's
            // state.
            ViewUtils5.bindClick(view2, ViewClickListener(this, 89))
        }
        val iconView2 = closeButton
        if (iconView2 != null) {
            iconView2.setContentDescription(context?.getString(R.string.azw))
        }
        titleView = view?.findViewById(R.id.title)
        // useCustomTitle is lazy, so its value is computed on first read and then kept. When it is
        // false, a fixed string resource is shown; when it is true, the batch holder's title is
        // shown.
        if (!useCustomTitle.value) {
            val view3 = titleView
            if (view3 != null) {
                AppStringLoader.setText(view3, R.string.h7r)
            }
        } else {
            val tuxTextView = titleView
            if (tuxTextView != null) {
                val vyc = sharePanelParams.batchContactHolder
                // If there is no batch holder, null is passed, and a TextView shows empty text for
                // null.
                tuxTextView.setText(vyc?.panelTitle)
            }
        }
        val view4 = view?.findViewById<View>(R.id.n_d)
        if (view4 != null) {
            ViewUtils5.setClickListener(ViewClickHandler(this, 21), view4)
        }
        val view5 = view?.findViewById<View>(R.id.xos)
        if (view5 != null) {
            // A fresh flag is created each time the view is created, and only this callback shares
            // it, so no state carries over between views.
            val activeFlag = BooleanHolder()
            val wgn = SearchPanelActiveCallback(activeFlag, this)
            val obj = KeyBoardMonitor(fragment)
            obj.attach(view5, wgn)
        }
    }
}
