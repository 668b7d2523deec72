package app.ui

/**
 * Holds a scope provider plus lazily created sticker-set, recent and favorite states. Each state
 * is wrapped by its own lazy observer, so nothing is built until first read.
 */
internal class StickerSetViewState(val scopeProvider: () -> ScopeHandler) {

    private val scope = CoroutineScopeFactory2.createScope(DispatcherHolder.dispatcher)

    private val stickerSetsState: LazyValue4<StickerSetListState> =
        lazy { StickerSetListState() }

    private val recentState: LazyValue4<RecentStickerState> =
        lazy { RecentStickerState() }

    private val favoriteState: LazyValue4<FavoriteStickerState> =
        lazy { FavoriteStickerState() }

    /**
     * Reading this observer builds the sticker-set state first, because the observer is
     * constructed around stickerSetsState.value.
     */
    private val stickerSetsObserver: LazyValue4<StickerListObserver> =
        lazy { StickerListObserver(stickerSetsState.value) }

    private val recentObserver: LazyValue4<StickerListObserver> =
        lazy { StickerListObserver(recentState.value) }

    private val favoriteObserver: LazyValue4<StickerListObserver> =
        lazy { StickerListObserver(favoriteState.value) }
}
