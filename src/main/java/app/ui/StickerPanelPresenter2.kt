/*
 * Keeps sticker panel data in step with panel state. onCreate subscribes, on the main thread, to
 * the current scene state and to two filtered action streams, each consumed by a
 * StickerEventConsumer. onDestroy disposes all of these together. syncFavoriteTab and
 * selectCategory compare a cached repository value with the current state id and fetch again only
 * when they differ or nothing is cached. onTabSwitched maps specific tab transitions to those
 * refreshes or to toggling slide-slip and preview mode.
 */
package app.ui

import Y.StickerEventConsumer
import app.effect.panel.EffectPanelView

class StickerPanelPresenter2(container: DiContainer) : BaseComponent2(), PanelModule, DiContainerOwner {

    private val selfComponent: PanelModule = this
    val stickerApiComponent: EffectPanelView by DiProvider.inject(container, EffectPanelView::class.java, null)
    /**
     * Nullable; every use below checks for its absence.
     */
    private val slideSlipEffectApiComponent: RecordLifecycle? by DiProvider.injectLazy(container, RecordLifecycle::class.java, null)
    private val diContainer = container
    private val disposables = DisposableBag()

    override fun getApiComponent(): ApiComponent = selfComponent

    override fun getDiContainer(): DiContainer = diContainer

    override fun getSelfComponent(): PanelModule = selfComponent

    private fun getCurrentPanelInfo(): SceneState2? =
        stickerApiComponent.getAnimator().currentState()

    fun syncFavoriteTab() {
        val panelInfo = getCurrentPanelInfo()
        // Falls back to 0 when there is no current state, so a cached 0 then counts as already in
        // sync.
        val stateId = panelInfo?.stateId ?: 0

        val repo = stickerApiComponent.getAnimator().panelSubsystem().repository()
        val favoriteId = repo.favoriteLiveData().value as Int?

        if (favoriteId == null || favoriteId != stateId) {
            // Without the slide-slip component the whole panel is fetched; with it, that
            // component's refresh is used instead.
            if (slideSlipEffectApiComponent == null) {
                stickerApiComponent.getAnimator().panelSubsystem().fetchPanel(
                    StickerPanelInfoFetcherRequest(null, false, false, 1023)
                )
            } else {
                slideSlipEffectApiComponent?.refresh()
            }
        }
    }

    override fun onCreate() {
        super.onCreate()

        val panelInfo = getCurrentPanelInfo()
        if (panelInfo != null) {
            val stateObservable = panelInfo.stateObservable()
            if (stateObservable != null) {
                val disposable1 = stateObservable
                    .observeOn(MainScheduler2.mainThread())
                    .autoConnect()
                    .subscribe(StickerEventConsumer(this, 64))
                disposables.add(disposable1)
            }
        }

        val disposable2 = stickerApiComponent.getPendingActions()
            .observeOn(MainScheduler2.mainThread())
            .filter(EventTypeFilter.INSTANCE)
            .subscribe(StickerEventConsumer(this, 65))
        disposables.add(disposable2)

        val disposable3 = stickerApiComponent.getActions()
            .observeOn(MainScheduler2.mainThread())
            .filter(PreShowFilter.INSTANCE)
            .subscribe(StickerEventConsumer(this, 66))
        disposables.add(disposable3)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposing the bag ends every subscription added in onCreate.
        disposables.dispose()
    }

    fun selectCategory(categoryKey: String) {
        val panelInfo = getCurrentPanelInfo()
        val stateId = panelInfo?.stateId ?: 0

        val repo = stickerApiComponent.getAnimator().panelSubsystem().repository()
        // Same rule as syncFavoriteTab: fetch the category only when the cached value is missing
        // or differs from stateId.
        val categoryId = repo.categoryStateLiveData(categoryKey).value as Int?

        if (categoryId == null || categoryId != stateId) {
            stickerApiComponent.getAnimator().panelSubsystem().fetch(
                CategoricalStickerFetcherRequest(categoryKey, 0, 0, 0, false, stateId, null, 766)
            )
        }
    }

    fun onTabSwitched(fromTab: Int, toTab: Int) {
        // Only the transitions 0 to 1, 1 to 0 and between 2 and 4 do anything. Going from 0 to 1
        // with effects enabled syncs the favorite tab; otherwise it shows slide-slip and stops
        // previewing. Going from 1 to 0 undoes that only while effects are disabled.
        if (Pair(fromTab, toTab) == Pair(0, 1)) {
            if (CameraLayoutRegistrar.isEffectEnabled()) {
                syncFavoriteTab()
            } else {
                slideSlipEffectApiComponent?.setSlideSlipVisible(true)
                stickerApiComponent.setPreviewing(false)
            }
        } else if (Pair(fromTab, toTab) == Pair(1, 0)) {
            if (!CameraLayoutRegistrar.isEffectEnabled()) {
                slideSlipEffectApiComponent?.setSlideSlipVisible(false)
                stickerApiComponent.setPreviewing(true)
            }
        } else if (Pair(fromTab, toTab) == Pair(2, 4) || Pair(fromTab, toTab) == Pair(4, 2)) {
            stickerApiComponent.getAnimator().panelSubsystem().fetchPanel(
                StickerPanelInfoFetcherRequest(null, false, false, 1023)
            )
        }
    }
}
