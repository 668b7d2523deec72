/*
 * Builds the handler chains for system API calls and reads config and initialized state from
 * SystemApiServiceImpl. It mirrors the SDK processor but puts IdConversionHandler ahead of the
 * shared context and interceptor handlers. The same four instances fill both the pre and the guard
 * lists.
 */
package app.ui

import com.bytedance.pumbaa.aspect.apicalling.base.ProcessorConfig
import com.bytedance.pumbaa.aspect.apicalling.systemapi.SystemApiServiceImpl
import java.util.concurrent.CopyOnWriteArrayList

internal object SystemApiProcessor : ApiCallingProcessor() {
    override fun onInvokeEnd() {
    }

    override fun name() = "SystemApi"

    override fun processorConfig(): ProcessorConfig? {
        return SystemApiServiceImpl.config
    }

    override fun initHandlers(
        preHandlers: MutableList<ContextHook>,
        guardHandlers: MutableList<ContextHook>
    ) {
        try {
            // 加入通用的预处理实现
            val commonHandlerList = listOf(
                    IdConversionHandler(),
                    SystemApiExtraContextHandler(),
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
            PushBarrel.log("PB_SYSTEM_API", { "failed to init default execute chain" }, 6, e)
        }
    }

    override fun isInitialized(): Boolean {
        return SystemApiServiceImpl.initialized
    }
}
