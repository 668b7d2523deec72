package app.ui

import unnamed.ComponentBinder

/**
 * 组件控制器
 */
interface SlashComponentController {
    /** 启动 */
    fun start()
    /** 停止 */
    fun stop()
    /** 取消 */
    fun cancel()
    /** 重置 */
    fun reset()
    /** 解锁 */
    fun unlock()
    /** 设置回调 */
    fun setCallback(callback: FmpCallback?)
    /** 设置结果监听 */
    fun setResultListener(listener: ((ComponentResult) -> Unit)?)
    /** 设置 Binder 回调 */
    fun setBinderCallback(callback: ((ComponentBinder) -> Unit)?)
    /** 添加 Ready 条件 */
    fun addReadyCallback(ready: () -> CacheStamp)
    /** 配置性能参数 */
    fun setPerformanceParam(param: PerformanceParam)
    /** 设置通用参数 */
    fun setParams(params: Map<String, Any?>)
    /** 设置超时时间 */
    fun setTimeout(timeout: Long?)
    /** 设置时长提供者 */
    fun setDurationProvider(provider: (() -> Long)?)
    /** 追加埋点参数 */
    fun putParam(key: String, value: String?)
    /** 追加额外参数 */
    fun putExtra(key: String, value: String?)
    /** 设置额外数据 */
    fun setExtras(extras: Map<String, Any?>)
    /** 设置事件监听 */
    fun setEventListener(listener: ((Map<String, String>) -> Unit)?)
    /** 记录事件 */
    fun recordEvent(event: String, value: String?)
    /** 设置请求监听 */
    fun setRequestListener(listener: ((runtimeId: String, businessData: Map<String, Any?>) -> Unit)?)
}
