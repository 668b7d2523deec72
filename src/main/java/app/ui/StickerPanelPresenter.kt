/*
 * Switches one weakly held container between three sticker views, an avatar panel, an album list
 * and a green-screen view, choosing the view for an effect through getEffectType. bindEffect and
 * applyEffect run refreshPanel, which pushes the panel name, DataChannel and sort comparator into
 * the views and recomputes currentEffect. selectEffect hides everything, then attaches, fills and
 * shows the matching view while resetting the others. showBoardView shows the view for the current
 * panel's effect again without resetting anything. The channel, fragment and container are held
 * through WeakReferences, and the album and green-screen views exist only when the fragment had a
 * context, so every step skips work for missing pieces.
 */
package app.ui

import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.bytedance.android.live.broadcast.api.StickerShortcutPanelChannel
import com.bytedance.android.live.effect.api.StickerPanelHideEvent
import com.bytedance.android.live.effect.api.StickerPanelShowEvent
import com.bytedance.android.livesdk.model.LastUsedStickerCacheModel
import com.bytedance.android.livesdkapi.depend.model.LiveEffect
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal
import com.bytedance.mt.protector.impl.collections.ListProtector
import java.lang.ref.WeakReference
import kotlin.jvm.internal.AwS565S0100000_3

/**
 * Presenter for the sticker panel.
 *
 * Depending on the type of the selected effect it shows the avatar panel,
 * the album sticker list or the green screen panel.
 */
class StickerPanelPresenter(
    dataChannelRef: WeakReference<DataChannel>,
    fragmentRef: WeakReference<Fragment>?,
    composerManager: ComposerManager?,
) : EffectBoardHandler {
    /**
     * Set by bindEffect and showBoardView; until then, or once collected, the show methods detach
     * views but add them nowhere.
     */
    var panelContainer: WeakReference<ViewGroup>? = null
    var currentEffect: LiveEffect? = null
    /**
     * Besides SPECIAL_PANEL, the value "livebackground" changes how the album and green-screen
     * views are handled.
     */
    var currentPanel: String = EffectConstants.DEFAULT_PANEL

    val dataChannelRef: WeakReference<DataChannel>
    /**
     * Set true by applyEffect and false by setEffectId; with liveBackgroundAdded it decides
     * whether showGreenScreen leaves the view where it is.
     */
    var effectApplied: Boolean = false
    var avatarController: AvatarPanel? = null
    val albumView: AlbumPanel?
    val greenScreenView: StickerPanelView?
    var effectTag: String? = null
    /**
     * Pushed into greenScreenView.sortComparator on every refresh and cleared there in onDestroy.
     */
    var resultCallback: ((String, String) -> Int)? = null
    /**
     * True only while the green-screen view is attached to the container for the "livebackground"
     * panel.
     */
    var liveBackgroundAdded = false

    init {
        this.dataChannelRef = dataChannelRef

        val channelValue = this.dataChannelRef.get()
        val fragmentValue = fragmentRef?.get()
        // The avatar panel needs the channel, the fragment and a composer manager; without any of
        // them avatarController stays null and avatar branches do nothing.
        if (channelValue != null && fragmentValue != null && composerManager != null) {
            this.avatarController = AvatarPanel(channelValue, fragmentValue, composerManager)
        }

        val context = fragmentRef?.get()?.context

        // Album view is only created when a context is available
        val albumViewInstance = context?.let(::AlbumPanel)
        if (albumViewInstance != null) {
            albumViewInstance.setComposerManager(EffectRepository.getInstance())
            // The album adapter posts its selection events on the same weak channel as this
            // presenter.
            albumViewInstance.adapter.dataChannelRef = dataChannelRef
        }
        this.albumView = albumViewInstance

        // Green screen view is only created when a context is available
        this.greenScreenView = context?.let(::StickerPanelView)

        // Subscribe to DataChannel events
        dataChannelRef.get()?.let { channelValue ->
            val channelOwner = fragmentRef?.get()
            // If the channel is already gone at construction time, none of the three event types
            // is observed for the presenter's lifetime.
            channelValue.observe(
                channelOwner,
                StickerPanelShowEvent::class.java,
                AwS565S0100000_3(this, 51)
            )
            channelValue.observe(
                channelOwner,
                StickerPanelHideEvent::class.java,
                AwS565S0100000_3(this, 52)
            )
            channelValue.observe(
                channelOwner,
                StickerShortcutPanelChannel::class.java,
                AwS565S0100000_3(this, 53)
            )
        }
    }

    /**
     * The view is detached from any earlier parent first, because Android's addView rejects a
     * child that still has a parent; removal errors are ignored.
     */
    private fun showAlbumPanel() {
        val view = this.albumView ?: return
        try {
            val parent = view.parent as ViewGroup?
            ViewUtils5.removeChild(view, parent)
        } catch (e: Exception) {
            // Ignored
        }
        panelContainer?.get()?.let {
            // Width -1 is MATCH_PARENT, height is 66dp converted to pixels, and the bottom is
            // constrained to the container's bottom.
            val albumLayoutParams = ConstraintLayoutParams(-1, DisplayUtils3.dpToPx(66.0f).toInt())
            albumLayoutParams.bottomToBottom = it.id
            it.addView(view, albumLayoutParams)
        }
    }

    /**
     * Same placement as showAlbumPanel, with extra bookkeeping for the "livebackground" panel.
     */
    private fun showGreenScreen() {
        val sView = this.greenScreenView ?: return

        // The live background panel stays attached once an effect was applied
        if (effectApplied && currentPanel == "livebackground" && liveBackgroundAdded) {
            return
        }

        // Detach from the previous container first
        try {
            val parent = sView.parent as ViewGroup?
            ViewUtils5.removeChild(sView, parent)
            // Cleared as soon as the view is detached so the flag never claims an attachment that
            // is gone.
            if (currentPanel == "livebackground") {
                liveBackgroundAdded = false
            }
        } catch (e: Exception) {
            // Ignored
        }

        // Add to new container
        panelContainer?.get()?.let { container ->
            val layoutParams = ConstraintLayoutParams(-1, DisplayUtils3.dpToPx(66.0f).toInt())
            layoutParams.bottomToBottom = container.id
            container.addView(sView, layoutParams)
            if (currentPanel == "livebackground") {
                liveBackgroundAdded = true
            }
        }
    }

    /**
     * Pushes the panel name and channel into both views before currentEffect is recomputed, so the
     * effect shown below goes through the updated panel.
     */
    private fun refreshPanel(panelName: String) {
        this.currentPanel = panelName
        albumView?.let { albumAppData ->
            albumAppData.panel = panelName
            val adapter = albumAppData.adapter
            adapter.panel = panelName
            adapter.dataChannelRef = dataChannelRef
        }

        // Update green screen view panel reference
        greenScreenView?.let { sView ->
            sView.panel = panelName
            sView.dataChannelRef = dataChannelRef
            sView.sortComparator = resultCallback
        }

        // Update current effect based on panel type
        this.currentEffect = when (panelName) {
            // SPECIAL_PANEL keeps the effect that applyEffect stored just before; every other
            // panel looks its effect up by name.
            EffectConstants.SPECIAL_PANEL -> currentEffect
            else -> EffectFactory.getEffect(this.currentPanel)
        }
        avatarController?.getAvatarView()
        // Sets current effect for album view if not in live background
        albumView?.let { albumAppData ->
            val activeEffect = currentEffect
            // "livebackground" leaves the album selection untouched; SPECIAL_PANEL gets
            // currentEffect, and any other panel gets the first DEFAULT_PANEL effect, or null when
            // that list is empty.
            if (albumAppData.panel != "livebackground") {
                if (albumAppData.panel == EffectConstants.SPECIAL_PANEL) {
                    albumAppData.setCurrentEffect(activeEffect)
                } else {
                    albumAppData.setCurrentEffect(
                        ListUtils17.firstOrNull(EffectRepository.getInstance().getPanelEffects(EffectConstants.DEFAULT_PANEL))
                    )
                }
            }
        }
        // Sets current effect for green screen view
        greenScreenView?.let { sView ->
            val selectedEffectForOwner = currentEffect
            // The observer is added and the effect shown only when unwrapContext yields an owner;
            // setEffectId and onDestroy remove the observer again.
            val owner = unwrapContext(sView.context)
            if (owner != null) {
                sView.hostCreativeTool.addObserver(owner, sView.channelListener)
                sView.showEffect(selectedEffectForOwner, false)
            }
        }
        // Applies saved effect tag for default panel
        if (panelName == EffectConstants.DEFAULT_PANEL) {
            // A tag saved by setEffectTag is used once, only on DEFAULT_PANEL: it becomes the
            // shared PhotoAdapter.selectedPath and currentEffect becomes pending. It is cleared
            // even when there is no green-screen view.
            effectTag?.let { tagValue ->
                greenScreenView?.let { sView ->
                    val effectArg = currentEffect
                    PhotoAdapter.selectedPath = tagValue
                    sView.photoAdapter.pendingEffect = effectArg
                }
                effectTag = null
            }
        }
    }

    /**
     * currentEffect must be set before refreshPanel, because on SPECIAL_PANEL refreshPanel keeps
     * and shows this value.
     */
    override fun applyEffect(effect: LiveEffect?, panelName: String) {
        this.currentEffect = effect
        this.effectApplied = true
        refreshPanel(panelName)
    }

    /**
     * Resets the applied state, so the next showGreenScreen on "livebackground" re-attaches the
     * view, and stops the green-screen view observing the host tool. It does not touch effectTag.
     */
    override fun setEffectId(panelName: String) {
        this.effectApplied = false
        if (panelName == "livebackground") {
            liveBackgroundAdded = false
        }
        greenScreenView?.let { sView ->
            sView.hostCreativeTool.removeObserver(sView.channelListener)
        }
    }

    /**
     * Only stored here; the next refreshPanel on DEFAULT_PANEL consumes it.
     */
    override fun setEffectTag(tagValue: String) {
        this.effectTag = tagValue
    }

    /**
     * Resets the green-screen selection: the selected item, the pending effect, the shared
     * holder's path and the adapter selection, which are all set to an empty string. It then hides
     * the view and detaches the album.
     */
    override fun clear() {
        avatarController?.clear()
        greenScreenView?.let { sView ->
            sView.selectedItem = null
            val photoAdapter = sView.photoAdapter
            photoAdapter.pendingEffect = null
            PhotoSelectionHolder.current()?.path = ""
            photoAdapter.updateSelection("")
            setGone(sView)
        }
        albumView?.detach()
    }

    /**
     * The container is stored first so refreshPanel and later show calls place views into it.
     */
    override fun bindEffect(panelName: String, container: ViewGroup) {
        this.panelContainer = WeakReference(container)

        // Update avatar controller container
        avatarController?.apply { this.container = container }
        refreshPanel(panelName)
    }

    /**
     * Everything, the container included, is hidden first; the container is made visible again
     * here only in the album and green-screen branches and only for a non-null effect.
     */
    override fun selectEffect(effect: LiveEffect?) {
        // Hides all views
        setGone(avatarController?.getAvatarView())
        panelContainer?.get()?.let { setGone(it) }
        setGone(albumView)
        setGone(greenScreenView)

        // Determine panel type and show appropriate view
        when (getEffectType(effect)) {
            // Avatar effects reset the green-screen view the same way clear does and detach the
            // album before handing the effect to the avatar panel.
            PanelType.AVATAR -> {
                albumView?.detach()
                greenScreenView?.let { sView ->
                    sView.selectedItem = null
                    val photoAdapter = sView.photoAdapter
                    photoAdapter.pendingEffect = null
                    PhotoSelectionHolder.current()?.path = ""
                    photoAdapter.updateSelection("")
                    setGone(sView)
                }
                avatarController?.selectEffect(effect)
            }
            // Board effects also land here via getEffectType; they show the panel, but the list is
            // refilled only for album effects below.
            PanelType.ALBUM -> {
                showAlbumPanel()
                if (effect != null) {
                    setVisible(panelContainer?.get())
                    setVisible(albumView)
                }
                avatarController?.clear()
                greenScreenView?.let { sView ->
                    sView.selectedItem = null
                    val photoAdapter = sView.photoAdapter
                    photoAdapter.pendingEffect = null
                    PhotoSelectionHolder.current()?.path = ""
                    photoAdapter.updateSelection("")
                    setGone(sView)
                }
                val view = albumView
                // An album with a null sub-effect list shows the panel but keeps the previous list
                // contents.
                if (view != null && EffectTypeChecker.isAlbum(effect) && effect != null) {
                    val requestId = effect.resourceId
                    // Restore the sub-effect that was last used for this album
                    val lastUsed: LastUsedStickerCacheModel = LiveProperties.LAST_USED_STICKER_CACHE.getValue()
                    // Example: cache resourceId "A" with type ALBUM and album "A" restores the
                    // cached sub-resource; album "B" matches nothing, so selection falls back to
                    // index 0.
                    val matchedCache = if (lastUsed.resourceId != requestId || lastUsed.stickerType != StickerType.ALBUM) {
                        null
                    } else {
                        lastUsed
                    }
                    val selectedEffectId = matchedCache?.subResourceId

                    val effectList = effect.getSubEffects()
                    if (effectList != null) {
                        // Stays 0 when nothing matches; if several sub-effects share the cached
                        // id, the last one wins because the loop never stops early.
                        var selectedIndex = 0
                        // Copies the album's data to its sub-effects
                        effectList.forEachIndexed { index, effectItem ->
                            effectItem.setGroupIndex(index)
                            effectItem.setGroupName(effect.getGroupName())
                            effectItem.setRequestId(effect.getRequestId())
                            effectItem.setSearchId(effect.searchId)
                            if (selectedEffectId != null && effectItem.resourceId == selectedEffectId) {
                                selectedIndex = index
                            }
                        }
                        // Both global values are written only when the album has a sub-effect
                        // list.
                        DataChannelGlobal.put(DefaultLiveEffectChannel::class.java, effect)
                        DataChannelGlobal.put(StringSettingC::class.java, "1")

                        // Updates adapter with new effects
                        val adapterState = view.adapter
                        // The list is replaced and redrawn before the selected item is read, so
                        // selectedIndex refers to the new contents.
                        adapterState.effects.clear()
                        adapterState.effects.addAll(effectList)
                        adapterState.notifyDataSetChanged()
                        // Selects the item
                        val selectedEffect = ListProtector.get(adapterState.effects, selectedIndex)
                        // Selection order: before-selected event, onSelectionChanged with a
                        // default effect, the adapter's selectEffect, then selectedEffect and a
                        // redraw so the indicator moves.
                        adapterState.notifyBeforeSelected(selectedEffect)
                        // The two branches differ only in where the default effect comes from: the
                        // repository's SPECIAL_PANEL list, or the list provider's DEFAULT_PANEL
                        // list, which stays null when the provider or its list is null.
                        if (adapterState.panel == EffectConstants.SPECIAL_PANEL) {
                            val defaultEffect = ListUtils17.firstOrNull(
                                EffectRepository.getInstance()
                                    .getPanelEffects(EffectConstants.SPECIAL_PANEL)
                            )
                            adapterState.listProvider?.onSelectionChanged(
                                adapterState.panel,
                                defaultEffect,
                                selectedEffect
                            )
                            adapterState.selectEffect(selectedEffect)
                            adapterState.selectedEffect = selectedEffect
                            adapterState.notifyDataSetChanged()
                        } else {
                            val listProvider = adapterState.listProvider
                            var defaultEffect: LiveEffect? = null
                            if (listProvider != null) {
                                val panelEffects = listProvider.getPanelEffects(EffectConstants.DEFAULT_PANEL)
                                if (panelEffects != null) {
                                    defaultEffect = ListUtils17.firstOrNull(panelEffects)
                                }
                            }
                            adapterState.listProvider?.onSelectionChanged(
                                adapterState.panel,
                                defaultEffect,
                                selectedEffect
                            )
                            adapterState.selectEffect(selectedEffect)
                            adapterState.selectedEffect = selectedEffect
                            adapterState.notifyDataSetChanged()
                        }
                        val recyclerView = view.recyclerView
                        // Scrolls so the restored sub-effect is visible, index 0 when nothing was
                        // restored.
                        recyclerView?.scrollToPosition(selectedIndex)
                    }
                }
            }
            // Passes true to showEffect here, while refreshPanel passes false.
            PanelType.GREEN_SCREEN -> {
                showGreenScreen()
                if (effect != null) {
                    setVisible(panelContainer?.get())
                    setVisible(greenScreenView)
                }
                avatarController?.clear()
                albumView?.detach()
                greenScreenView?.showEffect(effect, true)
            }
            else -> Unit
        }
    }

    /**
     * Picks the effect the same way refreshPanel does, but does not hide or reset the other views,
     * and makes the container visible whenever an album or green-screen view is shown.
     */
    override fun showBoardView(container: ViewGroup, isHostLive: Boolean) {
        panelContainer = WeakReference(container)
        avatarController?.container = container
        val showEffect = if (currentPanel == EffectConstants.SPECIAL_PANEL) {
            currentEffect
        } else {
            EffectFactory.getEffect(currentPanel)
        }
        Logger26.log(
            "EffectMonitor#guest-pallet",
            StringBuilder().apply {
                append("panel: ").append(currentPanel)
                append(", effect: ").append(showEffect)
                append(", isGoLive: ").append(isHostLive)
            }.toString(),
        )
        // Nothing is shown for a panel without an effect, or for a favorite-tab effect on
        // "livebackground".
        if (showEffect == null) {
            return
        }
        if (showEffect.getTabType() == "favorite" && currentPanel == "livebackground") {
            return
        }
        when (getEffectType(showEffect)) {
            PanelType.AVATAR -> {
                avatarController?.showBoard(container, isHostLive)
            }
            PanelType.ALBUM -> {
                showAlbumPanel()
                setVisible(panelContainer?.get())
                setVisible(albumView)
            }
            PanelType.GREEN_SCREEN -> {
                showGreenScreen()
                setVisible(panelContainer?.get())
                setVisible(greenScreenView)
            }
            else -> {
                Unit
            }
        }
    }

    /**
     * Accepts exactly the effects getEffectType maps to a non-NORMAL panel; null is rejected.
     */
    override fun canSelectEffect(effect: LiveEffect?): Boolean {
        if (effect == null) {
            return false
        }
        return effect.isGreenScreen() || EffectTypeChecker.isAlbum(effect) || EffectTypeChecker.isBoard(effect) || EffectUtils2.isAvatar(effect)
    }

    override fun setSortComparator(callback: ((String, String) -> Int)?) {
        this.resultCallback = callback
    }

    /**
     * The album's selection is dropped so a later bind shows no indicator.
     */
    override fun onDestroy() {
        albumView?.let { albumOutputManager ->
            setGone(albumOutputManager)
            albumOutputManager.adapter.apply {
                selectedEffect = null
                pendingEffect = null
            }
        }
        greenScreenView?.let { sView ->
            val isBroadcast = isBroadcastPage()
            if (isPreviewPage()) {
                // The cache is released before the broadcast check below may clear selectedPath,
                // so it is released under the path that was selected.
                EffectRepository.getInstance().releaseCache(PhotoAdapter.selectedPath)
            }
            if (isBroadcast) {
                PhotoAdapter.selectedPath = null
            }
            sView.hostCreativeTool.removeObserver(sView.channelListener)
            sView.sortComparator = null
        }
    }

    companion object {
        const val DEFAULT_PANEL_TYPE: Int = 0

        @JvmStatic
        fun getEffectType(effect: LiveEffect?): PanelType = when {
            effect == null -> PanelType.NORMAL
            effect.isGreenScreen() -> PanelType.GREEN_SCREEN
            EffectTypeChecker.isAlbum(effect) || EffectTypeChecker.isBoard(effect) -> PanelType.ALBUM
            EffectUtils2.isAvatar(effect) -> PanelType.AVATAR
            else -> PanelType.NORMAL
        }
    }
}
