/*
 * Keeps the recording page's music in step with the selected face sticker. The constructor
 * resolves RecordPageComponents and subscribes to the effect panel's LiveData streams. Effect
 * changes reach onEffectChanged, which clears a stale current effect, calls applyStickerMusic for
 * eligible stickers and toggles the music effect panel's loading state. applyStickerMusic compares
 * priorities to decide whether the sticker's prop music replaces the current music, applies it
 * through MusicApplier and notifies the music panel. bindForceMusic then records force-bound music
 * for new stickers.
 */
package app.ui

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import app.account.AccountService
import app.effect.panel.EffectPanelView
import com.ss.android.ugc.aweme.internal.AVCommerceServiceImpl
import com.ss.android.ugc.aweme.music.model.extractAVMusic
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext
import com.ss.android.ugc.aweme.shortvideo.model.MusicModel
import com.ss.android.ugc.aweme.sticker.model.FaceStickerBean
import com.ss.android.ugc.effectmanager.effect.model.Effect

class StickerMusicController(
    diContainer: DiContainer,
    activity: ActivityHost2,
    owner: LifecycleOwner,
    context: ShortVideoContext,
    panel: EffectPanelView,
) {
    private val stickerHost: ActivityHost
    private val shortVideoContext: ShortVideoContext
    private val panel: EffectPanelView
    /**
     * The last sticker bindForceMusic accepted; passing an equal bean again is ignored.
     */
    private var currentBean: FaceStickerBean? = null
    /**
     * Both panels come from here. The nullable casts pass null through, but a value of another
     * type throws.
     */
    private val viewModelHolder: RecordPageComponents

    // === Public accessors ===
    fun getMusicPanel(): ChooseMusicApi2? =
        viewModelHolder.getEffectState().get() as ChooseMusicApi2?

    fun getMusicEffectPanel(): MusicEffectPanel? =
        viewModelHolder.getCountdownEvent().get() as MusicEffectPanel?

    // === Force-bind music when sticker changes ===
    fun bindForceMusic(bean: FaceStickerBean?) {
        if (stickerHost.isFinishing() || shortVideoContext.isStickerMusicDisabled()) return
        // Any entry in mDurings stops binding; a null or empty list lets it continue.
        if (shortVideoContext.cameraComponentModel.mDurings?.isEmpty() == false) return

        if (bean != null && bean != currentBean) {
            if (bean.isForceBind() && ListUtils4.isNotEmpty(bean.getMusicIds())) {
                val buzModel = shortVideoContext.creativeModel.musicBuzModel
                val musicInfo = extractAVMusic(buzModel)
                
                // A force-bind id is only set when there is no current music or its priority is -1
                // or lower. For example, current music with priority 0 is left alone.
                if (musicInfo == null || musicInfo.musicPriority <= -1) {
                    val hasValidMusic = AVMusicConverter3.toAVMusic(bean) != null
                        && !bean.forceBindMusicPath.isNullOrEmpty()
                    // Passes 1 only when the sticker converts to prop music and has a force-bind
                    // path; otherwise it clears the id with null.
                    getMusicPanel()?.setForceBindMusicId(if (hasValidMusic) 1 else null)
                }
            }
            // Recorded even when the sticker is not force-bound, so the same bean is skipped next
            // time either way.
            currentBean = bean
        }
    }

    // === Sticker music callback ===
    fun onEffectChanged(effect: Effect?) {
        val newFaceSticker = FaceStickerBeanFactory.create(effect)
        
        // The pair's first element is the stored effect and its second a Boolean flag; the pair is
        // read twice from the panel.
        val oldFaceSticker: Effect? = getMusicPanel()?.getCurrentEffectPair()?.first
        val oldIsBusi: Boolean? = getMusicPanel()?.getCurrentEffectPair()?.second

        // Clears the stored effect only when the new sticker's id, as a string, differs from the
        // stored effectId.
        if (effect != null && oldFaceSticker != null 
            && oldIsBusi != null 
            && oldFaceSticker.effectId != newFaceSticker!!.stickerId.toString()) {
            getMusicPanel()?.clearCurrentEffect(null)
        }

        // Photosensitive or disturbing stickers get no sticker music
        run {
            // Only stickers whose effectType is not 1 and that are not busi are checked for these
            // flags. return@run skips the music step alone, and the loading-state code below still
            // runs.
            if (newFaceSticker != null && newFaceSticker.effectType != 1 && !newFaceSticker.isBusi()) {
                if (EffectExtraHelper.hasFlag(newFaceSticker, "photosensitive", false)
                    || EffectExtraHelper.hasFlag(newFaceSticker, "disturbing_effect", false)) {
                    return@run
                }
            }
            // Music-beat stickers never reach applyStickerMusic.
            if (!EffectFlags.isMusicBeatBean(newFaceSticker)) {
                applyStickerMusic(
                    newFaceSticker, 
                    EffectApplier2.fromPanel(this.panel)
                )
            }
        }

        // A null effect shows loading and launches StickerMusicCoroutine on the main dispatcher;
        // any real effect turns loading off.
        if (effect == null) {
            getMusicEffectPanel()?.setLoading(true)
            CoroutineLauncher6.launch(
                CoroutineScopeFactory2.create(CoroutineDispatchers.mainDispatcher),
                null,
                null,
                StickerMusicCoroutine(this, null),
                3
            )
        } else {
            getMusicEffectPanel()?.setLoading(false)
        }
    }

    // === Apply music from sticker ===
    fun applyStickerMusic(stickerBean: FaceStickerBean?, fromRestore: Boolean) {
        // Each guard below returns before any music or currentBean change.
        if (stickerHost.isFinishing()) return
        if (shortVideoContext.isStickerMusicDisabled() || shortVideoContext.isPropMusicDisabled() 
            || shortVideoContext.isMusicBindDisabled()) return
        if (shortVideoContext.creativeModel.initialModel.dmCameraModel.enterFromDM) return
        if (shortVideoContext.cameraComponentModel.mDurings?.isEmpty() == false) return
        // Skips when a green-screen config exists and the share context already carries music
        // content.
        if (shortVideoContext.greenScreenKitConfig != null 
            && shortVideoContext.shareContext.mMusicContent != null) return

        // A global flag overwritten on every call that gets past the guards.
        FeatureToggle20.enabled = stickerBean!!.isBusi()

        var shouldResetMusic = false
        // When logged out in commerce-only mode, missing or non-commerce current music is cleared
        // and the panel reset. shouldResetMusic then marks the applied prop music to show commerce
        // tips.
        if (!AccountService.loginState.isLogin() 
            && AVCommerceServiceImpl.getInstance().isCommerceMusicOnly()) {
            val buzModel = shortVideoContext.creativeModel.musicBuzModel
            val musicInfo = extractAVMusic(buzModel)
            if (musicInfo == null || !musicInfo.isCommerceMusic()) {
                MusicApplier.applyMusic(null, false, shortVideoContext.creativeModel.musicBuzModel)
                getMusicPanel()?.resetMusic()
                shouldResetMusic = true
            }
        }

        val stickerId = stickerBean.stickerId.toString()
        val propMusic = AVMusicConverter3.toAVMusic(stickerBean)
        run {
            // Every return@run below skips applying music but still falls through to
            // bindForceMusic.
            if (shortVideoContext.cameraComponentModel.mDurings?.isEmpty() == false) return@run
        
            val effectPanel = getMusicEffectPanel()
            if (effectPanel != null && effectPanel.isPanelShowing()) return@run
        
            val currentMusicBean = extractAVMusic(shortVideoContext.creativeModel.musicBuzModel)
        
            // Without prop music, the block goes on only if current music exists, differs from the
            // panel's stored value for this sticker, and has priority -1 or lower. The null prop
            // music then clears it, so priority -1 music is dropped while priority 0 music stays.
            if (propMusic == null) {
                if (currentMusicBean == null) return@run
                val musicEffectPanel = getMusicEffectPanel()
                if (musicEffectPanel != null && musicEffectPanel.getMusicStartTime(stickerId) == currentMusicBean.id) return@run
                if (currentMusicBean.musicPriority > -1) return@run
            } else if (currentMusicBean != null && propMusic.musicPriority < currentMusicBean.musicPriority) {
                return@run // Skip if prop music has lower priority
            }

            val currentSticker = getMusicPanel()
            val isSameSticker = stickerBean.stickerId.toString() == currentSticker?.getCurrentEffectPair()?.first?.effectId
        
            // For the same sticker, the stored flag is reused, defaulting to false. Otherwise &&
            // binds tighter than ||, so the result is true for NONE, or when usable prop music and
            // path are missing and there are no music ids.
            val willSaveSuggestedMusic = if (isSameSticker) {
                getMusicPanel()?.getCurrentEffectPair()?.second ?: false
            } else {
                FaceStickerBean.NONE === stickerBean
                    || (AVMusicConverter3.toAVMusic(stickerBean) == null || stickerBean.forceBindMusicPath.isNullOrEmpty())
                    && stickerBean.getMusicIds().isNullOrEmpty()
            }
        
            // updateMusic and MusicChooseResult get the same four values; the result also carries
            // !fromRestore.
            getMusicPanel()?.updateMusic(
                willSaveSuggestedMusic, 
                "prop_music_bind", 
                AVMusicConverter3.toAVMusic(stickerBean), 
                stickerBean.forceBindMusicPath
            )
        
            val result = MusicChooseResult(
                willSaveSuggestedMusic, 
                "prop_music_bind", 
                AVMusicConverter3.toAVMusic(stickerBean), 
                stickerBean.forceBindMusicPath, 
                !fromRestore, 
                0L, 
                960
            )
        
            val avMusic = AVMusicConverter3.toAVMusic(stickerBean)
            // The tips flag and the EFFECT source are set on the instance applied just below.
            avMusic?.setShouldShowCommerceTips(shouldResetMusic)
            avMusic?.setFromSection(MusicModel.FromSection.EFFECT)
        
            MusicApplier.applyMusic(avMusic, false, 
                shortVideoContext.creativeModel.musicBuzModel)
            // The panel is notified of the change before the choose result is dispatched.
            getMusicPanel()?.notifyMusicChanged()
            getMusicPanel()?.dispatchMusicChooseResult(result)
        }
        
        // Restores skip force binding, so currentBean is not updated on that path.
        if (!fromRestore) {
            bindForceMusic(stickerBean)
        }
    }

    // === Initialize listeners ===
    init {
        this.stickerHost = activity
        this.shortVideoContext = context
        this.panel = panel
        
        // Resolve RecordPageComponents from DI container
        this.viewModelHolder = diContainer.get(RecordPageComponents::class.java, null)

        // Listen for effect changes
        panel.observeEffect().observe(owner) { data ->
            onEffectChanged(data.second)
        }

        // Listen for current effect LiveData
        panel.getAnimator().getStateViewModel().getCurrentEffectLiveData().observe(owner, Observer { event ->
            event.getContentIfNotHandled()
            // The content is consumed but not inspected, so the pair and current effect are
            // cleared on every emission.
            getMusicPanel()?.setCurrentEffectPair(null)
            getMusicPanel()?.clearCurrentEffect(null)
        })

        // Listen for effect loading
        panel.getAnimator().getStateViewModel().getEffectLoadingLiveData().observe(owner, Observer { event ->
            val isLoading = event.getContentIfNotHandled()
            // Already-handled or non-Boolean content is treated as not loading.
            getMusicPanel()?.onEffectStateChanged(
                if (isLoading is Boolean) isLoading else false,
                13,
                null
            )
        })

        // Listen for empty state
        panel.getAnimator().getStateViewModel().getEmptyLiveData().observe(owner, Observer { event ->
            val isEmpty = event.getContentIfNotHandled()
            // Only unhandled content goes on; it turns loading off, reports state 14 and refreshes
            // the music panel.
            if (isEmpty == null) return@Observer
            getMusicEffectPanel()?.setLoading(false)
            getMusicPanel()?.onEffectStateChanged(
                false,
                14,
                null
            )
            getMusicPanel()?.refreshMusicPanel(null)
        })

        // Listen for filter removal
        val observerWrapper = FilterRemovalCallback(this)
        panel.removeFilter(observerWrapper)

        // Listen for panel refresh
        panel.observeRefresh().observe(owner) {
            getMusicEffectPanel()?.onRefreshRequested()
        }

        // Listen for download events
        panel.getAnimator().getStateViewModel().getDownloadLiveData().observe(owner, Observer { data ->
            val downloadInfo = data.getPeekContent().second ?: return@Observer
            // The effect id leaves pendingProps on every download event, but the panel refreshes
            // only on start, cancel or failure.
            getMusicEffectPanel()?.pendingProps?.remove(downloadInfo.effectId)
            
            val event = downloadInfo.event
            if (event is DownloadEvent.OnStart || event is DownloadEvent.OnCancel || event is DownloadEvent.OnFail) {
                getMusicPanel()?.refreshMusicPanel(null)
            }
        })
    }
}
