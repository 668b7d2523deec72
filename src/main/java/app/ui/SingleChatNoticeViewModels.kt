/*
 * Makes an AssemVMLazy for SingleChatNoticeViewModel tied to the given host. It passes
 * ViewModelScopeFactory a resolver for that class, a lambda that returns the class's Java name, an
 * empty lambda, a lambda that returns the host, and true.
 */
package app.ui

import com.bytedance.assem.arch.viewModel.AssemVMLazy
import com.ss.android.ugc.aweme.im.sdk.chat.ui.base.assems.chatnoticenew.viewmodel.SingleChatNoticeViewModel

object SingleChatNoticeViewModels {
    fun LazySingleChatNoticeViewModel(host: AssemHost): AssemVMLazy {
        val viewModelClass = SingleChatNoticeViewModel::class
        return ViewModelScopeFactory.createAssemVmLazy(
                host,
                ViewModelScopeFactory.createVmResolver(host, viewModelClass),
                CompetitionCallbackSingleton,
                dispatcher2,
                { viewModelClass.java.name },
                { },
                { host },
                true)
    }
}
