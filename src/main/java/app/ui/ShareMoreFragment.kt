/*
 * Hosts the share panel's contact list. It builds a ShareMoreAdapter on first use, wires up the
 * RecyclerView and a header row once the view exists, and feeds the adapter from the view model's
 * LiveData. Panel callbacks set the adapter's selectionMode and filterEnabled flags, and batch
 * changes are also sent to the view model. Start, stop and destroy are passed on to a
 * ShareChatController that the adapter also gets as its impression tracker, and onDestroy frees
 * the list helpers and the scroll callback.
 */
package app.ui

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.base.utils.KeyboardUtils
import com.ss.android.ugc.aweme.internalshare.impl.effectshare.FriendsListLayoutManager
import com.ss.android.ugc.aweme.sharer.model.SharePackage
import com.ss.android.ugc.tiktok.lite.R

class ShareMoreFragment(
    params: SharePanelParams2,
    pageTitles: Map<String, String>?,
    extraParams: Map<String, String>?,
) : ShareBaseFragment(params), ActivityStatusParamsProvider {
    /**
     * Holders created later pick up the new package through createContactViewHolder; rows already
     * bound are not notified here.
     */
    override fun setSharePackage(sharePackage: SharePackage) {
        adapter.sharePackage = sharePackage
    }

    override fun setSelectionMode(enable: Boolean) {
        val adapter = this.adapter
        // Writes only on a change, and the adapter is not notified of it.
        if (enable != adapter.selectionMode) {
            adapter.selectionMode = enable
        }
    }

    override fun setBatchMode(enable: Boolean) {
        val adapter = this.adapter
        // The flag is updated and batchModeLiveData is pushed only on a real change, so this
        // method never sends observers the same value twice in a row.
        if (enable != adapter.filterEnabled) {
            adapter.filterEnabled = enable
            adapter.viewModel.batchModeLiveData.setValue(enable)
        }
    }

    override fun onSelectionCleared(isClearStarted: Boolean) {
    }

    override fun onPanelShown(isShown: Boolean) {
    }

    /**
     * Lazy, so the params flag and the config are read once, on first access.
     */
    private val batchModeEnabled: Boolean by lazyFast { batchModeEnabled() }
    private val lifecycleHelper: ShareChatController? by lazyFast { ShareChatController() }
    /**
     * The fragment is passed twice, once as the status params provider and once as the lifecycle
     * owner.
     */
    val adapter: ShareMoreAdapter by lazyFast {
        ShareMoreAdapter(
            params.sharePackage,
            viewModel,
            shareConfig,
            params.showIcons ?: true,
            this,
            this,
            lifecycleHelper,
            pageTitles ?: emptyMap(),
            extraParams ?: emptyMap(),
        )
    }
    private var recyclerView: RecyclerView? = null
    private var emptyView: View? = null
    private var scrollRunnable: Runnable? = null
    private var isPanelHidden: Boolean = true

    private fun batchModeEnabled(): Boolean =
        params.isEnableBatchShare && shareConfig.batchShareConfig?.moreTabEntryEnable ?: false

    /**
     * Built on viewLifecycleOwner, which a Fragment allows only while its view exists, so call it
     * only between view creation and view destruction.
     */
    override fun getActivityStatusParams(): ActivityStatusParams = ActivityStatusParams(viewLifecycleOwner).apply {
        source = ActivityStatusSource.MORE_PANEL
        pageName = "more_panel"
        enterFrom = "homepage_hot"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        viewModel.refresh()
    }

    override fun onDestroy() {
        KeyboardUtils.hideKeyboard(rootView)

        // Only forces the lazy batch-mode flag; the value itself is not used here
        val isBatchMode = batchModeEnabled

        lastClickTimes.clear()
        recyclerView?.let { ViewClickHelper2.release(it) }
        // Drops scrollRunnable from the list's queued callbacks so it cannot run after
        // destruction.
        scrollRunnable?.let { runnable ->
            recyclerView?.let { HandlerHook.viewRemoveCallbacks(it, runnable) }
        }
        lifecycleHelper?.destroy()
    }

    override fun onStart() {
        lifecycleHelper?.onResume()
    }

    override fun onStop() {
        lifecycleHelper?.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        rootView = view

        val empty = isEmptyMode
        // In empty mode the refresh layout is hidden, and no list, header or observers are set up.
        if (empty) {
            rootView?.findViewById<View>(R.id.efo)?.hide()
            return
        }

        val recyclerView = rootView?.findViewById<RecyclerView>(R.id.efn)
        this.recyclerView = recyclerView
        recyclerView?.apply {
            setHasFixedSize(true)
            layoutManager = FriendsListLayoutManager(this@ShareMoreFragment, context)
            adapter = this@ShareMoreFragment.adapter
            addOnScrollListener(ShareScrollListenerAlt(context, this))
        }

        rootView?.findViewById<RefreshLayout2>(R.id.efo)?.setOverScrollMode(OverScrollMode.ONLY_BOTTOM)

        // attachToRoot is false, so the parent only supplies layout params; the adapter attaches
        // the header itself through its holder.
        val header = layoutInflaterOf(requireContext()).inflateDefault(
            R.layout.cxg,
            rootView?.findViewById<ViewGroup>(R.id.efo),
            false,
        )
        header?.findViewById<TuxTextView>(R.id.z09)?.let { PanelTextHelper.setText(it, R.string.qv1) }
        emptyView = header?.findViewById(R.id.n9t)
        // A click runs scrollRunnable only if one has been set; otherwise it does nothing.
        emptyView?.setClickListener {
            scrollRunnable?.run()
        }

        if (header != null) {
            adapter.also {
                // The first header is inserted at position 0 and made visible. Later calls only
                // swap the view, keeping the current visibility and sending no notification.
                if (it.headerView == null) {
                    it.headerView = header
                    it.headerVisible = true
                    it.notifyItemInserted(0)
                } else {
                    it.headerView = header
                }
            }
        }

        // Observers are tied to viewLifecycleOwner, so they stop when the view is destroyed.
        viewModel.run {
            dataLoader.load()
            contactsLiveData.observe(viewLifecycleOwner) { contacts -> adapter.submitList(contacts) }
            filterLiveData.observe(viewLifecycleOwner) { adapter.notifyFilterParamsChanged() }
            selectedLiveData.observe(viewLifecycleOwner) { selectedContacts -> updateSelectedState(selectedContacts) }
            pendingLiveData.observe(viewLifecycleOwner) { pendingContacts -> updatePendingState(pendingContacts) }
        }
        val contacts = panelParams.giftMode?.toList() ?: emptyList()
        viewModel.setContacts(contacts)

        // In batch mode setContacts is called a second time, with the batch contact list.
        if (batchModeEnabled) {
            val batchContacts = panelParams.giftModeList?.batchContacts ?: emptyList()
            viewModel.setContacts(batchContacts)
        }

        // Resets the shared scroll offset to 0 for the new view.
        viewModel.scrollOffsetLiveData.setValue(0)
    }
}
