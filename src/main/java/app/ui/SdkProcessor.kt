/*
 * Builds the handler chains for third-party SDK calls and reads its config and initialized state
 * from SDKServiceImpl. Both chains are rebuilt from one shared list, so the pre and guard chains
 * hold the same three handler instances in the same order.
 */
package app.ui

import com.bytedance.pumbaa.aspect.apicalling.base.ProcessorConfig
import com.bytedance.pumbaa.aspect.apicalling.sdk.SDKServiceImpl
import java.util.concurrent.CopyOnWriteArrayList

internal object SdkProcessor : ApiCallingProcessor() {
    override fun onInvokeEnd() {
    }

    override fun name() = "SDK"

    override fun processorConfig(): ProcessorConfig? {
        return SDKServiceImpl.config
    }

    override fun initHandlers(
        preHandlers: MutableList<ContextHook>,
        guardHandlers: MutableList<ContextHook>
    ) {
        try {
            // 加入通用的预处理实现
            val commonHandlerList = listOf(
                SDKExtraContextHandler(),
                CommonContextHandler(),
                ApiCallingInterceptor()
            )
            (preHandlers as CopyOnWriteArrayList<ContextHook>).apply {
                clear()
                addAll(commonHandlerList)
            }
            (guardHandlers as CopyOnWriteArrayList<ContextHook>).apply {
                clear()
                addAll(commonHandlerList)
            }
        } catch (e: Exception) {
            PushBarrel.log("PB_3rd_SDK", { "failed to init default execute chain" }, 6, e)
        }
    }

    override fun isInitialized(): Boolean {
        return SDKServiceImpl.initialized
    }
}
