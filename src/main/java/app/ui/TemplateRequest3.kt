package app.ui

import com.bytedance.mt.protector.impl.collections.ListProtector
import kotlin.jvm.internal.AFwS213S0000000_32

class TemplateRequest3(
    @JvmField val biz: String,
    @JvmField val name: String,
    @JvmField val cacheKeySource: String,
    @JvmField var config: TemplateLoadConfig
) : ConfigHolderKey {

    override fun getCacheKey(): String = ElementNameUtils.extractName(name)

    @Volatile
    var result: UnifiedResponseInfo? = null

    private val lazyCallbacks = LazyFactory2.lazy(AFwS213S0000000_32.`get$arr$`(304))

    var preloaded = false

    var parseStartTime = 0L

    var parseEndTime = 0L

    override fun templateName(): String {
        return name
    }

    @Suppress("UNCHECKED_CAST")
    fun callbacks(): ArrayList<(MynaTemplateLoadResult, TemplateRenderContainer) -> Unit> {
        return lazyCallbacks.value as ArrayList<(MynaTemplateLoadResult, TemplateRenderContainer) -> Unit>
    }

    fun sourceLabel(): String {
        return when (result?.from) {
            "memory" -> "MEMORY"
            "cdn" -> "CDN"
            "gecko" -> "GECKO"
            "builtin" -> "BUILTIN"
            else -> "OTHER"
        }
    }

    @Synchronized
    fun addCallback(callback: (MynaTemplateLoadResult, TemplateRenderContainer) -> Unit) {
        val list = callbacks()
        if (list.contains(callback)) {
            val idx = list.indexOf(callback)
            ListProtector.remove(list, idx)
        }
        list.add(callback)
    }

    @Synchronized
    fun clearCallbacks() {
        callbacks().clear()
    }

    override fun bizName(): String = biz
}
