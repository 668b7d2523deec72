/*
 * Signals a load error by emitting Unit on errorFlow to its collectors.
 */
package app.ui

import com.bytedance.pipo.stellar.base.fragment.StellarViewModel

/**
 * 通知订阅方展示加载错误
 */
suspend fun StellarViewModel<*>.StellarViewModelShowLoadErrorLambda() {
    errorFlow.emit(Unit)
}
