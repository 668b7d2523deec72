/*
 * Suspending wrappers that add or remove a bridge context's subscription to a named EventBus event
 * and log each change.
 */
package app.ui

import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * EventBus 订阅管理，注册与注销通过互斥锁串行执行
 */
object StreakPetJsEventRegistrar {
    /**
     * Kotlin's Mutex is not reentrant, so calling either method from inside the other's lock would
     * suspend forever.
     */
    val mutex: Mutex = Mutex()
    /**
     * 事件订阅
     */
    suspend fun registerEventSubscriber(context: BridgeContext, eventName: String) {
        mutex.withLock {
            EventBus.subscribe(context, eventName)
            logDebug("StreakPetJsEventRegister registerEventSubscriber, eventName: $eventName")
        }
    }

    /**
     * 事件取消订阅
     */
    suspend fun unRegisterEvent(context: BridgeContext, eventName: String) {
        mutex.withLock {
            EventBus.unsubscribe(context, eventName)
            logDebug("StreakPetJsEventRegister unRegisterEvent, eventName: $eventName ")
        }
    }
}
