/*
 * Builds a per-product preload list from a ProductPackStruct and pre-inflates it into its own
 * ContextViewUtils, throttled per activity for one minute of wall-clock time. inflate serves views
 * from that same instance and forgets the remembered activity once that activity consumes the
 * preload, so the next preload call for it is not throttled. The object also hands its lazily
 * created SkuViewFactory to widget binders.
 */
package app.ui

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.ProductPackStruct
import com.ss.android.ugc.aweme.ecommerce.base.sku.sea.widget.SkuPanelBaseWidget
import com.ss.android.ugc.tiktok.lite.R
import java.lang.ref.WeakReference

object SkuPreloadManager {

    private val lazyLayout = lazy {
        ContextViewUtils()
    }

    private val viewFactory = lazy {
        SkuViewFactory()
    }
    /**
     * Every bind shares the one SkuViewFactory, which is created on the first bind.
     */
    fun bindSkuWidget(binder: WidgetBinder, widgetId: Int, vm: SkuPanelBaseWidget) {
        binder.bind(widgetId, vm, viewFactory.value)
    }

    private var lastPreloadTime = 0L

    private var activityRef: WeakReference<Activity>? = null

    fun inflate(context: Context, resId: Int, root: ViewGroup?, attachToRoot: Boolean): View? {
        // Only a matching activity clears the reference; inflating for another activity leaves the
        // remembered preload state in place.
        if (activityRef != null) {
            if (context.findActivity() == activityRef?.get()) {
                // the preload for this activity has been consumed
                activityRef = null
            }
        }
        return lazyLayout.value.inflateView(context, resId, root, attachToRoot)
    }

    /**
     * A null activity makes this a no-op. A null packStruct still preloads the fixed base entries,
     * taking the non-pack branch with az4 and axn.
     */
    fun preload(activity: Activity?, packStruct: ProductPackStruct?, clickFrom: Int?) {
        activity ?: return
        val currentTime = System.currentTimeMillis()
        if (activity == activityRef?.get()) {
            // the same activity was preloaded within the last minute
            if (currentTime - lastPreloadTime < 60_000) {
                return
            }

            // Reached only when the preload for this activity was never consumed and is at least a
            // minute old. For example, a preload at 0 followed by another call at 90,000 ms logs a
            // duration of 90000 and then preloads afresh. A missing click source or product id is
            // logged with its default value.
            mutableMapOf(
                "duration" to (currentTime - lastPreloadTime),
                "click_from" to (clickFrom ?: 0),
                "product_id" to (packStruct?.productId ?: ""),
            ).let {
                EventLogger.log("sku_preload_to_use_duration_timeout", it)
            }
        }
        // Recorded before inflation starts, so the one-minute window counts from this call, not
        // from when inflation completes.
        activityRef = WeakReference(activity)
        lastPreloadTime = currentTime

        lazyLayout.value.apply {

            val resList = mutableListOf(
                ResourceTagFactory.createResourceTag(R.layout.az3, 1),
                ResourceTagFactory.createResourceTag(R.layout.axs, 1)
            )

            // Any result other than true, including a null packStruct, selects the non-pack
            // layouts.
            val usePackLayout = packStruct?.hasPackLayout() == true
            resList += if (usePackLayout) {
                ResourceTagFactory.createResourceTag(R.layout.axr, 1)
            } else {
                ResourceTagFactory.createResourceTag(R.layout.az4, 1)
            }
            resList += listOf(
                ResourceTagFactory.createResourceTag(R.layout.axq, 1),
                ResourceTagFactory.createResourceTag(R.layout.axp, 1),
                ResourceTagFactory.createResourceTag(R.layout.az0, 1)
            )

            if (!usePackLayout) {
                resList += listOf(
                    ResourceTagFactory.createResourceTag(R.layout.axn, 1))
            }

            // one entry per sale property, sized by its value count
            packStruct?.saleProps?.forEach {
                // A property without a value list adds nothing. Image properties add ayx capped at
                // 10, and only outside pack layout, so 14 values give 10. Text properties add azf
                // with the full count, and a null hasImage adds nothing.
                val size = it.salePropValueList?.size ?: return@forEach
                if (it.hasImage == true) {
                    if (!usePackLayout) {
                        resList+= ResourceTagFactory.createResourceTag(R.layout.ayx, if (size > 10) 10 else size)
                    }
                } else if (it.hasImage == false) {
                    resList+= ResourceTagFactory.createResourceTag(R.layout.azf, size)
                }
            }
            preInflate(
                activity,
                resList,
                null
            )
        }
    }
}
