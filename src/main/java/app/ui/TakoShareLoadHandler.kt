/*
 * Supplies a share list by loading data through TakoShareVM. A refresh always requests the VM's
 * current sharePayload, loading more passes the caller's request through, and loading the latest
 * does nothing.
 */
package app.ui

import com.ss.android.ugc.aweme.tako.otherpage.share.vm.TakoShareVM

internal class TakoShareLoadHandler(
    private val shareVM: TakoShareVM,
    config: ListConfig,
) : ListStateProvider<TakoShareViewState>(config) {

    override fun onRefresh(listState: ListState<TakoShareViewState>) {
        // Refresh requests always leave shareType empty.
        val shareRequest = ShareRequest(
            sharePayload = shareVM.sharePayload,
            shareType = ""
        )
        shareVM.withState {
            shareVM.loadShareData(shareRequest, listState)
        }
    }

    override fun onLoadLatest(listState: ListState<TakoShareViewState>, request: Any?) {
    }

    override fun onLoadMore(listState: ListState<TakoShareViewState>, request: Any?) {
        // The request is cast to a nullable ShareRequest, so a null request is passed on, while
        // any other type throws.
        val shareRequest = request as ShareRequest?
        shareVM.withState {
            shareVM.loadShareData(shareRequest, listState)
        }
    }
}
