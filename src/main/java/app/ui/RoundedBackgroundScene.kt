/*
 * A default-size scene for AigcResultPanel; after the base class creates the root view, it gets a
 * rounded-top background and a fixed touch listener.
 */
package app.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.ss.android.ugc.tiktok.lite.R

class RoundedBackgroundScene : BaseTransitionScene<AigcResultPanel, Unit>() {
    override fun getStateCallback(): Function1<ComponentRegistry4, Unit> = { it.attach(this) }

    override fun getServiceCallback(): Function1<ServiceRegistry14, Unit> = { it.attach(this) }

    override fun getPanelSize() = PanelSize.DEFAULT

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ViewGroup {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        // The colour comes from theme attribute R.attr.a0l, and both top corners use 12 converted
        // by resToPx.
        view.background = GradientDrawableBuilder().apply {
            color = R.attr.a0l
            topLeftRadius = 12.resToPx
            topRightRadius = 12.resToPx
        }.build(view.context)
        // Installed on the root view itself, not on its children.
        view.setOnTouchListener(ConsumeTouchListener12)
        return view
    }
}
