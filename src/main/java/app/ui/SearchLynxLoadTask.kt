/*
 * Acts as the kit handler for one search Lynx card. A load error retries the card through
 * EntityCardRenderer.loadByKitView on the main thread. A render event renders the cached element
 * held in elementRef. The wrapped kitHandler is kept as handler and passed to both renderer calls.
 */
package app.ui

import android.os.Looper
import com.ss.android.ugc.aweme.discover.mixfeed.DynamicPatch

class SearchLynxLoadTask(
    val elementRef: ValueBox<SparkCache?>,
    val loadDelegate: LoadDelegate?,
    val entityItemView: EntityItemView,
    kitHandler: SearchLynxKitHandler?,
    val patch: DynamicPatch,
    val params: Map<String, Any>?,
    val lynxSSRInfo: SearchLynxSSRInfo?
) : AbsKitHandler() {
    val handler: AbsKitHandler? = kitHandler

    override fun onLoadErrorDetail(view: KitView?, errorCode: String?, errorMessage: String?) {
        // The retry runs at once when already on the main thread; otherwise it is posted, so the
        // renderer call happens on the main thread either way.
        if (Looper.getMainLooper() == Looper.myLooper()) {
            EntityCardRenderer.loadByKitView(
                handler, patch, loadDelegate,
                lynxSSRInfo, entityItemView, params
            )
            return
        }
        MainThreadUtils.runOnMainThread {
            EntityCardRenderer.loadByKitView(
                handler, patch, loadDelegate,
                lynxSSRInfo, entityItemView, params
            )
        }
    }

    override fun onRender(view: KitView?) {
        // Nothing renders if the cache box is still empty when the render callback fires.
        val sparkCacheInfo = elementRef.element ?: return
        EntityCardRenderer.renderElement(
            loadDelegate, sparkCacheInfo, entityItemView,
            handler, patch, params
        )
    }
}
