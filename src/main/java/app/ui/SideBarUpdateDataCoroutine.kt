/*
 * Fetches the user-open sidebar config and writes it into the view model's state.
 */
package app.ui

import com.ss.android.ugc.aweme.sidebar.components.SideBarRootVM
import kotlinx.coroutines.CoroutineScope

/**
 * 对应 SideBarRootVM.updateData() 内部的协程体
 *
 * 原函数: `SideBarRootVM.updateData()`
 */
suspend fun CoroutineScope.SideBarUpdateDataCoroutine(vm: SideBarRootVM) {
    TraceLogger.begin("SideBarRootVM@3e71.updateData$1")
    try {
        vm.configFetcher.fetchConfig(SidebarConfig.USER_OPEN).let {
            // 仅构建日志文本，未输出
            "updateData: " + it?.sections?.size
            // The state's config is replaced with the fetched result even when that result is
            // null.
            vm.setState { copy(config = it) }
        }
    } finally {
        TraceLogger.end("SideBarRootVM@3e71.updateData$1")
    }
}
