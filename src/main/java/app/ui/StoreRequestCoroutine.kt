/*
 * Creates a ShopApi from the holder's service and returns the raw result of getShopFirstScreen for
 * params, inside trace markers.
 */
package app.ui

import com.google.gson.n
import com.ss.android.ugc.aweme.ecommerce.showcase.service.api.ShopApi

/**
 * 请求商店首屏数据，返回接口结果。
 */
suspend fun storeRequest(params: n): Any? {
    TraceLogger.begin("StoreInterceptor@c22c.request\$2")
    val shopApi = LazyServiceHolder.getService().create(ShopApi::class.java)
    val result = shopApi.getShopFirstScreen(params)
    TraceLogger.end("StoreInterceptor@c22c.request\$2")
    return result
}
