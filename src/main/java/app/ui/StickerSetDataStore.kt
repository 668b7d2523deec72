package app.ui

/**
 * A user-scoped cache holding lazily built favorite, recent and pinned sticker loaders, each
 * wrapped by a lazily built observer. Reading an observer builds its loader first. The data
 * property creates its Loadable once.
 */
internal class StickerSetDataStore : UserScopedCache3() {

    private val scope = CoroutineScopeFactory2.createScope(DispatcherHolder.dispatcher)

    private val favStickers: LazyValue4<FavStickerLoader> =
        lazy { FavStickerLoader() }

    private val recentStickers: LazyValue4<RecentStickerLoader> =
        lazy { RecentStickerLoader() }

    private val pinnedStickers: LazyValue4<PinnedStickerLoader> =
        lazy { PinnedStickerLoader() }

    private val pinnedObserver: LazyValue4<StickerListObserver> =
        lazy { StickerListObserver(pinnedStickers.value) }

    private val recentObserver: LazyValue4<StickerListObserver> =
        lazy { StickerListObserver(recentStickers.value) }

    private val favObserver: LazyValue4<StickerListObserver> =
        lazy { StickerListObserver(favStickers.value) }

    @Volatile
    private var loadedData: Loadable<ScopeHandler>? = null
    override val data: Loadable<ScopeHandler>
        get() = loadedData ?: synchronized(this) {
            loadedData ?: Loadable { ScopeHandler(this) }.also { loadedData = it }
        }

    /**
     * The key is ignored. Reading each observer's value here builds it and its loader even if
     * nothing used them before.
     */
    override fun onDataUnload(key: Any?) {
        // Pushes the empty marker to all three observers so none keeps showing the previous user's
        // stickers.
        recentObserver.value.mediator.postValue(EmptyStickerData)
        favObserver.value.mediator.postValue(EmptyStickerData)
        pinnedObserver.value.mediator.postValue(EmptyStickerData)
    }
}
