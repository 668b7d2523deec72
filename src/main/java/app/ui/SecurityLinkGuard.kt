/*
 * Routes a URL through a security service check before and after navigation. routeWithSecurity
 * sends a pre-route event, which may rewrite the URL into a secure-link form. It then either opens
 * the URL through the popup launcher or routes it through a router client with the session's
 * handler attached, and finally sends a post-route event. Guards with the same dataflowId share
 * one RouteSession. bindSecurityService fills that session with the interceptor binding and
 * context, and release unbinds it and removes it. Any exception during routing falls back to
 * launching the URL.
 */
package app.ui

import android.content.Context
import com.bytedance.hybrid.spark.security.ThirdPartyBizCert
import com.bytedance.hybrid.spark.security.api.SparkSecurityServiceCenter
import com.bytedance.hybrid.spark.security.api.protocols.SparkSecurityWebRouterService
import com.bytedance.mt.protector.impl.UriProtector
import java.lang.ref.WeakReference

/**
 * 安全链接守卫，对接 Spark 安全服务，负责路由前后的安全检查。
 * 同一 dataflowId 的 [SecurityLinkGuard] 共享 [RouteSessionStore] 中的 [RouteSession]。
 */
class SecurityLinkGuard(val bizCert: ThirdPartyBizCert) {

    /**
     * The session is created on first use for each dataflowId, so later guards with the same cert
     * reuse it until release removes it.
     */
    val session = RouteSessionStore.sessions.getOrPut(bizCert.dataflowId) { RouteSession() }

    /**
     * 绑定安全服务，初始化拦截器实例。
     * 如会话已有拦截器则跳过，避免重复绑定。
     */
    fun bindSecurityService(context: Context, url: String) {
        val s = session
        // Binding runs only while the session has no interceptor factory; if the route cannot be
        // resolved, the method returns without changing the session.
        if (s != null && s.interceptorFactory == null) {
            val services = s.resolveRoute(context, url) ?: return
            val components = RouteInterceptorFactory.createInterceptor(context, services, s)
            // release uses isBound to decide whether to unbind; the context is held weakly.
            s.isBound = components
            if (components) {
                s.boundContext = WeakReference(context)
            }
        }
    }

    /**
     * 安全路由跳转：先经过 Spark 安全服务检查，通过后再走 Router 跳转。
     * 会话无法解析路由或出现异常时直接打开。
     */
    fun routeWithSecurity(
        context: Context,
        url: String,
        manager: PopUpLauncher,
        client: RouterClient?
    ) {
        // This is declared outside runCatching so that the fallback opens the rewritten URL if the
        // rewrite has already happened.
        var finalUrl = url
        val result = runCatching {
            // With no session or no resolvable route, the URL opens directly and no security
            // events are sent.
            val s = session ?: return@runCatching manager.launch(context, url)
            s.resolveRoute(context, url) ?: return@runCatching manager.launch(context, url)

            // 入参
            val service = SparkSecurityServiceCenter.protocol() as SparkSecurityWebRouterService
            val preDataEvent = SparkSecurityEvent(
                SparkSecurityEndpoint.SparkSecuritySolutionEndpointNative,
                SparkSecurityEndpoint.SparkSecuritySolutionEndpointWebView,
                SparkSecurityChannel.SparkSecuritySolutionChannelHybridLoad
            )
            preDataEvent.extras["URL"] = url
            preDataEvent.extras["dataflowId"] = bizCert.dataflowId
            preDataEvent.extras["web_runtime"] = 2
            preDataEvent.extras["context"] = WeakReference(context)
            preDataEvent.extras["web_params"] = mapOf(
                "need_sec_link" to true,
                "sec_link_scene" to ""
            )

            // 返回值
            val preTranscendentalResult = service.handleWillWebRouterWithEvent(preDataEvent)
            // Only this action can rewrite the URL. Example: add_params
            // {"need_sec_link":"1","sec_link_scene":"s"} rewrites it, while the value "true" or an
            // empty scene leaves it unchanged.
            if (preTranscendentalResult?.action?.descriptor == WebRouterAction.WEB_ROUTER_SECLINK_OPEN_DEFAULT_GLOBALLY) {
                val addParams =
                    preTranscendentalResult?.action?.data?.get("add_params") as? Map<*, *>
                // If the value is not a String, the cast throws, and runCatching turns that into
                // the fallback launch.
                val needSecLink = addParams?.get("need_sec_link") as String? == "1"
                val secLinkScene = addParams?.get("sec_link_scene") as String?
                if (needSecLink && !secLinkScene.isNullOrEmpty()) {
                    finalUrl = JsScriptBuilder.buildScript(
                        -1,
                        url,
                        secLinkScene
                    )
                }
            }

            // An intercept verdict opens the URL through the launcher and skips both the router
            // and the post-route event.
            if (preTranscendentalResult?.shouldIntercept == true) {
                return@runCatching manager.launch(context, finalUrl) // Spark 安全服务判定应拦截，直接打开
            }
            val routerClient = client ?: RouterClient()
            // 挂载拦截器创建的路由处理器
            s.routeHandler = when {
                s.interceptorFactory == null -> null
                s.routeHandler == null -> s.interceptorFactory?.createHandler(null)
                else -> s.routeHandler
            }
            s.routeHandler?.let { routerClient.attachHandler(it) }

            // This routes finalUrl, but both events carry the original url.
            routerClient.router().route(context, UriProtector.parse(finalUrl))

            // 出参
            val postDataEvent = SparkSecurityEvent(
                SparkSecurityEndpoint.SparkSecuritySolutionEndpointNative,
                SparkSecurityEndpoint.SparkSecuritySolutionEndpointWebView,
                SparkSecurityChannel.SparkSecuritySolutionChannelHybridLoad
            )
            // These are the same extras as the pre-route event, without web_params.
            postDataEvent.extras["URL"] = url
            postDataEvent.extras["dataflowId"] = bizCert.dataflowId
            postDataEvent.extras["web_runtime"] = 2
            postDataEvent.extras["context"] = WeakReference(context)
            (SparkSecurityServiceCenter.protocol() as SparkSecurityWebRouterService)
                .handleDidWebRouterWithEvent(postDataEvent)
        }
        // Failure covers any exception in the block, including cast errors and routing errors.
        if (result.isFailure) {
            manager.launch(context, finalUrl)
        }
    }

    /**
     * 释放安全服务资源，解除绑定并移除会话。
     */
    fun release() {
        session?.apply {
            if (isBound) {
                // The session itself is passed as the connection to unbind.
                boundContext?.get()?.unbindService(this)
            }
        }
        // Once the session is removed, the next guard with this dataflowId starts with a fresh
        // session.
        RouteSessionStore.sessions[bizCert.dataflowId] = null
        RouteSessionStore.sessions.remove(bizCert.dataflowId)
    }
}
