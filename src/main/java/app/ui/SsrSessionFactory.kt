/*
 * Decides whether an SSR bundle should be requested, and creates the runtime session.
 * decideSsrMode returns a pair of request flag and result: false with SETTING_DISABLED when the
 * switch is off; false with OTHER_NO_REQUEST_REASON when there is no container or the precheck
 * throws; false with the precheck's result when it returns one; otherwise true with NONE.
 * createSession returns null and sets the view's fallback mode when the loader chain cannot handle
 * the container.
 */
package app.ui

import com.bytedance.lynx.hybrid.param.HybridSchemaParam
import com.bytedance.lynx.hybrid.service.IResourceServiceX
import com.bytedance.lynx.hybrid.ssr.ILynxSSRDebugger
import com.zenlafen.tasm.LynxView
import com.ss.android.ugc.aweme.framework.services.pluggableSpi

object SsrSessionFactory {

    /**
     *  ssr实现分为"需要请求bundle"和"不需要请求bundle"两种
     */
    fun decideSsrMode(
        container: ServiceContainer?, schemaParam: HybridSchemaParam
    ): Pair<Boolean, SsrResult> {
        val originUrl = schemaParam.ssrUrl
        pluggableSpi<ILynxSSRDebugger>()?.onDecideStart()
        pluggableSpi<ILynxSSRDebugger>()?.onDecideEnd()
        pluggableSpi<ILynxSSRDebugger>()?.onDecideFinish()
        // ssr总开关
        // 关闭则表示不请求bundle，CSR兜底
        val ssrEnable = FeatureSwitchHolder.instance?.isFlagEnabled(originUrl) ?: true
        if (!ssrEnable) {
            return Pair(false, SsrResult(SsrErrorCode.SETTING_DISABLED, null))
        }
        // no configuration.
        if (container == null) {
            return Pair(false, SsrResult(SsrErrorCode.OTHER_NO_REQUEST_REASON, null))
        }
        try {
            // check precondition.
            // 如果不满足，那么不请求服务器数据，使用CSR兜底
            val ssrResult = SsrPrecheck.checkPrecondition(container, schemaParam)
            if (ssrResult != null) {
                return Pair<Boolean, SsrResult>(
                    false, ssrResult
                )
            }
            // 前置条件满足，需要请求bundle
            return Pair(
                true, SsrResult(
                    SsrErrorCode.NONE, null
                )
            )
        } catch (throwable: Throwable) {
            // Any throwable becomes a no-request result whose message embeds the throwable's
            // message.
            return Pair<Boolean, SsrResult>(
                false, SsrResult(
                    SsrErrorCode.OTHER_NO_REQUEST_REASON,
                    throwable?.let { "Mode Parse Failed.(${it.message})" } ?: "other reason")
            )
        }

    }

    fun createSession(
        container: ServiceContainer,
        view: LynxView?,
        resourceService: IResourceServiceX?,
        lifecycle: KitLifeCycle?
    ): SsrRuntime? {
        val handler = SsrLoaderChain()
        return if (!handler.canHandle(container, null)) {
            // downgrade, update fallback mode.
            view?.updateGlobalProps(mapOf("ssrFallbackMode" to SsrErrorCode.SETTING_DISABLED))
            null
        } else {
            SsrRuntime(container, view, resourceService, lifecycle)
        }
    }

}
