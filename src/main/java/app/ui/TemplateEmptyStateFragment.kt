/*
 * Inflates a scene with two buttons, a title and a subtitle, plus either an icon or a placeholder
 * image. The mode picks the background, which artwork is visible and both texts. Each button gets
 * a listener built from this scene, and the two constructor callbacks are kept as properties.
 */
package app.ui

import Y.ACListenerS139S0100000_21
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.bytedance.tux.icon.TuxIconView
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AwS267S0300000_21

// Scene with a primary and a secondary button; its artwork and texts depend on mode
class TemplateEmptyStateFragment(
    val mode: Int,
    val onPrimaryClick: AwS267S0300000_21,
    val onSecondaryClick: Function0<Unit>
) : SceneHost6() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): ViewGroup {
        val view = ViewHelper.inflate(inflater, R.layout.d7y, container, false) as ViewGroup
        // The root gets a listener that does nothing, so a click on an empty part of the scene
        // triggers no action.
        ViewHelper.setClickListener(view, NoOpClickListener50)
        val btnPrimary = view.findViewById<ActionButton>(R.id.flr)
        val btnSecondary = view.findViewById<ActionButton>(R.id.flq)
        // Each listener gets this scene, and the two differ only by the number passed with it.
        ViewHelper.setButtonClickListener(btnPrimary, ACListenerS139S0100000_21(this, 56))
        ViewHelper.setButtonClickListener(btnSecondary, ACListenerS139S0100000_21(this, 57))
        val tuxIcon = view.findViewById<TuxIconView>(R.id.pt3)
        val ivPlaceholder = view.findViewById<ImageView>(R.id.fls)
        val container2 = view.findViewById<View>(R.id.flt)
        val tvTitle = view.findViewById<TextView>(R.id.flv)
        val tvSub = view.findViewById<TextView>(R.id.flu)
        // A mode other than 0 or 1 matches no branch and leaves the layout's own background,
        // visibility and texts unchanged.
        when (mode) {
            0 -> {
                // No background; the image is shown instead of the icon
                container2.background = null
                // 8 and 0 are View.GONE and View.VISIBLE, so only the image shows in this mode.
                ViewHelper.setVisibility(tuxIcon, 8)
                // applyVisibility takes the value first and the view second, the reverse of
                // setVisibility.
                ViewHelper.applyVisibility(0, ivPlaceholder)
                tvTitle.setText(R.string.gam)
                tvSub.setText(R.string.gal)
            }
            1 -> {
                // Background drawable; the icon is shown instead of the image
                container2.setBackgroundResource(R.drawable.a6a)
                ViewHelper.setVisibility(tuxIcon, 0)
                // The mirror of mode 0: the icon is made visible and the image is removed from
                // layout.
                ViewHelper.applyVisibility(8, ivPlaceholder)
                tvTitle.setText(R.string.mnh)
                tvSub.setText(R.string.mnj)
            }
        }
        return view
    }
}
