/*
 * Opens the shop bag sheet for one presenter, either re-showing a fragment the controller already
 * holds or creating one on the spot. The cached controller is first rebound to this presenter,
 * then one of two paths runs and reports "reuse", "preload_open" or "direct_open". Both paths
 * track the show, mark the container as preloaded, update page tracking and finally signal
 * animation start to the callback.
 */
package app.ui

import android.content.Context
import com.bytedance.android.btm.api.BtmSDK

// 预加载任务
internal class ShopBagPreloadTask(
    private val context: Context,
    private val presenter: BaseLivePresenter,
    private val url: String,
    private val enterFrom: String,
    private val params: Map<String, Any>?,
    private val btmPageId: String,
) : () -> Unit {

    override fun invoke() {
        // The fragment check below reads state this controller may carry from earlier tasks or
        // from the idle-time preload.
        val controller = NativePreloadCache.get().getController(context)
        val p = presenter
        val url = url
        val room = p.room
        val isReuse = p.isReuse
        val enterFrom = enterFrom
        val params = params
        val startClickTime = p.startClickTime
        val btmPageId = btmPageId
        val callback = p.callback

        // A different presenter means any held fragment belongs to another request, so it is
        // dismissed before the request and reporter are switched; the same presenter keeps its
        // fragment for reuse.
        if (controller.currentRequest != p) {
            controller.dismiss(null)
            controller.currentRequest = p
            controller.reporter = PreloadEventReporter(p)
        }

        controller.callback = callback

        controller.isContainerShown = true

        // 已有预加载的 Fragment 时直接复用
        val hasFragment = controller.shopBagSparkFragment != null
        // A fragment exists here only if an idle preload or an earlier open with the same
        // presenter created it and nothing dismissed it.
        if (hasFragment) {
            controller.shopBagSparkFragment?.kitView?.let { kitView ->
                ShopBagTrackUtils.trackShow(
                    url,
                    room?.id,
                    startClickTime,
                    enterFrom,
                    isReuse, params, kitView
                )
            }
            controller.sheet.KP()
            controller.shopBagSparkFragment?.onFragmentShow()

            // Both events mean the fragment already existed; isReuse only decides which one is
            // reported.
            if (isReuse) {
                controller.reporter?.report("reuse", enterFrom)
            } else {
                controller.reporter?.report("preload_open", enterFrom)
            }
        } else {
            // 无预加载：确保 sheet 已打开
            if (controller.sheet.isAdded) {
                controller.sheet.KP()
            } else {
                controller.showContainer()
            }

            // 直接创建 Fragment
            controller.shopBagSparkFragment = controller.createFragment(url, enterFrom, p)

            controller.shopBagSparkFragment?.kitView?.let { kitView ->
                ShopBagTrackUtils.trackShow(
                    url,
                    room?.id,
                    startClickTime,
                    enterFrom,
                    isReuse,
                    params,
                    kitView
                )
            }

            controller.reporter?.report("direct_open", enterFrom)
        }

        // Set on both paths, so after this task the container counts as preloaded even when the
        // fragment was only just created.
        controller.sheetContainer.isPreloaded = true

        controller.shopBagSparkFragment?.let {
            BtmSDK.updateBtmPage(it, btmPageId)
        }

        BtmSDK.onPageShow(
            controller.shopBagSparkFragment,
            true,
            DefaultReuseInfo().apply { enabled = true }
        )

        // Runs last, after the fragment and page tracking are in place; it uses the callback
        // assigned above, which may be null.
        controller.callback?.onAnimationStart()
    }
}
