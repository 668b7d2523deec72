/*
 * Shows a status overlay, inflated from a layout, inside a plain FrameLayout container together
 * with a full-size tinted background. createView builds this hierarchy with the overlay gone and
 * the background transparent and invisible. bindView then looks up the icon, text and loading dots
 * in the bound view, so it relies on that hierarchy already existing. Status changes reach the
 * view through an observer on the status view model, and a listener is appended to the window view
 * model's listener list. hideControls sets three control overlay visibilities to GONE, while
 * restoreViews shows the root and overlay again, hides the dots and resets the background.
 */
package app.ui

import Y.ViewStateObserver

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.pipfeed.components.single.ControlOverlayViewModel
import com.ss.android.ugc.aweme.pipfeed.components.single.PipStatusViewViewModel
import com.ss.android.ugc.aweme.pipfeed.vm.PipFeedWindowVM
import com.ss.android.ugc.tiktok.lite.R

import kotlin.jvm.internal.AwS557S0100000_30
import kotlin.jvm.internal.AwS659S0100000_30

class StatusViewComponent : PipComponent(R.id.pxa) {

    var overlayGroup: ViewGroup? = null
    var statusIcon: TuxIconView? = null
    var statusText: TuxTextView? = null
    var loadingDots: LoadingDotsView? = null
    var backgroundView: View? = null

    val statusVmHolder = ViewModelDelegate(
        LazyFactory.create(AwS557S0100000_30(this, 1497)),
        ReflectionFactoryHolder.createKClass(PipStatusViewViewModel::class.java)
    )

    val pipFeedVmHolder = ViewModelDelegate(
        LazyFactory.create(AwS557S0100000_30(this, 1497)),
        ReflectionFactoryHolder.createKClass(PipFeedWindowVM::class.java)
    )

    val controlOverlayVmHolder = ViewModelDelegate(
        LazyFactory.create(AwS557S0100000_30(this, 1497)),
        ReflectionFactoryHolder.createKClass(ControlOverlayViewModel::class.java)
    )

    val componentTag = TagFactory.create("StatusViewComponent")

    override fun createView(context: Context): View {
        val container = FrameLayout(context)
        val inflate = ViewUtils5.getSafeInflater(context)
        val overlay = ViewUtils5.inflate(R.layout.e0r, inflate, null) as ViewGroup
        overlayGroup = overlay
        // The overlay starts GONE (8), so it takes no space; restoreViews later sets it to 0
        // (visible).
        ViewUtils5.setVisibility(8, overlay)
        container.addView(overlay)
        
        val bg = View(context)
        // A value of -1 is MATCH_PARENT, so the background fills the container in both directions.
        ViewUtils5.setLayoutParams(bg, FrameLayout.LayoutParams(-1, -1))
        
        val drawVal = ThemeAttrResolver2.resolveColor(R.attr.dr, context)
        // If the theme attribute resolves to no color, the background view gets no drawable at
        // all.
        val drawable: ColorDrawable? = if (drawVal != null) {
            ColorDrawable(drawVal)
        } else {
            null
        }
        
        bg.setBackground(drawable)
        // With alpha 0 and INVISIBLE (4), the view keeps its layout slot but draws nothing.
        ViewUtils5.setAlpha(bg, 0f)
        ViewUtils5.setViewVisibility(4, bg) // Start hidden
        
        backgroundView = bg
        container.addView(bg)

        ViewUtils5.setVisibilityAll(0, container)
        
        container.setBackground(null)
        // Not clickable, so the container itself does not take taps meant for what lies below.
        container.setClickable(false)
        
        return container
    }

    override fun bindView(view: View) {
        // These ids are looked up in the view passed in, which must hold the overlay inflated in
        // createView.
        statusIcon = view.findViewById(R.id.vem)
        statusText = view.findViewById(R.id.vep)
        loadingDots = view.findViewById(R.id.veh)

        val stateToObserve = statusVmHolder.value as PipStatusViewViewModel
        stateToObserve.statusState.observe(lifecycleOwner(), ViewStateObserver(this, view, 1))

        val pipFeedVm = pipFeedVmHolder.value as PipFeedWindowVM
        // The listeners list is cast to ArrayList so this listener can be appended, and each bind
        // adds one more entry.
        val listener = AwS659S0100000_30(this, 0)
        
        (pipFeedVm.listeners as ArrayList<Any>).add(listener)
    }

    /**
     * Only the main, top and bottom states are set; the close visibility in the control overlay
     * view model stays as it was.
     */
    fun hideControls() {
        (controlOverlayVmHolder.value as ControlOverlayViewModel).mainVisibility.value = ControlState.GONE
        (controlOverlayVmHolder.value as ControlOverlayViewModel).topVisibility.value = ControlState.GONE
        (controlOverlayVmHolder.value as ControlOverlayViewModel).bottomVisibility.value = ControlState.GONE
    }

    fun restoreViews() {
        val root = rootView
        if (root != null) {
            ViewUtils5.setViewVisibility(0, root)
        }
        val root2 = rootView
        if (root2 != null) {
            ViewUtils5.setAlpha(root2, 1.0f)
        }
        ViewUtils5.setVisibility(0, overlayGroup)
        // The dots go to GONE (8), while the background returns to INVISIBLE (4), the state
        // createView left it in.
        ViewUtils5.setVisibilityChecked(loadingDots, 8)
        ViewUtils5.setViewVisibility(4, backgroundView)
    }
}
