/*
 * Two helpers with identical bodies each select a live view of one state property. Each observes
 * it on the given owner with a STARTED lifecycle threshold and forwards every emitted value to the
 * callback.
 */
package app.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import kotlin.reflect.KProperty1

/**
 * 在生命周期达到 STARTED 时订阅状态属性。
 */
object StartedStateObserver {

    /**
     * 在 [owner] 处于 STARTED 状态时订阅 [property]，变化时回调 [callback]。
     */
    @JvmStatic
    fun <E> observeStarted(
        stateHolder: StateHolder<E>,
        owner: LifecycleOwner,
        property: KProperty1<E, Any?>,
        callback: (Any?) -> Unit,
    ) {
        stateHolder.selectLive(property).observe(owner, Lifecycle.State.STARTED) {
            callback(it)
        }
    }

    /**
     * Matches observeStarted step for step, so either can be called with the same arguments.
     */
    @JvmStatic
    fun <E> observeStartedAlt(
        stateHolder: StateHolder<E>,
        owner: LifecycleOwner,
        property: KProperty1<E, Any?>,
        callback: (Any?) -> Unit,
    ) {
        stateHolder.selectLive(property).observe(owner, Lifecycle.State.STARTED) {
            callback(it)
        }
    }
}
