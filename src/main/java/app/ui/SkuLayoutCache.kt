/*
 * Holds the shared state for the cached SKU layout path: a weak link to an activity, one lazily
 * created ContextViewUtils, and the list of layouts to prepare. SkuViewInflater reads the activity
 * reference and clears it when that same activity inflates through the cache. It then inflates
 * through this lazyLayout, so both sides work on one instance.
 */
package app.ui

import android.app.Activity
import com.ss.android.ugc.aweme.ecommerce.core.ab.EcSkuPowerListOpt
import com.ss.android.ugc.tiktok.lite.R
import java.lang.ref.WeakReference

internal object SkuLayoutCache {

    /**
     * Weak, so holding it never keeps an activity alive. Once the activity is collected, get()
     * returns null and no later comparison against a live activity matches it.
     */
    var activityRef: WeakReference<Activity>? = null

    /**
     * Public so that SkuViewInflater uses this same instance; nothing is built until the first
     * read of value.
     */
    val lazyLayout = lazy {
        ContextViewUtils()
    }

    /**
     * Chosen once, when the object is first initialized, so flipping EcSkuPowerListOpt afterwards
     * does not switch lists. The enabled list has 22 entries and the other has 16. A layout can
     * appear more than once with different second arguments, such as ake with 1, 5 and 6.
     */
    val layoutList: List<LayoutSpec> = if (EcSkuPowerListOpt.isEnabled()) {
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
        // Used when the flag is off. It drops b3n, adds azc, and gives shared layouts different
        // second arguments, for example azj with 2 here against 3 above.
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
