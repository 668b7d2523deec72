/*
 * Builds a store from an initial state and a reducer. When an enhancer is given, it passes the
 * enhancer a create function and builds through whatever function the enhancer returns. Otherwise
 * it wraps the reducer, the state and the subscriber lists in mutable boxes shared with StoreImpl.
 */
package app.ui

import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2
import kotlin.jvm.functions.Function3

object StoreFactory4 {
    /**
     * 创建 Store 的核心工厂方法
     * @param state 初始状态
     * @param middlewares Store 增强器，非空时由其包装创建过程
     * @param reducer 根 Reducer
     */
    fun createStore(
        state: Any?,
        middlewares: Function1<Any?, Any?>?,
        reducer: Function2<Any?, Any?, Any?>?
    ): Store {
        // 1. 处理增强器逻辑
        if (middlewares != null) {
            // The create function takes (reducer, state, enhancer) and reorders them into
            // createStore's (state, middlewares, reducer) parameters.
            val storeFactory = middlewares.invoke(
                { r: Any?, s: Any?, e: Any? ->
                    createStore(s, e as Function1<Any?, Any?>?, r as Function2<Any?, Any?, Any?>?)
                }
            ) as Function3<Any?, Any?, Any?, Any?>
            // 以 (reducer, state, enhancer) 调用增强后的创建函数，这里 enhancer 为 null
            return storeFactory.invoke(
                reducer,
                state,
                null
            ) as Store
        }

        // 2. 基础 Store 实现逻辑
        // 初始化内部状态保存引用
        val reducerRef = ValueBox<Any?>()
        reducerRef.element = reducer

        val currentStateRef = ValueBox<Any?>()
        currentStateRef.element = state

        // 订阅者列表 (Keys)
        val keyListRef = ValueBox<MutableList<Any>>()
        keyListRef.element = mutableListOf()

        // 订阅者快照
        val keySnapshotRef = ValueBox<MutableList<Any>>()
        // Both boxes start pointing at one list instance; code that compares them by identity, as
        // StoreSubscribeLambda does, copies the list before its first add.
        keySnapshotRef.element = keyListRef.element

        // 闭包实现
        return StoreImpl(
            disposedRef = BooleanHolder(),
            currentStateRef = currentStateRef,
            reducerRef = reducerRef,
            keySnapshotRef = keySnapshotRef,
            keyListRef = keyListRef,
        )
    }
}
