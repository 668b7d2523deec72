/*
 * Serves as the base presenter for a sticker effect panel, turning calls from the panel into
 * events and state holders that other components observe. Each action method writes to one event,
 * so listeners learn of picks, retries, cancels, dismissals and refreshes without direct
 * references. Subclasses supply the panel view. That view backs the download state, the listener
 * and the downloaded check, and it is added to the host container on back press when not yet
 * attached.
 */
package app.ui

import com.bytedance.als.LiveEvent
import com.bytedance.als.StateHolder
import com.ss.android.ugc.effectmanager.common.model.UrlModel
import com.ss.android.ugc.effectmanager.effect.model.Effect
import com.ss.android.ugc.effectmanager.effect.model.ProviderEffect

abstract class StickerPanelBase(
    override val diContainer: DiContainer,
    private val host: SceneHost6,
    private val containerId: Int
) : EffectPanelPresenter, BaseComponent2(), DiContainerOwner {

    /**
     * Disposed in onDestroy after the superclass teardown.
     */
    private val disposables = DisposableBag()

    abstract val panelView: StickerFilterBase

    override val downloadState: PanelActionListener2
        get() = panelView.panelApi

    /**
     * Events are exposed as read-only types but created as MutableEvent, so the methods below cast
     * them back to set values. Changing a declaration's concrete type would break those casts.
     */
    override val loadingState = MutableEvent<CollectItem>()
    override val loadingEvent: LiveEvent<Boolean> = MutableEvent<Boolean>()
    override val effectSelectEvent: LiveEvent<Pair<Effect, String?>> = MutableEvent<Pair<Effect, String?>>()
    override val retryEvent: LiveEvent<Pair<Effect, String?>> = MutableEvent<Pair<Effect, String?>>()
    override val selectEventStream: LiveEvent<Pair<Effect, String?>> = MutableEvent<Pair<Effect, String?>>()
    override val dismissEvent: LiveEvent<Unit> = MutableEvent<Unit>()
    override val cancelEvent: LiveEvent<Unit> = MutableEvent<Unit>()
    override val refreshEvent: LiveEvent<Unit> = MutableEvent<Unit>()
    /**
     * Starts with no enter method and a progress of -1 until reportEffectUsage sets them.
     */
    override val enterMethod: MutableStateHolder2<String?> = StateHolder(null)
    override val progressState: MutableStateHolder2<Long> = StateHolder(-1L)
    override val clickEvent: LiveEvent<Unit> = MutableEvent<Unit>()
    override val panelVisibleState = MutableEvent<Boolean>()

    override fun getApiComponent(): ApiComponent = asPanelApi()

    fun asPanelApi(): EffectPanelPresenter {
        return this@StickerPanelBase
    }

    private val stickerViewModel: StickerRepository? by lazyViewModelLite()

    private fun requestDismiss() {
        (dismissEvent as MutableEvent<Unit>).set(Unit)
    }

    private fun postEffectPick(effect: Effect, extraData: String?) {
        (effectSelectEvent as MutableEvent<Pair<Effect, String?>>).set(effect to extraData)
    }

    /**
     * Method names do not match the events they fire: this one sets cancelEvent, applyEffect sets
     * selectEventStream, refreshPanel sets clickEvent and clearCache sets refreshEvent.
     */
    override fun clearEffectSelection() {
        (cancelEvent as MutableEvent<Unit>).set(Unit)
    }

    override fun applyEffect(effect: Effect, extraData: String?) {
        (selectEventStream as MutableEvent<Pair<Effect, String?>>).set(effect to extraData)
    }

    /**
     * Records the scene as sticker_panel_show with the dynamic flag. It then stores the enter
     * source, fires loadingEvent with the same flag and stores the progress.
     */
    override fun reportEffectUsage(isDynamic: Boolean, enterFrom: String?, progress: Long) {
        ServiceLocator30.get().sceneStateManager().updateCurrentScene("sticker_panel_show", isDynamic)
        (enterMethod as WritableState<String?>).set(enterFrom)
        (loadingEvent as MutableEvent<Boolean>).set(isDynamic)
        (progressState as WritableState<Long>).set(progress)
    }

    override fun retryEffect(effect: Effect, extraData: String?) {
        (retryEvent as MutableEvent<Pair<Effect, String?>>).set(effect to extraData)
    }

    override fun refreshPanel() {
        (clickEvent as MutableEvent<Unit>).set(Unit)
    }

    override fun clearCache() {
        (refreshEvent as MutableEvent<Unit>).set(Unit)
    }

    /**
     * Routes by mapping status. An unmapped dynamic sticker is posted as a pick with no extra
     * data. Another unmapped, non-internal effect is retried. Everything else is retried with the
     * effect's own extra string.
     */
    override fun removeEffect(effect: Effect) {
        when {
            effect.isDynamicSticker && !EffectMapper.isMapped(effect) -> {
                postEffectPick(effect, null)
                return
            }
            !EffectMapper.isMapped(effect) && !effect.isInternalEffect -> {
                retryEffect(
                    effect = effect,
                    extraData = when (effect.effectKind) {
                        // For these two kinds the extra data is the current Unix time in seconds;
                        // for example, 1000500 ms gives "1000". Other kinds get null.
                        3, 4 -> (System.currentTimeMillis() / 1000).toString()
                        else -> null
                    }
                )
            }
            else -> {
                retryEffect(effect, effect.extra)
            }
        }
    }

    override fun downloadProviderEffect(effect: ProviderEffect) {
        ProviderEffectDownloader.download(effect)
    }

    override fun onDestroy() {
        super.onDestroy()
        disposables.dispose()
    }

    override fun setListener(listener: EffectActionListener) {
        panelView.stickerUiState = listener
    }

    /**
     * Back press here only ensures the panel view is attached under containerId with the tag
     * EditStickerPanelScene; a view that is already added is left as is.
     */
    override fun onBackPressed() {
        if (!host.isAdded(panelView)) {
            host.add(containerId, panelView, "EditStickerPanelScene")
        }
    }

    /**
     * A primary provider effect is retried as a placeholder Effect cached per provider effect, so
     * repeated calls reuse the same instance. If the view model is unavailable, nothing happens.
     * Other provider effects are converted and then retried.
     */
    override fun applyProviderEffect(effect: ProviderEffect) {
        if (EffectMapper.isPrimaryEffect(effect)) {
            stickerViewModel?.let { viewModel ->
                val cachedEffect = viewModel.effectCache.getOrPut(effect) {
                    Effect(
                        "",
                        arrayListOf(),
                        null,
                        "",
                        "",
                        "",
                        UrlModel(arrayListOf(), null, null, null, null),
                        UrlModel(arrayListOf(), null, null, null, null),
                        UrlModel(arrayListOf(), null, null, null, null),
                        UrlModel(arrayListOf(), null, null, null, null),
                        0,
                        arrayListOf(),
                        null,
                        arrayListOf(),
                        "",
                        null,
                        arrayListOf(),
                        null,
                        0,
                        0,
                        -1,
                        "",
                        "",
                        "",
                        "",
                        null,
                        null,
                        "",
                        "",
                        "",
                        false,
                        "",
                        false,
                        "",
                        null,
                        0L,
                        "",
                        null,
                        0L,
                        null,
                        null,
                        "",
                        "",
                        "",
                        false,
                        "",
                        "",
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        null,
                        0L,
                        0L,
                        null,
                        null,
                        null,
                        null,
                        "",
                        false,
                        false
                    )
                }
                retryEffect(cachedEffect, null)
            }
            return
        }
        retryEffect(EffectConverter.toEffect(effect), null)
    }

    /**
     * Reports an effect as downloaded exactly when the view's hidden check returns true.
     */
    override fun isEffectDownloaded(effect: Effect): Boolean {
        return panelView.isEffectHidden(effect)
    }
}
