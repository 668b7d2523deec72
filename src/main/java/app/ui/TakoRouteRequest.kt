package app.ui

import android.content.Context
import com.ss.android.ugc.aweme.tako.router.ITakoRouterService
import kotlin.jvm.internal.AFwS196S0000000_19

/**
 * 路由请求
 */
class TakoRouteRequest(@JvmField val routeKey: String?, @JvmField val routeParams: String?) : TakoSessionBase() {

    override fun getSessionKey(): String? {
        return this.routeKey
    }

    override fun getSessionParams(): String? {
        return this.routeParams
    }

    /**
     * 打开Tako路由
     */
    fun open(context: Context?) {
        TakoRouteRequest.Companion.ROUTER_SERVICE.getValue()?.openRoute(context, this)
    }

    companion object {
        @JvmField
        val ROUTER_SERVICE: DeferredValue2<ITakoRouterService> =
            LazyFactory2.of(AFwS196S0000000_19.`get$arr$`(519))
    }
}
