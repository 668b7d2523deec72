/*
 * Routes SKU view creation either through the shared SkuLayoutCache or through EcAsyncViewHelper,
 * choosing per call from PrefetchFlags, and can schedule a SkuPanelLayoutPreloader pass. Inflating
 * through the cache clears SkuLayoutCache.activityRef for the consuming activity. As an
 * AssemInflater, inflate creates the view synchronously and hands it to the callback before
 * returning.
 */
package app.ui

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.ss.android.ugc.aweme.ecommerce.core.ab.EcSkuPowerListOpt
import com.ss.android.ugc.tiktok.lite.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal object SkuViewInflater : AssemInflater {

    private val lazyLayout = lazy {
        if (EcSkuPowerListOpt.isEnabled()) {
            mutableListOf(
                ResourceTagFactory.createResourceTag(R.layout.azb, 1),
                ResourceTagFactory.createResourceTag(R.layout.az7, 1),
                ResourceTagFactory.createResourceTag(R.layout.b3k, 1),
                ResourceTagFactory.createResourceTag(R.layout.azd, 1),
                ResourceTagFactory.createResourceTag(R.layout.azj, 3),
                ResourceTagFactory.createResourceTag(R.layout.b3i, 1),
                ResourceTagFactory.createResourceTag(R.layout.b3n, 1),
                ResourceTagFactory.createResourceTag(R.layout.az2, 1),
                ResourceTagFactory.createResourceTag(R.layout.ake, 1),
                ResourceTagFactory.createResourceTag(R.layout.ayw, 1),
                ResourceTagFactory.createResourceTag(R.layout.alw, 1),
                ResourceTagFactory.createResourceTag(R.layout.ake, 5),
                ResourceTagFactory.createResourceTag(R.layout.ayw, 6),
                ResourceTagFactory.createResourceTag(R.layout.alw, 4),
                ResourceTagFactory.createResourceTag(R.layout.az8, 1),
                ResourceTagFactory.createResourceTag(R.layout.ake, 6),
                ResourceTagFactory.createResourceTag(R.layout.ayw, 7),
                ResourceTagFactory.createResourceTag(R.layout.alw, 5),
                ResourceTagFactory.createResourceTag(R.layout.azg, 3),
                ResourceTagFactory.createResourceTag(R.layout.aqu, 1),
                ResourceTagFactory.createResourceTag(R.layout.b3m, 1),
                ResourceTagFactory.createResourceTag(R.layout.b2l, 1)
            )

        } else {
            mutableListOf(
                ResourceTagFactory.createResourceTag(R.layout.azb, 1),
                ResourceTagFactory.createResourceTag(R.layout.az7, 1),
                ResourceTagFactory.createResourceTag(R.layout.azc, 1),
                ResourceTagFactory.createResourceTag(R.layout.azd, 1),
                ResourceTagFactory.createResourceTag(R.layout.b3i, 1),
                ResourceTagFactory.createResourceTag(R.layout.az2, 1),
                ResourceTagFactory.createResourceTag(R.layout.b3k, 1),
                ResourceTagFactory.createResourceTag(R.layout.azj, 2),
                ResourceTagFactory.createResourceTag(R.layout.az8, 2),
                ResourceTagFactory.createResourceTag(R.layout.aqu, 1),
                ResourceTagFactory.createResourceTag(R.layout.b3m, 1),
                ResourceTagFactory.createResourceTag(R.layout.b2l, 1),
                ResourceTagFactory.createResourceTag(R.layout.ake, 5),
                ResourceTagFactory.createResourceTag(R.layout.alw, 5),
                ResourceTagFactory.createResourceTag(R.layout.azg, 2),
                ResourceTagFactory.createResourceTag(R.layout.ayw, 5)
            )
        }
    }


    /**
     * Does nothing unless the opt-XML switch is on and the context resolves to an activity. It
     * always calls preloadIfStale unforced, so that method's interval throttle still applies.
     */
    fun scheduleInvoke(delayMillis: Long, context: Context?) {
        if (!OptXmlConfig.isOptXmlEnabled() || context == null) return
        val activity = context.findActivity() ?: return
        val action = { SkuPanelLayoutPreloader.preloadIfStale(activity, false) }
        // A zero or negative delay runs the preload at once on the caller's thread. A positive
        // delay, such as 500 ms, runs it on the main dispatcher after that wait.
        if (delayMillis <= 0) {
            action.invoke()
        } else {
            // The coroutine lives in GlobalScope, so it is not tied to the activity's lifecycle,
            // and the lambda holds the activity strongly until it runs.
            GlobalScope.launch(Dispatchers.Main) {
                delay(delayMillis)
                action.invoke()
            }
        }
    }

    /**
     * The flag is read on every call, so the chosen path can differ between calls; both paths pass
     * false for attaching to the parent.
     */
    fun inflateSkuView(context: Context, layoutId: Int, parent: ViewGroup?): View {
        return if (PrefetchFlags.get().useUltimateInflater) {
            // the cached layouts are being consumed by this activity
            if (context.findActivity() == SkuLayoutCache.activityRef?.get()) {
                SkuLayoutCache.activityRef = null
            }
            SkuLayoutCache.lazyLayout.value.inflateView(
                context,
                layoutId,
                parent,
                false
            )
        } else {
            EcAsyncViewHelper.obtainView(context, layoutId, parent, false)
        }
    }

    override fun inflate(
        context: Context,
        layoutId: Int,
        parent: View?,
        inflated: (View) -> Unit,
    ) {
        // A parent that is not a ViewGroup is passed on as null instead of failing the cast, and
        // the callback runs before inflate returns.
        inflated.invoke(inflateSkuView(context, layoutId, parent as? ViewGroup))
    }
}
