/*
 * Shows a five-column sticker grid built like the recent list. Its dialog open re-selects on every
 * call, with no isDialogOpen check. Its empty-data hook does nothing, and a click emits
 * RetryingEffectState directly from a launched coroutine. Init starts applyPendingSelection in the
 * view model's scope.
 */
package app.ui

import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.GridLayoutManager
import com.bytedance.android.live.effect.sticker.data.StickerEffectViewModel
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AwS600S0100000_3
import kotlinx.coroutines.launch

class SearchStickerListView(
    parent: ViewGroup,
    val effectSource: ComposerManager2?,
    val viewModel: StickerEffectViewModel,
    dataChannel: DataChannel
) : BaseStickerViewHolder(parent, dataChannel, R.layout.gem, StickerEffectAdapter(dataChannel, viewModel), GridLayoutManager(parent.context, 5)) {

    init {
        bindClick(View.OnClickListener {
            // emit suspends, so it runs inside a coroutine launched on viewModelScope.
            viewModel.viewModelScope.launch { viewModel.events.emit(RetryingEffectState) }
        }, itemView)

        // This is started once for each constructed view, in the view model's scope rather than
        // one tied to the view.
        viewModel.viewModelScope.launch { applyPendingSelection(this@SearchStickerListView) }
    }

    override fun onDialogOpen() {
        // The lookup uses categoryKey, and the adapter gets null when the source or its list is
        // null.
        adapter.selectEffectAndRefresh(this.effectSource?.effectsFor(categoryKey)?.let{
            ListUtils17.pickFirst(it)
        })
    }

    override fun onPanelSelected() {
        // stickerSearchPanelFetchJob is launched before the base handler runs, but it may finish
        // after it.
        viewModel.viewModelScope.launch { stickerSearchPanelFetchJob(this@SearchStickerListView) }

        super.onPanelSelected()
    }

    /**
     * The base empty-data handling is not called, so an empty result changes nothing here.
     */
    override fun onDataEmpty() {

    }

    override fun onItemSelected(stickerCategory: StickerCategory2, isPanelSelected: Boolean, selectedCategory: String, onSelect: AwS600S0100000_3?) {
        super.onItemSelected(stickerCategory, isPanelSelected, selectedCategory, onSelect)

        // The selection follows the selectedCategory argument rather than categoryKey.
        adapter.selectEffectAndRefresh(effectSource?.effectsFor(selectedCategory)?.let { ListUtils17.pickFirst(it) })
    }

}
