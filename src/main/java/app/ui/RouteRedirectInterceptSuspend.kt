/*
 * Shows a loading view with a message and fetches shop bag data on the IO dispatcher. It then
 * detaches the loading view and builds a route URL from the interceptors, the original uri and
 * that data. Finally it opens the URL through SmartRouter from the current context.
 */
package app.ui

import android.content.Context
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import com.bytedance.router.SmartRouter
import com.google.gson.n
import com.ss.android.ugc.aweme.influencer.ecommercelive.common.framework.settings.TEARouterInterceptor
import com.ss.android.ugc.aweme.influencer.ecommercelive.common.framework.settings.TEARouterInterceptorConfig
import com.ss.android.ugc.tiktok.lite.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun TEARouterInterceptor.onInterceptRouteRedirect(
    loadingView: LoadingView,
    viewParent: ValueBox<ViewGroup?>,
    interceptors: List<TEARouterInterceptorConfig.Interceptor>,
    uri: Uri,
    currentContext: Context
) {
    loadingView.setMessage(R.string.suq)
    LoadingViewUtils.showView(loadingView, View.VISIBLE)
    val shopBagList: n = withContext(Dispatchers.IO) {
        prepareShopBagDataForRouteRedirect()
    }
    // The view is only removed when a parent is held; otherwise it stays attached.
    viewParent.element?.let { LoadingViewUtils.removeView(loadingView, it) }
    val routeUrl = TEARouterInterceptor.buildRouteUrl(interceptors, uri, shopBagList)
    SmartRouter.buildRoute(currentContext, routeUrl).open()
}
