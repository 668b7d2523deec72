package app.ui

import com.bytedance.pipo.stellar.base.fragment.StellarFragment
import kotlinx.coroutines.CoroutineScope

/**
 * 订阅 ViewModel 发出的跳转 Action 并处理
 * @param lifecycleScope 当前协程作用域
 */
suspend fun StellarFragment<*, *>.StellarFragmentRedirectActionLambda(lifecycleScope: CoroutineScope) {
    // collect does not return while the flow is active, so this suspends for the life of the
    // caller's scope.
    viewModel.actionFlow.collect { action ->
        // 使用统一的 when 表达式处理所有 Action 类型
        when (action) {
            is RedirectAction.Pending -> {
                // 处理待启动的 Action
                val currentLifecycleScope = lifecycleScope
                // Each pending action runs once. Replacing it with a no-op keeps it from running
                // again.
                action.pendingAction.invoke(this, currentLifecycleScope)

                // Pending Action 处理完成后置为空实现
                viewModel.updatePendingAction {
                    RedirectAction.Pending { _, _ ->
                    }
                }
            }

            is RedirectAction.Empty -> {
                // Empty also resets to a no-op.
                viewModel.updatePendingAction { RedirectAction.Pending { _, _ -> } }
            }
        }
    }
}
