/*
 * Keeps a fixed list of layouts and pre-inflates it into its own ContextViewUtils, remembering
 * which activity was served and when the pass finished. preloadIfStale is the throttled entry
 * point, and warmUp pre-inflates one extra layout with no throttling. inflate pulls views from the
 * same ContextViewUtils, so callers must go through this object to reach what it prepared.
 */
package app.ui

import android.app.Activity
import android.content.Context
import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import com.ss.android.ugc.tiktok.lite.R
import java.lang.ref.WeakReference

/**
 * Preloads SKU panel layouts for an activity, at most once per interval unless forced.
 */
object SkuPanelLayoutPreloader {

    private val lazyLayout = lazy {
        ContextViewUtils()
    }

    /**
     * Read from settings on first use and then fixed for the life of the process.
     */
    private val cacheDuration = lazy<Long> {
        SkuPreloadSettings.preloadIntervalMillis()
    }

    /**
     * Only preloadIfStale writes activityRef and lastShown, and it writes them together; warmUp
     * and inflate leave both untouched.
     */
    private var activityRef: WeakReference<Activity>? = null
    private var lastShown: Long = 0

    val layoutList: List<LayoutSpec> = mutableListOf(
        ResourceTagFactory.createResourceTag(R.layout.apa, 1),
        ResourceTagFactory.createResourceTag(R.layout.apb, 1),
        ResourceTagFactory.createResourceTag(R.layout.apd, 1),
        ResourceTagFactory.createResourceTag(R.layout.b37, 1),
        ResourceTagFactory.createResourceTag(R.layout.b39, 1),
        ResourceTagFactory.createResourceTag(R.layout.apm, 1),

        ResourceTagFactory.createResourceTag(R.layout.ai3, 1),
        ResourceTagFactory.createResourceTag(R.layout.ap3, 1),
        ResourceTagFactory.createResourceTag(R.layout.apq, 1),
        ResourceTagFactory.createResourceTag(R.layout.apn, 2),
        ResourceTagFactory.createResourceTag(R.layout.apo, 3),
        ResourceTagFactory.createResourceTag(R.layout.b3i, 1),
        ResourceTagFactory.createResourceTag(R.layout.b3s, 1),
        ResourceTagFactory.createResourceTag(R.layout.azh, 1),
        ResourceTagFactory.createResourceTag(R.layout.ayz, 5),
        ResourceTagFactory.createResourceTag(R.layout.ayw, 10),
        ResourceTagFactory.createResourceTag(R.layout.bp6, 2),
        ResourceTagFactory.createResourceTag(R.layout.asc, 1),
        ResourceTagFactory.createResourceTag(R.layout.atm, 1),
        ResourceTagFactory.createResourceTag(R.layout.atb, 1),
        ResourceTagFactory.createResourceTag(R.layout.as4, 1),
        ResourceTagFactory.createResourceTag(R.layout.b3r, 1),
        ResourceTagFactory.createResourceTag(R.layout.ap0, 1),
        ResourceTagFactory.createResourceTag(R.layout.aso, 1),
        ResourceTagFactory.createResourceTag(R.layout.aoz, 2)
    )

    /**
     * Skips only when all three conditions hold: the call is not forced, the same activity is
     * still referenced, and less than the interval has passed since the last pass ended. With a
     * 30,000 ms interval and a pass ending at 100,000, a call at 120,000 returns early and one at
     * 131,000 preloads again. A different activity, or a collected one, always preloads.
     */
    fun preloadIfStale(activity: Activity, force: Boolean) {
        val elapsedRealtime = SystemClock.elapsedRealtime()
        if (!force && (activity == activityRef?.get()) && (elapsedRealtime - lastShown) < cacheDuration.value) {
            return
        }
        activityRef = WeakReference(activity)
        val beforeInflate = SystemClock.elapsedRealtime()
        lazyLayout.value.preInflate(
            activity,
            layoutList,
            null
        )
        // Stamped after preInflate returns, so the interval counts from the end of the pass.
        // elapsedRealtime is monotonic, so wall-clock changes neither shorten nor extend it.
        lastShown = SystemClock.elapsedRealtime()
    }

    /**
     * Not throttled, and it does not update activityRef or lastShown, so it never delays or
     * triggers a preloadIfStale pass.
     */
    fun warmUp(activity: Activity) {
        SystemClock.elapsedRealtime()
        lazyLayout.value.preInflate(
            activity,
            listOf(
                ResourceTagFactory.createResourceTag(R.layout.aoh, 1),
            ),
            null
        )
    }

    fun inflate(context: Context, resId: Int, root: ViewGroup?, attachToRoot: Boolean): View? {
        return lazyLayout.value.inflateView(context, resId, root, attachToRoot)
    }
}
