package app.ui

import com.bytedance.pipo.stellar.base.fragment.StellarViewModel

/**
 * 把 Action 发送到 actionFlow
 * @param action 需要处理的Action
 */
suspend fun StellarViewModel<*>.StellarViewModelProcessActionLambda(action: RedirectAction) {
    // Suspends until actionFlow accepts the action. StellarFragmentRedirectActionLambda consumes
    // it.
    actionFlow.emit(action)
}
