/*
 * Provides a share-panel item that shows a row of playback-speed choices. createView builds the
 * row once and caches it in panelLayout, and prepareView rebuilds its text views so they share the
 * width equally. bindSpeedViews marks the view matching the item's current speed and wires click
 * listeners, relying on speedViews being in the same order as speedValues. onItemClick only
 * reports when no panel exists; otherwise it applies currentSpeed, logs events, sets the speed and
 * shows a toast.
 */
package app.ui

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.share.base.model.BaseSharePackage
import com.ss.android.ugc.aweme.sharer.model.SharePackage
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.functions.Function0

class SpeedPanel(val config: CombinedItemPairQu) : SharePanelItem, ViewCreator2 {

    /**
     * Order matters: views, selection checks and the index given to click listeners all pair with
     * this list by position.
     */
    val speedValues = LazyFactory2.create {
        listOf(0.5f, 1.0f, 1.5f, 2.0f, 3.0f)
    }

    /**
     * Non-null means createView returns it as is; onItemClick also branches on it, and formatSpeed
     * reads its layout direction.
     */
    var panelLayout: LinearLayout? = null
    val speedViews = mutableListOf<TuxTextView>()
    /**
     * The speed onItemClick applies; starts at normal speed.
     */
    var currentSpeed: Float = 1.0f

    /**
     * Looked up once on first access; when null, the title getters fall back to config.
     */
    val sheetInfo: ChipClusterController? by LazyFactory2.create {
        getSheetActionInfo(5)
    }

    override fun getAltTitleRes(): Int {
        return (sheetInfo?.altTitleRes) ?: config.base.titleRes
    }

    override fun isEnabledForShare(): Boolean = false
    override fun getShareTarget(): ShareChannelType2 = ShareChannelType2.LongPress
    override fun getDefaultPosition(): Int = 0
    /**
     * enable() returns true here, so this yields 0.
     */
    override fun getLabelRes(): Int = if (!enable()) 1 else 0
    override fun getPriority(): Int = 100
    override fun getAlpha(): Float = -1.0f
    override fun isVisible(): Boolean = true
    override fun getKey(): String = ""
    override fun getPlatform(): ItemStyle2 = ItemStyle2.NORMAL
    override fun isRecommended(): Boolean = false
    override fun getTitleRes(): Int = (sheetInfo?.icon) ?: config.base.titleRes
    override fun getSortWeight(): Int = config.base.sortWeight
    override fun isSelected(): Boolean = false
    override fun isHidden(): Boolean = false
    override fun key(): String = config.base.key ?: ""
    override fun bindIcon(view: ImageView, container: View, iconRes: Int) {}
    override fun bindLabel(view: TextView) = ShareActions.bindLabel(this, view)
    override fun onItemPreview(view: View, bsp: BaseSharePackage) = ShareActions.previewItem(this, view, bsp)
    override fun handleShareClickItem(view: View, bsp: BaseSharePackage) = ShareActions.handleShareClick(this, view, bsp)

    override fun onShareCancel(context: Context, bsp: BaseSharePackage) {
        ShareActions.cancelShare(context, bsp, this)
    }

    override fun onShareDispatch(context: Context, bsp: BaseSharePackage) {}
    override fun onShareStart(context: Context, bsp: BaseSharePackage) {}
    override fun enable(): Boolean = true
    override fun compareWith(other: Orientation4): Int = ShareActions.compareDisplay(other)
    override fun label(): String = ""
    override fun onReset() {}
    override fun release() {}

    override fun createView(container: ViewGroup?, context: Context, state: ShareStateHolder?): View? {
        // Without state this returns whatever is cached, possibly null; a second call returns the
        // same layout without adding it to a container again.
        if (state == null || panelLayout != null) return panelLayout

        val layout = LinearLayout(context).apply {
            background = GradientDrawableBuilder().apply {
                strokeWidth = 8.dpToPx()
                strokeColorAttr = R.attr.zc
            }.build(context)
            orientation = LinearLayout.HORIZONTAL
            val padding = 2.dpToPx().toPixelSize()
            setPadding(padding, padding, padding, padding)
        }
        panelLayout = layout

        // Create speed views
        val typeface = TypefaceFactory2.create(weight = 600, textSize = 14f, letterSpacing = 0f, flags = 90)
        speedValues.value.forEach { speed ->
            val speedText = formatSpeed(speed)
            val textView = TuxTextView(context).apply {
                this.typeface = typeface
                text = speedText
                gravity = Gravity.CENTER
            }
            speedViews.add(textView)
            // Each choice gets a fixed 48 by 32 dp cell here; prepareView later swaps these for
            // weighted cells.
            panelLayout?.addView(textView, LinearLayout.LayoutParams(48.dpToPx().toPixelSize(), 32.dpToPx().toPixelSize()))
        }

        // -2 is WRAP_CONTENT in both directions.
        container?.addView(panelLayout, FrameLayout.LayoutParams(-2, -2))
        return panelLayout
    }

    override fun bindSpeedViews(position: Int, listener: ItemActionListener2, callback: Function0<*>) {
        speedViews.forEachIndexed { index, view ->
            val speed = (ListProtector.get(speedValues.value, index) as Number).toFloat()
            val config = this.config.shareItem
            // Only these two share-item kinds carry an item context; for any other the aweme is
            // null.
            val itemContext = when (config) {
                is PercentAction -> config.itemContext
                is ImageShareContent -> config.itemContext
                else -> null
            }
            val aweme = itemContext?.aweme
            // Exact float comparison: with a current speed of 1.5 only the third view is selected.
            setSpeedViewSelected(view, speed == PlaybackSpeedManager.currentSpeedFor(aweme))
            ViewUtils5.setOnClickListener(view, OptionSelectClickListener(callback, this, index, position, listener))
        }
    }

    override fun prepareView(context: Context, group: ViewGroup) {
        val layoutParams = group.layoutParams
        layoutParams?.run {
            // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the group spans the width.
            width = -1
            height = -2
        }
        ViewUtils5.applyLayoutParams(layoutParams, group)
        
        panelLayout?.let { ViewUtils5.setLayoutParams(it, FrameLayout.LayoutParams(-1, -2)) }
        
        panelLayout?.setPaddingRtl(16.dpToPx().toPixelSize(), 10.dpToPx().toPixelSize(), 16.dpToPx().toPixelSize(), 12.dpToPx().toPixelSize())
        panelLayout?.let { ViewUtils5.disableClipping(it) }
        
        // Both are cleared together so speedViews stays aligned with the layout's children; if
        // panelLayout is null, views are still collected but never added.
        speedViews.clear()
        panelLayout?.removeAllViews()
        val typeface = TypefaceFactory2.create(weight = 600, textSize = 14f, letterSpacing = 0f, flags = 90)
        speedValues.value.forEach { speed ->
            val speedText = formatSpeed(speed)
            val textView = TuxTextView(context).apply {
                this.typeface = typeface
                gravity = Gravity.CENTER
                text = speedText
            }
            speedViews.add(textView)
            // Zero width with weight 1 makes the five choices split the row equally.
            panelLayout?.addView(textView, LinearLayout.LayoutParams(0.dpToPx().toPixelSize(), 32.dpToPx().toPixelSize(), 1f))
        }
    }

    override fun onItemClick(v: View, bsp: BaseSharePackage) {
        // Without a built panel the click is only reported, and no speed is changed.
        if (panelLayout == null) {
            val config = config.shareItem
            when (config) {
                is PercentAction -> {
                    val itemContext = config.itemContext
                    val sharePackage = itemContext.sharePackage
                    reportSpeedClick(itemContext.aweme, sharePackage)
                }
                is ImageShareContent -> {
                    val itemContext = config.itemContext
                    val sharePackage = itemContext.sharePackage
                    reportSpeedClick(itemContext.aweme, sharePackage)
                }
                else -> {}
            }
            return
        }

        val selectedSpeed = currentSpeed
        val itemContext = config.shareItem
        when (itemContext) {
            is PercentAction -> {
                handleSpeedSelection(selectedSpeed, itemContext.itemContext)
            }
            is ImageShareContent -> {
                handleSpeedSelection(selectedSpeed, itemContext.itemContext)
            }
            else -> {}
        }
    }

    private fun handleSpeedSelection(selectedSpeed: Float, itemContext: LongPressPanel?) {
        itemContext?.let { ctx ->
            val enterFrom = ctx.sharePackage.extras.getString("enter_from", "")
            val panelSource = ctx.sharePackage.extras.getString("panel_source", "")
            // Any panel source other than "long_press", including a missing one, counts as the
            // share-button scene.
            val scene = if (panelSource == "long_press") "long_press" else "click_share_button"
            
            AdEventReporter.logSecondaryEvent(ctx.aweme, enterFrom, scene)
            
            val reporter = AdEventReporter
            val aweme = ctx.aweme
            reporter.reportSpeedChange(selectedSpeed, aweme, null, enterFrom, scene, HashMap())
            
            PlaybackSpeedManager.setSpeed(enterFrom, ctx.aweme, selectedSpeed, scene)
            
            ctx.context?.let { context ->
                val message = when {
                    // Normal speed uses its own message; other speeds insert a speed string into
                    // the n1h template: 0.5 gives n1j, 1.5 gives n1k, 3.0 gives n1l only with the
                    // flag on, and everything else, such as 2.0, gives n1i.
                    selectedSpeed == 1.0f -> context.resources.getString(R.string.n1g)
                    else -> {
                        val speedText = when {
                            selectedSpeed == 0.5f -> context.resources.getString(R.string.n1j)
                            selectedSpeed == 1.5f -> context.resources.getString(R.string.n1k)
                            ExperimentFlag8.isEnabled() && selectedSpeed == 3.0f -> context.resources.getString(R.string.n1l)
                            else -> context.resources.getString(R.string.n1i)
                        }
                        ViewUtils5.format(context.resources.getString(R.string.n1h), speedText)
                    }
                }
                
                // The toast is shown only when a host activity can be found for the context.
                val activity = TuxDialogHelper.findHostActivity(context)
                activity?.let {
                    val toast = ToastBuilder6(activity)
                    toast.setMessage(message)
                    toast.show()
                }
            }
            
            if (ExperimentFlag8.isEnabled()) {
                reporter.lastSource = scene
            }
        }
    }

    /**
     * The speed is written with Float formatting, so 1.5 gives "1.5×" left-to-right and "×1.5"
     * right-to-left; with no panel yet the left-to-right form is used.
     */
    fun formatSpeed(speed: Float): String {
        val view: View? = panelLayout
        // In right-to-left layouts the multiplication sign goes before the value
        return if (view != null && view.layoutDirection == 1) {
            StringBuilderPool.release(StringBuilderPool.acquire().append('×').append(speed))
        } else {
            StringBuilderPool.release(StringBuilderPool.acquire().append(speed).append('×'))
        }
    }

    companion object {
        @JvmStatic
        fun setSpeedViewSelected(view: TuxTextView, selected: Boolean) {
            // Selected views get a 4 dp stroke; unselected ones a plain background with color 0,
            // and the text color attribute switches with the state.
            view.background = GradientDrawableBuilder().apply {
                if (selected) {
                    strokeWidth = 4.dpToPx()
                    strokeColorAttr = R.attr.oi
                } else {
                    defaultColor = 0
                }
            }.build(view.context)
            
            view.setTextColorRes(if (selected) R.attr.a0r else R.attr.a0u)
        }

        @JvmStatic
        fun reportSpeedClick(aweme: Aweme?, sp: SharePackage) {
            // Uses the same scene rule as handleSpeedSelection, then posts a SpeedEvent with the
            // entry point and scene.
            val enterFrom = sp.extras.getString("enter_from", "")
            val panelSource = sp.extras.getString("panel_source", "")
            val source = if (panelSource == "long_press") "long_press" else "click_share_button"
            
            AdEventReporter.logSecondaryEvent(aweme, enterFrom, source)
            EventBus2.post(SpeedEvent(enterFrom, source))
        }
    }
}
