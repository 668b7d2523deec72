/*
 * Runs the view model's showDataDirectly for the pod, the cached model and the tab types on
 * ioDispatcher. It then passes the resulting diff items to onResult after returning to the
 * caller's coroutine context.
 */
package app.ui

import com.ss.android.ugc.aweme.inbox.skylight.plat.SkylightListViewModel
import com.ss.android.ugc.aweme.inbox.widget.multi.InboxHorizontalTopListCombinePod
import com.ss.android.ugc.aweme.item.StoryCacheData
import kotlinx.coroutines.withContext

suspend fun SkylightContainerVH.showDataDirectly(
    pod: InboxHorizontalTopListCombinePod,
    model: StoryCacheData,
    data: List<InboxTabType>,
    onResult: (List<DiffItem2>) -> Unit
) {
    val listViewModel: SkylightListViewModel = viewModel
    val result = withContext(ioDispatcher) { listViewModel.showDataDirectly(pod, model, data) }
    onResult(result)
}
