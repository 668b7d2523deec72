/*
 * Runs automatic music selection for the edit screen. requestMusicProcess composes a single chain:
 * a capsule music-list request, optionally fed with frame or cloud-understanding data, backed up
 * by a memory or disk music list, then passed through AutoMusicDownloader and MusicErrorHandler
 * and finally into AutoMusicLoadConsumer2, which calls applyMusic. Each loader instance carries
 * per-session state: edit model, activity, start times, callbacks and disposable. The steps of the
 * chain receive the loader and read that state. The companion holds process-wide values and lazily
 * resolved services. Progress reaches observers through loadEventLiveData; cancelLoad posts
 * CANCEL, disposes loadDisposable and reports the cancel to MusicCapsuleTracker.
 */
package app.ui

import X._03s5
import X._0sld
import android.app.Activity
import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.bytedance.ies.abmock.SettingsManager
import com.bytedance.ies.nle.editor_jni.NLEModel
import com.ss.android.ugc.aweme.creative.model.music.AVMusic
import com.ss.android.ugc.aweme.creative.model.music.AudioRatioInfo
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.music.service.IMusicService
import com.ss.android.ugc.aweme.music.understanding.ContentUnderstandingRequest
import com.ss.android.ugc.aweme.port.IAnotherMusicService
import com.ss.android.ugc.aweme.setting.performance.AutoMusicDiskCacheOpt
import com.ss.android.ugc.aweme.shortvideo.BaseShortVideoContext
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.aweme.shortvideo.model.AutoApplyMusicResponse
import com.ss.android.ugc.aweme.shortvideo.model.MusicModel
import com.ss.android.ugc.aweme.shortvideo.monitor.music.MusicMonitorTaskQueueService
import com.ss.android.ugc.aweme.tools.music.utils.IEditMusicServiceApi
import com.ss.android.ugc.gamora.editor.services.IMusicEditService
import java.lang.ref.WeakReference
import java.util.concurrent.TimeUnit

/**
 * Every step that requestMusicProcess creates gets this loader, so its fields are shared, mutable
 * state for the whole chain.
 */
class StaticImageAutoMusicLoader {
    var isLoading = false
    var activityRef: WeakReference<Activity>? = null
    var context: Context? = null
    /**
     * Read by isMusicRestricted, cancelLoad and for the capsule shoot way; it can differ from the
     * model passed to requestMusicProcess.
     */
    var editModel: VideoPublishEditModel? = null
    /**
     * Passed into the publish parameters of the capsule request when the chain is built.
     */
    var startMillis: Long = 0
    var resultCallback: Function<*>? = null
    var musicCallback: ((AVMusic) -> Unit)? = null

    /**
     * AutoMusicLoadConsumer2 posts SUCCESS here and cancelLoad posts CANCEL.
     */
    val loadEventLiveData = MutableLiveData<LoadEvent<RecMusicLoadSuccessResult>>()
    var loadDisposable: _03s5? = null
    /**
     * Stays -1 until requestMusicProcess stamps it; cancelLoad reports its tracking against this
     * value.
     */
    var loadStartMillis: Long = -1

    /**
     * A second call posts CANCEL again but disposes nothing, because loadDisposable was nulled;
     * tracking is reported only when editModel is set.
     */
    fun cancelLoad() {
        ToolsLog.info("MusicCapsuleProcessTracker", "cancelLoad")
        loadEventLiveData.setLiveDataValue(LoadEvent(LoadState.CANCEL))
        loadDisposable?.dispose()
        loadDisposable = null
        editModel?.let {
            MusicCapsuleTracker.setUserCancel(loadStartMillis)
            MusicCapsuleTracker.reportCapsuleResult(loadStartMillis, it, countChangeTimes = false)
        }
    }

    /**
     * The passed AVMusic is changed in place, so both listener and musicCallback see the adjusted
     * start fields.
     */
    fun applyMusic(editModel: VideoPublishEditModel?, music: AVMusic, listener: AVMusicProvider) {
        if (music.fullSongDetail != null && isMusicRestricted()) {
            // previewStartTime is multiplied by 1000 and truncated: 12.5 gives 12500, written to
            // all three start fields.
            val startTime = (music.previewStartTime * 1000).toInt()
            music.musicStart = startTime
            music.musicStartFromCut = startTime
            music.musicBeginTime = startTime
        }
        // The listener is told first, then the monitor task is queued if enabled, then
        // musicCallback runs.
        listener.onMusicSelected(music)
        if (MusicMonitorConfig.isMonitorEnabled()) {
            ServiceManager.get().getService(MusicMonitorTaskQueueService::class.java)
                .addTask(
                    EditMusicChangeTask(
                        editModel = editModel,
                        action = "edit_auto_add_music"
                    )
                )
        }
        musicCallback?.invoke(music)
    }

    /**
     * True in two cases: the service is restricted and the shoot way is direct_shoot, or the
     * service is allowed and the shoot way is anything else, including a null editModel or one
     * that is not a BaseShortVideoContext. Every other case gives false.
     */
    fun isMusicRestricted(): Boolean {
        if (ServiceManager.get().getService(IMusicService::class.java).isRestricted()
            && (this.editModel as? BaseShortVideoContext)?.mShootWay == "direct_shoot"
        ) {
            return true
        }
        return if (ServiceManager.get().getService(IMusicService::class.java)
                .isAllowed() && (this.editModel as? BaseShortVideoContext)?.mShootWay != "direct_shoot"
        ) {
            true
        } else false
    }

    /**
     * Chooses the frame-data source: a cached understanding key, a running external task, or
     * waitForMusic. A null model yields null.
     */
    fun getPreloadMusic(
        editModel: VideoPublishEditModel?,
        isPicture: Boolean
    ): _0sld<String>? {
        if (editModel == null) return null

        val preUrl = PreEmbTaskManager.ACTIVE.getCurrentUnderstandingKey()
        // The cache shortcut applies only to pictures, with preload enabled and a current key
        // present.
        if (PreEmbTaskManager.ACTIVE.isPreloadEnabledForPic() && isPicture && preUrl != null) {
            ToolsLog.info(
                "PreEmbTaskManager", "use cache in pic preZipUrl: $preUrl"
            )
            return _0sld.LJJJJLI(preUrl)
        }

        // Read here because only the picture branch below uses it, as the limit for the running
        // task.
        val timeoutMillis = RecommendMusicDelayPic.getRecommendMusicDelayPic()
        if (isPicture) {
            val musicTaskState = PreEmbTaskManager.ACTIVE.findMatchingExternalResultSubject()
            val pendingObservable = musicTaskState.second
            // The second element of the pair is the pending task; null means none is running, so
            // extraction is waited for instead.
            if (pendingObservable != null) {
                ToolsLog.info("PreEmbTaskManager", "StaticImageVideoAutoMusicLoader:has runningTaskSubject")
                return pendingObservable.LJLIL(timeoutMillis, TimeUnit.MILLISECONDS)
                    .LJJJZ(PreEmbeddingTask(this, editModel, 1)).LJLI(1L)
            } else {
                return waitForMusic(editModel)
            }
        } else {
            return waitForMusic(editModel)
        }
    }

    /**
     * Companion values outlive single loads and are shared by every loader instance.
     */
    companion object {
        var pendingMusicTask: MusicTaskState? = null
        var autoApplyResponse: AutoApplyMusicResponse? = null
        var audioRatioInfo: AudioRatioInfo? = null
        var isAutoMusicApplied = false
        var aedWaitDuration: Long = -1
        /**
         * Set once, when the companion is first initialized.
         */
        var lastLoadStartMillis: Long = System.currentTimeMillis()

        /**
         * Each service is resolved on first access to value and then reused.
         */
        val editMusicServiceApi = lazy {
            ServiceLocator14.getService(IEditMusicServiceApi::class.java)
        }
        val musicEditService = lazy {
            ServiceLocator13.instance().getEditService(IMusicEditService::class.java)
        }


        /**
         * Delegates to the music service, wrapping both callbacks in DownloadCallback with the
         * loader and start time. The restriction flag is read from the loader at call time.
         */
        fun loadMusicFromService(
            avMusic: AVMusic,
            loader: StaticImageAutoMusicLoader,
            onSuccess: (String) -> Unit,
            startMillis: Long,
            onFailure: (Int, String?) -> Unit,
            musicFrom: Context
        ) {
            ServiceLocator13.instance().getMusicService().requestMusicWithCallback(
                "static_image_auto_music", musicFrom, avMusic, 6,
                false,
                DownloadCallback(onSuccess, loader, startMillis, avMusic, onFailure),
                loader.isMusicRestricted()
            )
        }

        /**
         * Returns null for a null model or when PreloadExtractor yields nothing; otherwise returns
         * the extracted source.
         */
        fun waitForMusic(model: VideoPublishEditModel?): _0sld<String>? {
            if (model == null) return null

            // Delay choice: text-to-image under ConfigGateACT uses ConfigACTLazy, a model with
            // videos uses studio_recommend_music_delay_video (default 0), and anything else uses
            // the picture delay. A video with that setting unset gives 0, so the source comes back
            // unwrapped.
            return (PreloadExtractor.extract(0, -1L, model))?.let {
                val timeoutMillis =
                    if (ConfigGateACT.isEnabled() && VideoModelUtils.isText2Image(model)) {
                        ConfigACTLazy.value
                    } else if (model.videoCount > 0) {
                        SettingsManager.LIZLLL()
                        SettingsManager.LJFF("studio_recommend_music_delay_video", 0L)
                    } else {
                        // 单图
                        RecommendMusicDelayPic.getRecommendMusicDelayPic()
                    }
                ToolsLog.info("choose-music", "timeOut: $timeoutMillis")
                if (timeoutMillis <= 0) {
                    it
                } else it.LJLIL(timeoutMillis, TimeUnit.MILLISECONDS)
            }
        }

        /**
         * The loader's editModel, startMillis and activityRef are read while the chain is built,
         * so they must be set before this call. Returns the composed chain.
         */
        fun requestMusicProcess(
            loader: StaticImageAutoMusicLoader,
            model: VideoPublishEditModel?,
            listener: AVMusicProvider,
            applyContract: Boolean = false,
            edited: Boolean = false,
            aedEnabled: Boolean = false,
            aedNleModel: NLEModel? = null
        ): _0sld<*> {

            ToolsLog.info("MusicCapsuleProcessTracker", "start request music process")
            // cancelLoad reports against this timestamp, so it must be stamped before the chain
            // exists.
            loader.loadStartMillis = System.currentTimeMillis()
            ToolsLog.info("MusicCapsuleProcessTracker", "startProcess")
            MusicCapsuleTracker.startProcess()
            @Suppress("DEPRECATION")
            MusicCapsuleTracker.tracking.set(true)

            MusicLoopHelper.lastMusic = null
            val musicService = ServiceLocator13.instance()
                .getMusicService() as IAnotherMusicService?

            val musicList: _0sld<*> = if (MusicAutoSelect.isAutoSelectDisabled() || musicService == null) {
                // With auto-select disabled or no IAnotherMusicService, the list is an error value
                // built from a plain RuntimeException, and the steps below still wrap it.
                _0sld.LJJIJIL<Any>(RuntimeException())
            } else {
                // Story uploads and the story shoot way count as skip cases for frame data.
                val isSkip = model?.ttStoryUploadModel != null || model?.mShootWay == "story"
                val currentTimeMillis = System.currentTimeMillis()
                // The same timestamp produces the creation id shared by the capsule request and
                // BackupMusicMapper; updateTrackerState looks entries up by this id.
                val creationId = "key_$currentTimeMillis"
                val musicConfig = musicService.musicConfig
                // Defaults to 1, so the switch is on unless the setting returns 0.
                val cloudUndSwitch = AbSettings.getPrimaryProvider()
                    .getIntValue(31744, 1, "studio_recommend_music_with_frame_story", true) != 0
                val isEmptyModel = PreEmbTaskManager.ACTIVE.isEmptyVideoModel(model)
                // Requires the login checker off and a logged-in account (!! throws if the account
                // service is null), plus a non-null model. The per-kind setting defaults to 0, so
                // it stays off unless configured.
                val enableAutoMusic =
                    ServiceLocator13.instance().getLoginChecker().getEnabled().not() &&
                            ServiceLocator13.instance().getAccountService()!!.isLogin &&
                            if (model != null) {
                                if (
                                    model.videoCount > 0)
                                // 视频
                                    AbSettings.getPrimaryProvider().getIntValue(
                                        31744,
                                        0,
                                        "studio_recommend_music_with_frame_video",
                                        true
                                    ) != 0
                                else
                                // 单图
                                    AbSettings.getPrimaryProvider().getIntValue(
                                        31744,
                                        0,
                                        "studio_recommend_music_with_frame_single_picture",
                                        true
                                    ) != 0
                            } else {
                                false
                            }
                // Sent to the capsule request as musicFrom; it becomes demotion or
                // cloud_understanding_key on the branches below.
                var cloudUndFrom = "tos_uri"
                val prePublishObservable: _0sld<*>? = if (enableAutoMusic) {
                    val frameObservable: _0sld<*>?
                    if (isSkip && !cloudUndSwitch) {
                        cloudUndFrom = "demotion"
                        frameObservable = null
                    } else {
                        frameObservable =
                            if (PreloadFeatureGate.isEnabled() && isEmptyModel || VideoCloudUnderstandingSwitch.isEnabled()) {
                                if (VideoCloudUnderstandingSwitch.isEnabled()) {
                                    loader.getPreloadMusic(model, isEmptyModel)
                                }
                                val request: ContentUnderstandingRequest =
                                    ContentUnderstandingFactory.instance.buildRequest(model)
                                val keyTask = MusicUnderstandingHelper.INSTANCE.getOrStartKeyTask(request)
                                cloudUndFrom = "cloud_understanding_key"
                                keyTask
                            } else {
                                loader.getPreloadMusic(model, isEmptyModel)
                            }
                    }

                    // Only logged; frameDataAllowed is set regardless.
                    val isAllow = frameObservable != null
                    ToolsLog.info("MusicCapsuleProcessTracker", "startProCapsuleFrame isAllow:$isAllow")
                    MusicCapsuleTracker.frameDataAllowed.set(true)
                    frameObservable
                } else {
                    null
                }

                val topCount = CapsuleConfig.getTopCount()
                val shootWay = loader.editModel?.mShootWay ?: ""

                var capsuleObservable = musicConfig.getMusicListForCapsule(
                    topCount = topCount,
                    requestStartMillis = currentTimeMillis,
                    isEdited = false,
                    category = shootWay,
                    publishParams = PublishParamUtils.buildPublishParams(
                        model,
                        loader.startMillis,
                        clipNLEModel = null
                    ),
                    channelExtra = prePublishObservable,
                    previewPageMusicGuide = false,
                    isAwemeImage = isEmptyModel,
                    enterFromSource = "",
                    creationId = creationId,
                    currentActivity = loader.activityRef?.get(),
                    musicFrom = cloudUndFrom
                )
                // Backup handling needs a model; a null model keeps the plain capsule request.
                if (model != null) {
                    val isVideo = model.videoCount > 0

                    var preloadMusic =
                        requireNotNull(AutoMusicLoader.getEditMusicServiceApi()).getMusicList()  // 优先获取内存缓存
                    var isCacheFromDisk = false

                    // Evaluated as (disk option on and no memory list) or
                    // AutoMusicDiskCacheConfigImpl.value; whenever it holds, the disk list
                    // replaces the memory list, even when the disk list is null.
                    if (AutoMusicDiskCacheOpt.config.value.enable && (preloadMusic == null) || AutoMusicDiskCacheConfigImpl.value) {
                        val diskCache: List<MusicModel>? =
                            requireNotNull(AutoMusicLoader.getEditMusicServiceApi()).getDiskMusicList()
                        ToolsLog.infoWithModule(
                            ToolsLogModule.DEFAULT,
                            "AIMusicPreRequestCacheManager",
                            "autoMusicDiskCache : get backup result form disk, disk MusicId: ${
                                diskCache?.firstOrNull()?.musicId
                            } , memory musicID: ${preloadMusic?.firstOrNull()?.musicId}"
                        )
                        preloadMusic = diskCache
                        isCacheFromDisk = true
                    }

                    ToolsLog.infoWithModule(
                        ToolsLogModule.DEFAULT,
                        "MusicCapsuleProcessTracker",
                        "autoMusicDiskCache : get backup result, hasBackup: ${preloadMusic != null}, backupMusicId: ${preloadMusic?.firstOrNull()?.musicId}"
                    )

                    val canCache = MusicCacheChecker.canCacheMusic(model)
                    if (preloadMusic != null) {
                        // null: keep the capsule request without a backup timeout
                        val expire: Long? =
                            if (if (isVideo) BackupTimeoutMode.get() != 1 && BackupTimeoutMode.get() != 3
                                else BackupTimeoutMode.get() != 2 && BackupTimeoutMode.get() != 3
                            ) {
                                if (canCache) ConfigFramePredictMusicDelayTimeLazy.value else null
                            } else if (!canCache) {
                                if (isVideo) ConfigFramePredictMusicTimeOutLazy.value
                                else PhotoPreloadAutoMusicTimeoutLazy.value
                            } else {
                                ConfigFramePredictMusicDelayTimeLazy.value
                            }
                        if (expire != null) {
                            // The request is rebuilt around expire, with a replacement built from
                            // the backup list and mapped by BackupMusicMapper, which also gets
                            // expire and the creation id.
                            capsuleObservable = capsuleObservable.LJLILLLLZI(
                                expire, TimeUnit.MILLISECONDS,
                                _0sld.LJJJJLI(preloadMusic).LJJIJ(
                                    BackupMusicMapper(
                                        currentTimeMillis,
                                        musicService,
                                        preloadMusic,
                                        loader,
                                        model,
                                        isCacheFromDisk,
                                        expire,
                                        creationId
                                    )
                                )
                            )
                        }
                        // The fallback is added for video modes 1 or 3, for picture modes 2 or 3,
                        // or whenever the model can be cached.
                        if ((if (isVideo) BackupFallbackMode.get() == 1 || BackupFallbackMode.get() == 3
                            else BackupFallbackMode.get() == 2 || BackupFallbackMode.get() == 3) || canCache
                        ) {
                            capsuleObservable = capsuleObservable.LJJJZ(
                                BackupMusicFallback(preloadMusic, loader, model, isCacheFromDisk)
                            )
                        }
                    }
                }
                // Applied whether or not the backups were attached; the result becomes musicList.
                capsuleObservable.LJJJJLL(MusicModelsTransformer.INSTANCE)
            }

            // Adds AutoMusicLoadConsumer.INSTANCE only when EditMusicPanelOptHelper allows
            // inserting more capsule music for this model.
            fun withCapsuleInsert(
                musicList: _0sld<*>
            ): _0sld<*> {
                return if (EditMusicPanelOptHelper.canInsertMoreCapsuleMusic(model)) {
                    musicList.LJJIJ(AutoMusicLoadConsumer.INSTANCE)
                } else musicList
            }

            // Order matters: capsule insert, LJLI(1L), NonEmptyResultMapper, AutoMusicDownloader,
            // MusicErrorHandler, the overall limit and schedulers, then LoadConsumer, DisposeTask,
            // AutoMusicLoadConsumer2 and DispatchingConsumer4.
            return ((musicList.let {
                withCapsuleInsert(it)
            }

                .LJLI(1L)
                .LJJJJLL(NonEmptyResultMapper.INSTANCE).LJJIL(
                    AutoMusicDownloader(model, loader, edited, aedEnabled),
                    false
                ).LJJJJLL(MusicErrorHandler.INSTANCE)).let {
                // A value of zero or below falls back to 20000 ms; 15000 is used as given. The
                // replacement is an error carrying "load music time out".
                val value =
                    AbSettings.getPrimaryProvider().getLongValue(
                        31744,
                        0L,
                        "studio_auto_music_timeout",
                        true
                    )
                it.LJLILLLLZI(
                    if (value <= 0) 20000L else value,
                    TimeUnit.MILLISECONDS,
                    _0sld.LJJIJIL(
                        RuntimeException("load music time out")
                    )
                ).LJJZZI(IoScheduler.getScheduler())
                    .LJJJLIIL(MainScheduler.getMainScheduler())
            }.LJJIJIIJI(LoadConsumer(loader, applyContract, 1)).LJJII(
                DisposeTask(loader, 2)
            ).LJJIJ(
                AutoMusicLoadConsumer2(
                    loader, listener, aedEnabled, aedNleModel, model
                )
            ).LJJIIZI(DispatchingConsumer4(loader, 46)))
        }


        /**
         * Duration runs from startTime to now: started 1200 ms ago, successful, with no cache hit
         * gives duration 1200, status 1 and hit_cache 0.
         */
        fun reportAutoMusicPerformance(
            startTime: Long,
            isSuccess: Boolean,
            hitCache: Boolean,
            isFromAutoLoad: Boolean
        ) {
            EventParams().apply {
                putSanitized("resource_type", "edit_auto_music")
                putLong(System.currentTimeMillis() - startTime, "duration")
                putInt(if (isSuccess) 1 else 0, "status")
                putInt(if (hitCache) 1 else 0, "hit_cache")
                putSanitized("scene", if (isFromAutoLoad) "music_stream" else "default")
            }.let {
                EventLogger13.trackEventAll("tool_performance_resource_download", it.params)
            }

        }

        /**
         * Reuses the tracked entry for creationId or creates a fresh one. A null cacheStage keeps
         * the existing stage, and the entry is always marked used and exposed before finishing.
         */
        fun updateTrackerState(creationId: String, cacheStage: String?) {
            val info = MusicCapsuleTracker.preMusicIdMap[creationId] ?: MusicRequestData().also {
                it.creationId = creationId
            }
            cacheStage?.let { info.cacheStage = it }
            info.isUsedPreMusic = 1
            info.isExpose = true
            MusicCapsuleTracker.finishProcess(info)
        }
    }
}
