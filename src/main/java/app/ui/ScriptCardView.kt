/*
 * Custom view for an on-screen script card with a title, script text, a toggle icon and a gradient
 * area, inflated from a layout under a themed inflater. The owning widget fills it from messages
 * and wires its clicks. The card itself switches between expanded and collapsed, hides on request
 * or through a close menu, and reports visibility changes to its listener. Stay time is measured
 * from showStartTime: each state change first logs the time spent in the old state, then restarts
 * the clock.
 */
package app.ui

import android.annotation.SuppressLint
import android.content.Context
import android.view.ContextThemeWrapper
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.MutableLiveData
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.tiktok.lite.R

@SuppressLint("ViewConstructor")
class ScriptCardView(
    context: Context,
    val authorId: String,
    val eventParamsHelper: EventParamsHelper,
    visibilityCallback: SlotVisibilityListener
) : ConstraintLayout(context) {

    val visibilityListener: VisibilityListener = visibilityCallback

    /**
     * Current expansion state, observed by the owning widget to show or hide contentView;
     * toggleExpanded treats a null value as collapsed.
     */
    val expandedState: MutableLiveData<Boolean> = LiveDataUtils.createLiveData(true)

    /**
     * The four child views are looked up by id in init and are nullable, so every use goes through
     * a safe call.
     */
    val contentView: TuxTextView?
    val titleView: TuxTextView?
    val toggleIcon: TuxIconView?
    val gradientView: GradientEdgeTransparentView?

    var touchDownX: Float = 0f
    var touchDownY: Float = 0f
    /**
     * Filled from ViewConfiguration on the first touch-down; zero means it has not been read yet.
     */
    var touchSlop: Int = 0

    /**
     * Timestamp of the newest accepted message; messages not newer than this are dropped, and the
     * starting 0 lets the first positive one through.
     */
    var lastTimestamp: Long = 0

    /**
     * Set back to true by hide, so the next show restarts the stay timer and emits a show event
     * again.
     */
    var isFirstShow = true
    var showStartTime: Long = 0

    /**
     * Replaced with each accepted message; toggle handlers read it at click time, so they use the
     * latest parameters.
     */
    var eventParamsMap: MutableMap<String, Any?> = mutableMapOf()

    init {
        val themedContext = ContextThemeWrapper(context, com.ss.android.ugc.tiktok.lite.R.style.aax)
        // The inflater is cloned onto the themed context so the inflated children pick up that
        // theme rather than the caller's.
        val themedInflater = getInflater(context).cloneInContext(themedContext)
        inflate(com.ss.android.ugc.tiktok.lite.R.layout.bvm, themedInflater, this)
        titleView = findViewById(com.ss.android.ugc.tiktok.lite.R.id.td7)
        toggleIcon = findViewById(com.ss.android.ugc.tiktok.lite.R.id.xfb)
        contentView = findViewById(com.ss.android.ugc.tiktok.lite.R.id.td6)
        gradientView = findViewById(com.ss.android.ugc.tiktok.lite.R.id.g9v)
    }

    /**
     * Stay time is logged only when the card was visible, so hiding an already hidden card just
     * notifies the listener again.
     */
    fun hide(eventParams: MutableMap<String, Any?>) {
        if (this.visibility == View.VISIBLE) {
            eventParams["module_show_type"] = "expand"
            eventParams["stay_time"] = System.currentTimeMillis() - showStartTime
            eventParams["quit_type"] = "close"
            JsonEventParams.logEvent("tiktokec_module_staytime", eventParams)
        }

        isFirstShow = true

        this.gone()
        visibilityListener.onVisibilityChanged(false)
    }

    fun showCloseDialog(eventParams: MutableMap<String, Any?>) {
        eventParams["click_for"] = "close_script"
        EcTracker.trackModuleEvent(eventParams, false)

        // Shared with the dismiss listener; the menu item's handler sets it true before hiding the
        // card.
        val reason = BooleanHolder()
        val builder = ActionSheetBuilder()
        builder.setMenuItems(arrayOf(SortableItem().apply {
            setTitleRes(R.string.hl4)
            clickHandler = {
                reason.value = true
                this@ScriptCardView.hide(eventParams)
            }
        }))
        builder.params.onDismissListener = ScriptDialogDismissListener(eventParams, reason, 1)
        val fragment = builder.build()
        val activity = ActivityFinder.findHostActivity(context)
        // Without a host activity or fragment manager the sheet is not shown and no show event is
        // tracked, although the close click was already tracked.
        if (activity != null) {
            val fragmentManager = activity.supportFragmentManager
            if (fragmentManager != null) {
                fragment.show(fragmentManager, "test")
                EcTracker.trackModuleShow(eventParamsHelper.toMap(), true)
            }
        }
    }

    /**
     * Both branches end the current period with a stay-time log whose quit_type names the new
     * state, then restart showStartTime and log a show event for the new state. The map is mutated
     * in place, so keys set here remain for later events.
     */
    fun toggleExpanded(eventParams: MutableMap<String, Any?>) {
        if (expandedState.value == true) {
            eventParams["module_show_type"] = "expand"
            eventParams["click_for"] = "less"
            EcTracker.trackModuleEvent(eventParams, false)

            eventParams["stay_time"] = System.currentTimeMillis() - showStartTime
            eventParams["quit_type"] = "collapse"

            JsonEventParams.logEvent("tiktokec_module_staytime", eventParams)

            expandedState.value = false
            contentView?.gone()
            showStartTime = System.currentTimeMillis()

            eventParams["module_show_type"] = "collapse"
            EcTracker.trackModuleEvent(eventParams, true)
            val icon = IconSpec()
            icon.iconRes = R.raw.icon_chevron_expand_fill
            icon.tintAttr = R.attr.e5
            toggleIcon?.setTuxIcon(icon)
            // When collapsed, the card shrinks to its content width, aligns to the end and gets a
            // 4 dp bottom padding.
            val params = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT
            )
            LayoutParamsHook.beforeSetLayoutParams(this)
            layoutParams = params
            (layoutParams as? FrameLayout.LayoutParams)?.gravity = Gravity.END
            setPaddingBottom(4.toDP().roundToPx())
        } else {
            eventParams["module_show_type"] = "collapse"
            eventParams["click_for"] = "more"
            EcTracker.trackModuleEvent(eventParams, false)

            eventParams["stay_time"] = System.currentTimeMillis() - showStartTime
            eventParams["quit_type"] = "expand"

            JsonEventParams.logEvent("tiktokec_module_staytime", eventParams)

            expandedState.value = true
            contentView?.show()
            showStartTime = System.currentTimeMillis()

            eventParams["module_show_type"] = "expand"
            EcTracker.trackModuleEvent(eventParams, true)
            val icon = IconSpec()
            icon.iconRes = R.raw.icon_chevron_collapse_fill
            icon.tintAttr = R.attr.e5
            toggleIcon?.setTuxIcon(icon)

            // When expanded, the card spans the parent width with fresh params and no bottom
            // padding.
            val params = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT
            )
            LayoutParamsHook.beforeSetLayoutParams(this)
            layoutParams = params
            setPaddingBottom(0.toDP().roundToPx())
        }
    }
}
