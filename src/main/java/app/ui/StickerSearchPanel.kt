/*
 * Holds the sticker search panel: an edit field, a clear icon, a grid of stickers and empty and
 * fallback views, all restored from the view model's searchDialogData. Init and onBind launch a
 * collecting coroutine in viewModelScope, and onUnbind cancels it with the other jobs. bindData
 * chooses which list and view to show from the stored text and flag, and collectSearchData writes
 * the panel state back and posts a StickerSearchDialogEvent on the data channel.
 */
package app.ui

import Y.ACListenerS123S0100000_3
import Y.ATListenerS426S0100000_3
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.GridLayoutManager
import com.bytedance.android.live.design.view.icon.LiveIconView
import com.bytedance.android.live.design.widget.LiveEditText
import com.bytedance.android.live.effect.StickerSearchDialogEvent
import com.bytedance.android.live.effect.TrendingPanelStickerChannel
import com.bytedance.android.live.effect.sticker.data.StickerEffectViewModel
import com.bytedance.android.livesdkapi.depend.model.LiveEffect
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AwS565S0100000_3
import kotlin.jvm.internal.AwS600S0100000_3
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * 表情搜索面板
 */
open class StickerSearchPanel(
    parent: ViewGroup,
    dataChannel: DataChannel,
    val effectProvider: ComposerManager2?,
    val viewModel: StickerEffectViewModel,
    adapter: StickerAdapter,
    layoutManager: GridLayoutManager
) : BaseStickerViewHolder(
    parent,
    dataChannel,
    R.layout.gen,
    adapter,
    layoutManager
) {

    val searchEditText = containerView.findViewById<LiveEditText>(R.id.th4)
    val clearIcon = containerView.findViewById<LiveIconView>(R.id.doe)
    /**
     * Started in init and relaunched by onBind only when no longer active; cancelled in onUnbind.
     */
    var collectJob: Job? = null
    /**
     * Like searchJob, only cancelled here, in onUnbind, when still active.
     */
    var pendingJob: Job? = null
    var searchJob: Job? = null
    /**
     * Copied from the data in bindData and written back in collectSearchData; picks recommended
     * over search layout.
     */
    var isSearchData = false

    init {
        GridLayoutManager(5, 1, parent.context, false)
        recyclerView.layoutManager = layoutManager
        recyclerView.adapter = adapter
        // Restores the last query so a reopened panel shows the same text.
        searchEditText.setText(viewModel.searchDialogData.searchText)
        searchEditText.addTextChangedListener(
            SearchTextWatcher2(this, 6)
        )
        clearIcon.setThrottledClick(500L, AwS565S0100000_3(this, 357))
        searchEditText.setOnTouchListener(ATListenerS426S0100000_3(this, 9))
        containerView.findViewById<View>(R.id.tmc)
            .setThrottledClick(500L, AwS565S0100000_3(this, 358))
        emptyView.setClickListener(ACListenerS123S0100000_3(this, 88))
        impressionTracker = ViewImpressionTracker2(
            1,
            0.0,
            recyclerView,
            AwS600S0100000_3(this, 85)
        )
        clearIcon.setIconTint(ThemeAttributeResolver.resolveColor(R.attr.eqg, parent.context))
        recyclerView.addOnScrollListener(ScrollListener2(this, 7))
        // Runs in viewModelScope, so it outlives the holder unless onUnbind cancels it.
        collectJob = viewModel.viewModelScope.launch(block = SearchStickerListObserver(this, null))
    }

    /**
     * Cancels every running job, saves the current sticker and stops observing the channel; onBind
     * registers again, so paired calls leave one observer.
     */
    override fun onUnbind() {
        super.onUnbind()
        if (searchJob?.isActive == true) {
            searchJob?.cancel()
        }
        if (collectJob?.isActive == true) {
            collectJob?.cancel()
        }
        if (pendingJob?.isActive == true) {
            pendingJob?.cancel()
        }
        // Saves the selection before leaving so onBind can restore it.
        syncCurrentSticker()
        dataChannel?.removeObservers(this)
    }

    override fun onBind() {
        searchEditText.setText(viewModel.searchDialogData.searchText)
        syncCurrentSticker()
        stickerAdapter.setSelectedSticker(viewModel.searchDialogData.currentSticker)
        dataChannel?.observe(StickerSearchDialogEvent::class.java, this, AwS565S0100000_3(this, 359))
        // The isActive check keeps a second collector from starting while the first still runs.
        if (collectJob?.isActive != true) {
            collectJob = viewModel.viewModelScope.launch(block = SearchStickerListObserver(this, null))
        }
    }

    override fun refresh() {
        super.refresh()
        // Redraws entirely from the view model state.
        bindData(viewModel.searchDialogData)
    }

    fun hasSearchText(): Boolean {
        return hasText(
            TextAccessHelper.getText(
                searchEditText,
                ApiCallInfo(
                    "dzBzEgAjS8/YVFkiQFyFaHCZkp+e+K86yeeYGZ1t7inJsr/5RQ7WLyU91XvUBemdkWx4wonmAFhItbZOYRBaOiCJ8ko=",
                    null
                )
            )
        )
    }

    /**
     * Example: text "cat" with an empty list shows the empty state; with items, the flag true
     * shows recommended results and false shows search results; empty text shows the trending list
     * from the data channel.
     */
    fun bindData(data: SearchDialogData) {
        searchEditText.setText(data.searchText)
        isSearchData = data.isSearchData
        // A sticker that EffectTypeChecker flags is replaced by the result resolved against the
        // effect list.
        val filteredSticker = if (EffectTypeChecker.needsResolve(data.currentSticker)) {
            EffectTypeChecker.resolveEffect(data.currentSticker, data.effectList)
        } else {
            data.currentSticker
        }
        // Reads the text set just above, so the branch follows data.searchText.
        if (hasSearchText()) {
            if (data.effectList.isEmpty()) {
                showEmptyState()
            } else if (isSearchData) {
                showRecommendedResults(filteredSticker, data.effectList)
            } else {
                showSearchResults(filteredSticker, data.effectList)
            }
        } else {
            // A missing channel or value gives an empty list, which ends in the plain empty state
            // since there is no text.
            val trendingList = dataChannel?.get(TrendingPanelStickerChannel::class.java)
                ?: mutableListOf()
            showFilteredResults(filteredSticker, trendingList)
        }
    }

    /**
     * Snapshots the panel into the view model, posts true on the dialog event channel that onBind
     * observes, then reports impressions.
     */
    fun collectSearchData(list: MutableList<LiveEffect>) {
        viewModel.searchDialogData.apply {
            searchText = TextAccessHelper.getText(
                searchEditText,
                ApiCallInfo(
                    "dzBzEgAjS8/YVFkiQFyFaHCZkp+e+K86yeeYGZ1t7inJsr/5RQ7WLyU91XvUBemdkWx4wonmAFhItbZOYRBaOiCJ8ko=",
                    null
                )
            )?.toString() ?: ""
            isSearchData = this@StickerSearchPanel.isSearchData
            effectList = list
            // First effect the provider lists for this category, or null if the provider is absent
            // or the list is empty.
            currentSticker = effectProvider?.getEffectList(categoryKey)?.firstOrNull()
        }
        dataChannel?.put(StickerSearchDialogEvent::class.java, true)
        impressionTracker?.report()
    }

    fun showEmptyState() {
        resetContent()
        fallbackView.setGone()
        recyclerView.setInvisible()
        emptyView.setVisible()
    }

    fun showEmptyWithFallback() {
        emptyView.setGone()
        recyclerView.setInvisible()
        fallbackView.setVisible()
        showFallback()
    }

    /**
     * An empty list shows the fallback when text is present and the plain empty state otherwise;
     * bindData reaches this only with items.
     */
    fun showSearchResults(selectedSticker: LiveEffect?, effectList: MutableList<LiveEffect>) {
        if (effectList.isEmpty()) {
            if (hasSearchText()) {
                showEmptyWithFallback()
            } else {
                showEmptyState()
            }
        } else {
            resetContent()
            fallbackView.setGone()
            emptyView.setGone()
            ListHelper.setSearchItems(effectList)
            stickerAdapter.bindStickers(effectList, false, selectedSticker, EffectConstants.panelType, itemView.context)
            recyclerView.setVisible()
        }
    }

    /**
     * Has no empty check; bindData calls it only with a non-empty list.
     */
    fun showRecommendedResults(selectedSticker: LiveEffect?, effectList: MutableList<LiveEffect>) {
        resetContent()
        fallbackView.setGone()
        emptyView.setGone()
        ListHelper.setRecommendedItems(effectList)
        stickerAdapter.bindStickers(effectList, false, selectedSticker, EffectConstants.panelType, itemView.context)
        recyclerView.setVisible()
    }

    /**
     * Same empty handling as showSearchResults, but registers the list through setFilteredItems.
     */
    fun showFilteredResults(selectedSticker: LiveEffect?, effectList: MutableList<LiveEffect>) {
        if (effectList.isEmpty()) {
            if (hasSearchText()) {
                showEmptyWithFallback()
            } else {
                showEmptyState()
            }
        } else {
            resetContent()
            fallbackView.setGone()
            emptyView.setGone()
            ListHelper.setFilteredItems(effectList)
            stickerAdapter.bindStickers(effectList, false, selectedSticker, EffectConstants.panelType, itemView.context)
            recyclerView.setVisible()
        }
    }

    /**
     * Stores the provider's first effect for categoryKey as the current sticker, or null if there
     * is none.
     */
    fun syncCurrentSticker() {
        viewModel.searchDialogData.apply {
            currentSticker = effectProvider?.getEffectList(categoryKey)?.firstOrNull()
        }
    }
}
