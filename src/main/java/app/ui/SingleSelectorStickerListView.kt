/*
 * Shows a five-column sticker grid driven by a background selector presenter, running its
 * coroutines in the lifecycle scope it is given. init collects the view model's stickerListState
 * into handleStickerListState and shows only the loading layout. release cancels that collection.
 * requestStickers allows one request per second and emits a FetchStickerListIntent; results then
 * come back through the collector.
 */
package app.ui

import android.view.ViewGroup
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.recyclerview.widget.GridLayoutManager
import com.bytedance.android.live.effect.sticker.data.StickerEffectViewModel
import com.bytedance.android.livesdk.livesetting.broadcast.LiveEffectLoadOptSetting
import com.ss.android.ugc.tiktok.lite.R
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class SingleSelectorStickerListView(
    parent: ViewGroup,
    private val scope: LifecycleCoroutineScope,
    val viewModel: StickerEffectViewModel,
    host: StickerHost,
    selectedEffectRef: SelectedEffectRef
) : PresenterHolder(parent, BackgroundSelectorPresenter(R.layout.hk6, host, selectedEffectRef), GridLayoutManager(parent.context, 5)) {
    
    /**
     * Kept so release can stop the collection of the state flow.
     */
    private var observeJob: Job? = null
    @Volatile private var pendingTimestamp = 0L
    /**
     * Time in milliseconds of the last request that got past the throttle. Starting at 0 lets the
     * first request through.
     */
    private var lastRequestTime = 0L

    init {
        // Tapping the error layout emits a RefreshIntent through singleSelectorInitCoroutine.
        errorLayout.setOnClickListener {
            scope.launch { singleSelectorInitCoroutine(this@SingleSelectorStickerListView) }
        }
        observeJob = scope.launch {
            TraceSection.begin("NormalStickerListView@5a7b.observeViewModel\$1")
            // The state flow never completes, so collecting keeps running until the job is cancelled
            viewModel.stickerListState.collect { state -> handleStickerListState(state) }
        }
        // Until the first state is handled, only the loading layout is shown.
        loadingLayout.setVisible()
        startLoading()
        errorLayout.setInvisible()
        recyclerView.setInvisible()
        emptyLayout.setInvisible()
    }

    /**
     * Does nothing when no category is selected or its key is empty, and is still throttled by
     * requestStickers.
     */
    override fun refresh() {
        if (selectedCategory?.key?.isNotEmpty() == true) {
            requestStickers(selectedCategory)
        }
    }

    override fun release() {
        observeJob?.cancel(null)
    }

    override fun onLoadSuccess(category: StickerCategory, effectState: String) {
        super.onLoadSuccess(category, effectState)
        val builder = StringBuilderUtils.newStringBuilder()
        builder.append(adapter.itemCount)
        builder.append(", ")
        builder.append(selectedCategory?.key ?: "")
        Logger.info("EffectMonitor#loadmore", StringBuilderUtils.release(builder))
        
        // The old scroll listeners are cleared first so repeated successes don't add duplicate
        // load-more listeners.
        if (LiveEffectLoadOptSetting.INSTANCE.allowPageLoad() && 
            (selectedCategory?.key == "trending")) {
            recyclerView.clearOnScrollListeners()
            recyclerView.addOnScrollListener(LoadMoreScrollListener(this, 6))
        }
    }

    fun requestStickers(category: StickerCategory?) {
        if (category == null) return
        
        val currentTime = System.currentTimeMillis()
        // The timestamp is recorded before the empty-key check, so an empty key also blocks
        // requests for the next second.
        if (currentTime - lastRequestTime < 1000) return
        lastRequestTime = currentTime
        
        if (category.key.isEmpty()) {
            updateEmptyState()
            return
        }
        
        scope.launch {
            TraceSection.begin("NormalStickerListView@5a7b.fetchStickerList\$1")
            viewModel.intents.emit(FetchStickerListIntent(category.key))
            TraceSection.end("NormalStickerListView@5a7b.fetchStickerList\$1")
        }
    }

    /**
     * Switches to the error layout only when the adapter holds no effects, leaving a filled list
     * untouched.
     */
    fun updateEmptyState() {
        if (adapter.effects.isEmpty()) {
            errorLayout.setVisible()
            emptyLayout.setInvisible()
            loadingLayout.setInvisible()
            updateDefaultEmpty()
            recyclerView.setInvisible()
        }
    }
}
