/*
 * Helpers for search ad views: they convert an anole component's data into a search ad model with
 * a default on failure, round a view's outline and swap two texts with a simultaneous slide and
 * fade. Opening an ad builds a router context from the ad, a fixed click payload, a core model
 * taken from the caller or derived from the raw ad, and a business model, then asks the router
 * manager for a router and opens it.
 */
@file:JvmName("SearchAdHelper")

package app.ui

import android.content.Context
import android.view.View
import android.widget.TextView
import com.ss.android.ugc.aweme.commercialize.model.JumpData
import com.ss.android.ugc.aweme.commercialize.router.api.ICRouterManager
import com.ss.android.ugc.aweme.commercialize.router.api.model.CRouterCoreModel
import com.ss.android.ugc.aweme.commercialize.router.impl.CRouterManager
import com.ss.android.ugc.aweme.commercialize.routeradapter.api.openapi.invoke.ICRouterAdapterService
import com.ss.android.ugc.aweme.commercialize.routeradapter.api.openapi.invoke.ICRouterModelTransform
import com.ss.android.ugc.aweme.component.searchcomponent.SearchAdComponentDataModel
import com.ss.android.ugc.aweme.framework.services.pluggableSpi

/**
 * 用 Gson 把组件数据转换成 [SearchAdComponentDataModel]，转换失败时返回默认值。
 */
fun convertToSearchAdModel(component: AnoleComponentBase2): SearchAdComponentDataModel {
    // Converts by serializing component.model.data to JSON and reading it back as the target
    // class; notifyUpdated runs on both success and failure.
    return runCatching {
        val gson = GsonUtils.getGsonProvider().gson
        gson.fromJson(gson.toJson(component.model.data), SearchAdComponentDataModel::class.java)
    }.onSuccess {
        component.notifyUpdated()
    }.onFailure {
        component.notifyUpdated()
        StringBuilderPool.release(
            StringBuilderPool.acquire().append("convert SearchAdComponentDataModel failed  ").append(it.message)
        )
    }.getOrElse {
        // Fallback returned whenever any conversion step throws.
        SearchAdComponentDataModel("learn More", "", 10, false, 2.5f, 0, "0", "")
    }

}

/** 给 View 开启 clipToOutline，并按 [radius] 设置轮廓 */
fun applyRoundOutline(view: View, radius: Float) {
    view.clipToOutline = true
    view.outlineProvider = RoundOutlineProvider(radius)
}

/**
 * 文案切换：旧文本（[oldView]）上滑+渐隐，新文本（[newView]）从下方滑入+渐显，两者同时进行。
 */
fun animateTextSwap(oldView: TextView, newView: TextView) {
    // Example: if oldView is not laid out (height 0, lineHeight 40) and newView is 60 high, offset
    // is 60, so both texts move 60 px upward over 800 ms.
    val interpolator = InterpolatorFactory.getInterpolator()
    // 以两者中较高者作为位移距离
    val offset = maxOf(
        oldView.height.takeIf { it > 0 } ?: oldView.lineHeight,
        newView.height.takeIf { it > 0 } ?: newView.lineHeight,
    ).toFloat()
    // 清掉 newView 上残留的动画
    newView.clearAnimation()
    // 新文本初始停在下方、透明
    newView.translationY = offset
    // Shown only after being moved down and made transparent, so it does not flash at its resting
    // place before the animation starts.
    newView.alpha = 0f
    newView.visibility = View.VISIBLE
    // 旧文本：上移 + 渐隐
    oldView.animate()
        .translationY(-offset)
        .alpha(0f)
        .setDuration(800L)
        .setInterpolator(interpolator)
        .withEndAction { oldView.visibility = View.INVISIBLE }
        .start()
    // 新文本：上移回位 + 渐显（与旧文本同时）
    newView.animate()
        .translationY(0f)
        .alpha(1f)
        .setDuration(800L)
        .setInterpolator(interpolator)
        .start()
}

fun openAdRouter(
    context: Context?,
    adModel: AnoleAdModel?,
    data: JumpData?,
    clickFrom: String?,
    lpRefer: String?,
    model: CRouterCoreModel?
): Boolean {
    // A null context returns false; otherwise the result is true even when no manager or no router
    // is obtained.
    context ?: return false
    val manager = pluggableSpi(ICRouterManager::class.java)
    if (manager != null) {
        val ctx = CRouterContext(
            context = context,
            ad = adModel?.aid ?: "",
            extra = adModel?.extra,
            rawAd = adModel?.rawAd,
            gMTBaseModel = pluggableSpi(ICRouterModelTransform::class.java)?.convert(adModel?.rawAd)
        )

        // Payload values are fixed for search result ads; only lpRefer and clickFrom come from the
        // caller.
        val payload: CRouterClickPayload? = CRouterClickPayload(
            trackSource = "general_search_outflow",
            clickArea = "result_ad",
            clickType = 2,
            merchOrderCode = lpRefer,
            croutonClickFrom = clickFrom
        )

        var coreModel: CRouterCoreModel? = model
        val businessModel: RouterBusinessModel = run {
            // Both callback holders get callbacks built around this same no-op lambda.
            val onToggle: () -> Unit = {}
            val triggerHolder = RouterCallbackHolder()
            triggerHolder.callback = EntryTriggerFullToggleCallback(onToggle)
            val fullToggleHolder = RouterCallbackHolder()
            fullToggleHolder.callback = EntryFullToggleCallback(onToggle)
            RouterBusinessModel(fullToggleHolder, triggerHolder)
        }

        // 未传入 coreModel 时由广告数据生成，并用跳转数据覆盖链接信息
        if (coreModel == null) {
            coreModel = pluggableSpi(ICRouterAdapterService::class.java)?.toCoreModel(
                awemeRawAd = adModel?.rawAd
            )?.apply {
                // Jump data overrides links only on a derived core model; a caller-supplied model
                // is used unchanged.
                if (data != null) {
                    deeplinkModel?.url = data.openUrl
                    webModel?.url = data.webUrl
                    webModel?.title = data.webTitle
                    appModel?.appID = data.packageName
                }
            }
        }

        val coreParams = CRouterCoreParams(
            crouterCoreModel = coreModel,
            businessModel = businessModel
        )
        // promoteFeature is passed as true; if the manager returns null, the safe call below opens
        // nothing.
        val router: CRouterManager? = manager.createRouter(
            crouterContext = ctx,
            crouterClickPayload = payload,
            crouterCoreParams = coreParams,
            promoteFeature = true
        )
        router?.open()
    }
    return true
}
