/*
 * Shows a floating Compose popup over the activity when run. It first picks a container: the top
 * fragment's root view for SAF activities, otherwise the window's decor view. It then reuses the
 * overlay and ComposeView referenced by the holder if both are still attached under the same
 * container. Otherwise it builds a new DismissableOverlay holding a fresh ComposeView. The holder
 * keeps weak references, so a later run can detect reuse, and it receives the current items on
 * every show.
 */
package app.ui

import android.content.res.Configuration
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.compose.ui.platform.ComposeView
import androidx.core.view.children
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewTreeLifecycleOwner
import androidx.lifecycle.ViewTreeViewModelStoreOwner
import com.ss.android.ugc.tiktok.lite.R
import java.lang.ref.WeakReference

class ShowFloatingViewTask(
    private val activity: FragmentActivity,
    private val holder: ScreenshotPopupHolder,
    private val items: ArrayCopier<FloatingViewActionConfig<*>>,
    private val sourceName: String,
    private val action: ActionMarker2,
) : Runnable {

    fun showFloatingView() {
        // With the SafConfig switch on, being a SafActivity is enough; otherwise the activity must
        // also have enableSAF set.
        val hasSaf = if (SafConfig.isEnabled()) {
            activity is SafActivity
        } else {
            activity is SafActivity && activity.enableSAF
        }
        val container = if (hasSaf) {
            // Without a top fragment root view the method returns and nothing is shown.
            FragmentFinder3.findTopFragment(activity as FragmentStackOwner)?.run {
                (this as Fragment).view as? ViewGroup
            } ?: return
        } else {
            (activity.window?.decorView as? ViewGroup)?.apply {
                // ComposeView looks these owners up in the view tree, so the activity is set as
                // lifecycle, ViewModel store and saved-state owner wherever none exists; existing
                // owners are kept.
                if (ViewTreeLifecycleOwner.get(this) == null) {
                    ViewTreeLifecycleOwner.set(this, activity)
                }
                if (ViewTreeViewModelStoreOwner.get(this) == null) {
                    ViewTreeViewModelStoreOwner.set(this, activity)
                }
                if (SavedStateHelper.get(this) == null) {
                    setTag(R.id.view_tree_saved_state_registry_owner, activity)
                }
            } ?: return
        }
        val configurationOrientation = activity.resources?.configuration?.orientation
        val requestOrientation = activity.requestedOrientation
        Logger3.info(
            "DogfoodFeedback",
            "configurationOrientation=${configurationOrientation}, requestedOrientation=${requestOrientation}"
        )
        // True only for a portrait configuration whose requested orientation is not landscape,
        // e.g. ORIENTATION_PORTRAIT with a portrait request gives true, with a landscape request
        // false.
        val isRtl = configurationOrientation == Configuration.ORIENTATION_PORTRAIT && !ViewUtils.isLandscape(
            requestOrientation
        )
        val outerLayout = holder.outerLayoutRef?.get()
        val composeView = holder.composeViewRef?.get()
        // Reuse needs both views still alive, the same container as last time, and each view still
        // a child of its parent.
        if (outerLayout != null && composeView != null && holder.containerRef?.get() == container &&
            container.indexOfChild(outerLayout) != -1 && outerLayout.indexOfChild(composeView) != -1
        ) {
            val currentOuterLayout = holder.outerLayoutRef?.get() ?: return
            if (container == holder.containerRef?.get()) {
                // The view shown is the overlay's first child, not the cached composeView; if that
                // child is not a ComposeView nothing is shown.
                val composeView = ListUtils17.firstOrNull(currentOuterLayout.children) as? ComposeView
                if (composeView == null) {
                    return
                }
                val oldOuterLayout = holder.outerLayoutRef?.get() ?: return
                holder.items = items
                holder.show(composeView, container, oldOuterLayout, sourceName, isRtl, items, action)
                return
            } else {
                return
            }
        }
        // The new overlay gets the holder and container; the ComposeView is attached to it after
        // show is called.
        val outerLayout2 = DismissableOverlay(activity, holder, container)
        val newComposeView = ComposeView(outerLayout2.context)
        holder.show(newComposeView, container, outerLayout2, sourceName, isRtl, items, action)
        outerLayout2.addView(
            newComposeView,
            FrameLayout.LayoutParams(-2, -2).apply {
                // 8388659 equals Gravity.TOP or Gravity.START, so the wrap-content ComposeView
                // sits in the top-start corner.
                this.gravity = 8388659
            },
        )
        // The overlay takes the container's current measured size; a container not yet measured
        // gives 0 by 0.
        container.addView(outerLayout2, container.measuredWidth, container.measuredHeight)
        // Stored so the next run can compare containers when deciding on reuse.
        holder.containerRef = WeakReference(container)
        holder.items = items
    }

    override fun run() {
        TraceLogger.begin("ScreenShotFloatingViewProvider@87d9.showFloatingView\$1")
        try {
            showFloatingView()
        } catch (e: Throwable) {
            // Ignorable exceptions are swallowed; any other is rethrown, which skips
            // TraceLogger.end.
            if (!ExceptionFilter.isIgnorable(e)) {
                throw e
            }
        }
        TraceLogger.end("ScreenShotFloatingViewProvider@87d9.showFloatingView\$1")
    }
}
