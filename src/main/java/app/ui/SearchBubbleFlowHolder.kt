/*
 * Holds one shared deferred value, built by LazyFactory from a provider resource array.
 */
package app.ui

/**
 * SearchHotTipsDataManager 使用的延迟初始化持有者。
 */
object SearchBubbleFlowHolder {
    @JvmField
    val flow: DeferredValue = LazyFactory.create(DefaultResourceArrayProvider.getArr(212))
}
