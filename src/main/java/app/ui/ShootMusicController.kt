/*
 * Plays the shoot page's music as one looping track on the camera's audio channel and ties that
 * track to the component lifecycle and the sticker panel. startMusicPlayback checks the lifecycle,
 * camera readiness and a chain of shoot-mode conditions, computes a clip range from the audio
 * file, adds the track and may attach a loudness balance filter. The pause, stop, toggle and
 * resume methods all act on the single track whose id is held in currentTrackId, where -1 means
 * none. A request made before the camera is ready is parked in pendingPlayback and replayed by the
 * observer on the record-control change event. The stopping paths call reportMusicPlayEnd, which
 * logs a music_play_end event once playback has run longer than 800 ms.
 */
package app.ui

import android.text.TextUtils
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import camera.ScopeHolder
import com.ss.android.ttve.model.VETrackParams
import com.ss.android.ugc.aweme.music.model.extractAVMusic
import com.ss.android.ugc.aweme.music.model.getMusicId
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext
import com.ss.android.ugc.effectmanager.effect.model.Effect
import com.ss.android.vesdk.VERecorder
import com.ss.android.vesdk.VEUtils
import com.ss.android.vesdk.filterparam.VEAudioLoudnessBalanceFilter
import app.effect.panel.EffectPanelView

/**
 * Serves as the music API for the shoot page. getApiComponent, getComponent and the lifecycle and
 * receiver getters all return this same instance.
 */
open class ShootMusicController(private val diContainer: DiContainer, val panelMode: Boolean) : BaseComponent2(), LaunchCallback, JediSubscriber, DiContainerOwner {
    private val self = this
    val cameraApiComponent: ScopeHolder by DiProvider.provide(
        getDiContainer(),
        ScopeHolder::class.java,
        null
    )
    private val recordControlCoreComponent: RecordControlApi by DiProvider.provide(getDiContainer(), RecordControlApi::class.java, null)
    val shortVideoContext: ShortVideoContext = getDiContainer().resolve(
        ShortVideoContext::class.java,
        null
    )
    val stickerApiComponent: EffectPanelView? by DiProvider.provideOptional(
        getDiContainer(),
        EffectPanelView::class.java,
        null
    )
    val recommendMusicApiComponent: MusicEffectPanel? by DiProvider.provideOptional(getDiContainer(), MusicEffectPanel::class.java, null)
    /**
     * This audio channel is used for every add, stop, seek, release and filter call made on the
     * camera here.
     */
    val trackChannel = 1
    /**
     * Holds the enable state for each item id, filled by updateItemState. allItemsChecked is true
     * when every stored value is false, which includes the case where the map is empty.
     */
    val itemStates = mutableMapOf<Int, Boolean>()
    /**
     * Holds the id of the live music track, or -1 when there is none. isValidTrackId treats any
     * negative value as no track.
     */
    var currentTrackId = -1
    // Playback requested before the camera was ready; replayed once it is.
    var pendingPlayback: (() -> Unit)? = null
    var hasPendingLoad = false
    /**
     * Holds the wall-clock time in ms at which the current track started. A value of 0 means there
     * is no play session to report.
     */
    var musicPlayStartTime = 0L
    /**
     * Holds the id returned by addTrackFilter for the loudness filter on the current track, or -1
     * when no filter is attached.
     */
    var loudnessFilterId = -1
    /**
     * Starts true and is only ever cleared, by a start, a toggle or the first rewind in
     * resumeMusicForEffect.
     */
    var shouldResetTrack = true
    override fun getApiComponent(): ComponentMarker {
        return self
    }
    open fun getComponent(): ShootMusicController {
        return self
    }
    final override fun getDiContainer(): DiContainer {
        return diContainer
    }
    override fun getLifecycleOwner(): LifecycleOwner {
        return this
    }
    override fun getLifecycleOwnerHolder(): LifecycleOwnerSource {
        return this
    }
    override fun getReceiver(): SubscriberScope {
        return this
    }
    override fun getReceiverHolder(): SubscriberScopeHolder<SubscriberScope> {
        return this
    }
    override fun getUniqueOnlyGlobal(): Boolean {
        return true
    }
    open fun canRecordSingleSong(): Boolean {
        return false
    }
    /**
     * The second argument reports a play end through reportMusicPlayEnd when this listener fires
     * it.
     */
    val playbackListener = PanelAlt(
        PanelStateListener(this),
        { reportMusicPlayEnd() }
    )
    val recordListener = RecordListener(this)
    val mediaListener: CameraListener2 = DismissCallbackRelay(this)
    /**
     * Music is disabled whenever the controller is built in panel mode, and the lazy value is
     * fixed at its first read.
     */
    val isDisabledFlag: Lazy<Boolean> = lazy { panelMode }
    fun isMusicDisabled(): Boolean {
        return isDisabledFlag.value
    }
    private fun isValidTrackId(trackId: Int): Boolean {
        return trackId >= 0
    }
    /**
     * Acts only in the single_song shoot way, with canRecordSingleSong true (false in this class)
     * and camera permission granted. The id is cleared before stop and release so that later calls
     * see no track, and then the play end is reported.
     */
    override fun resumeSingleSong() {
        if (shortVideoContext.shootWay != "single_song" || (!canRecordSingleSong()) || !CameraPermissionGate.isCameraPermissionGranted()) {
            return
        } else {
            if (!isValidTrackId(currentTrackId)) {
                return
            }
            val sw = currentTrackId
            currentTrackId = -1
            cameraApiComponent.stopTrack(sw, trackChannel)
            cameraApiComponent.releaseTrack(trackChannel, sw)
            reportMusicPlayEnd()
        }
    }
    /**
     * Unless music is disabled, registers the record and media listeners and three observers. The
     * record-control change replays pendingPlayback, a busy sticker stops the music, and sticker
     * events resume it. Both sticker calls pass force = false, so they act only when
     * canPlayMusicWithEffect agrees.
     */
    override fun onCreate() {
        super.onCreate()
        currentTrackId = -1
        if (isMusicDisabled()) {
            return
        }
        cameraApiComponent.getListenerManager().addRecordListener(recordListener)
        cameraApiComponent.getListenerManager().getMediaController().addMediaListener(mediaListener)
        recordControlCoreComponent.getChangeEvent().LIZ(
            this,
            {
                // The field is cleared before invoking, so a replay that again finds the camera
                // not ready can park itself anew instead of being wiped afterwards.
                val playback = pendingPlayback
                pendingPlayback = null
                playback?.invoke()
            }
        )
        stickerApiComponent?.observeBusy()?.LIZ(
            this,
            { stopMusicForEffect(stickerApiComponent?.getAnimator()?.getCurrentEffect(), false) }
        )
        stickerApiComponent?.observeEvents()?.LIZ(
            this,
            { resumeMusicForEffect(stickerApiComponent?.getAnimator()?.getCurrentEffect(), false) }
        )
    }
    /**
     * Listeners are removed unconditionally, even when onCreate returned early in panel mode.
     */
    override fun onDestroy() {
        super.onDestroy()
        cameraApiComponent.getListenerManager().removeRecordListener(recordListener)
        cameraApiComponent.getListenerManager().removePlaybackListener(playbackListener)
        cameraApiComponent.getListenerManager().getMediaController().removeMediaListener(mediaListener)
    }
    override fun onStop() {
        super.onStop()
        reportMusicPlayEnd()
    }
    /**
     * Preconditions are checked in order. Below STARTED the request is dropped. If the camera is
     * not ready, the whole call is stored for replay and replaces any earlier pending one. After
     * the content checks, the old track is released and a new looping track over the computed clip
     * is added.
     */
    override fun startMusicPlayback(musicPath: String?, musicStart: Long, musicEnd: Long?, curEffect: Effect?, callback: () -> Unit) {
        if (!lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            return
        }
        if (!cameraApiComponent.isReady()) {
            pendingPlayback = { startMusicPlayback(musicPath, musicStart, musicEnd, curEffect, callback) }
            return
        }
        // True only in single_song mode with camera permission granted, with hasPermissions
        // reporting false for CAMERA plus RECORD_AUDIO, and with a settings flag choosing whether
        // canRecordSingleSong must be false or true.
        val singleSongRecordStatus = shortVideoContext.shootWay == "single_song" && CameraPermissionGate.isCameraPermissionGranted() && (if (SettingsManager2.getPrimaryProvider().getBooleanValue(
            31744,
            "studio_dont_play_music_without_permission",
            true,
            true
        )) !canRecordSingleSong() else canRecordSingleSong()) && !PermissionResultUtils.hasPermissions(
            arrayOf<String>(
                "android.permission.CAMERA",
                "android.permission.RECORD_AUDIO"
            )
        )
        val stickerEffect = stickerApiComponent?.getAnimator()?.getCurrentEffect()
        val recommendedMusic = EffectUtils7.isRecommendedMusic(stickerEffect)
        // The recommend panel only matters while a sticker effect is applied.
        if ((stickerEffect == null || recommendMusicApiComponent?.isShowing() == true) && !singleSongRecordStatus && !recommendedMusic) {
            // Playback stops when there is no sticker or the recommend panel is showing, unless
            // the single-song case holds or the sticker's music is recommended.
            stopMusicForEffect(curEffect, false)
            return
        }
        if (TextUtils.isEmpty(musicPath) || !canPlayMusicWithEffect(curEffect)) {
            stopMusicForEffect(curEffect, false)
            return
        }
        // canPlayMusicWithEffect already passed above, so this unforced pause does release the old
        // track, and only one track lives on the channel.
        if (isValidTrackId(currentTrackId)) {
            pauseMusicForEffect(curEffect, false)
        }
        val (start, duration) = computeClipRange(
            musicStart.toInt(), (musicEnd?.toInt()), musicPath
        )
        // Two cases end here, leaving no track because the old one is already released. An
        // unreadable file with no end time yields (-1, -1). An end at or before the start yields a
        // duration of 0 or less.
        if (duration <= 0 || start < 0) {
            return
        }
        val params: VETrackParams = TrackParamsBuilder().apply {
            setSourcePath(musicPath)
            setLooping()
            setStartTime(start)
            setEndTime(start + duration)
        }.trackParams
        params.trackPriority = TrackPriority.External
        val trackId = cameraApiComponent.addTrack(trackChannel, params)
        // A negative id from addTrack leaves currentTrackId at -1.
        if (!isValidTrackId(trackId)) {
            return
        }
        currentTrackId = trackId
        if (LoudnessNormSettings.isEnabled()) {
            applyLoudnessFilter()
        }
        // recommendedMusic is passed as the enabled flag, so the track can be added yet left
        // disabled.
        cameraApiComponent.setTrackEnabled(currentTrackId, trackChannel, recommendedMusic)
        shouldResetTrack = false
        // This closes any unreported earlier session before the start time is set for the new one.
        reportMusicPlayEnd()
        musicPlayStartTime = System.currentTimeMillis()
        callback()
    }
    /**
     * Replaces any previous filter, then balances the track toward
     * ShootMusicLoudness.targetLoudness using the music's measured loudness. If either value fails
     * isValidLoudness, no filter is added and loudnessFilterId stays -1. The range 0 to
     * Int.MAX_VALUE covers the whole track.
     */
    private fun applyLoudnessFilter() {
        removeLoudnessFilter()
        val avMusic = extractAVMusic(
            shortVideoContext.creativeModel.musicBuzModel
        )
        val recorder: VERecorder = cameraApiComponent.getCameraClient().getRecorder()
        val musicLoudness =
            LoudnessUtil.getVolumeLoudness(
                avMusic?.musicVolumeInfo
            )
        val targetLoudness =
            ShootMusicLoudness.targetLoudness
        if ((!LoudnessUtil.isValidLoudness(musicLoudness)) || (!LoudnessUtil.isValidLoudness(
                targetLoudness
            ))
        ) {
            return
        }
        val resultId = recorder.LIZIZ.LJJJ.addTrackFilter(
            trackChannel,
            currentTrackId,
            VEAudioLoudnessBalanceFilter().apply {
                this.targetLoudness = targetLoudness
                peakLoudness = 1.0E-6
                avgLoudness = musicLoudness
                isOnLine = false
                isBGM = true
            },
            0,
            Int.MAX_VALUE
        )
        loudnessFilterId = resultId
    }
    private fun removeLoudnessFilter() {
        // Only acts when a filter id is held, and resets the id so that a second call does
        // nothing.
        if (loudnessFilterId != -1) {
            cameraApiComponent.getCameraClient().getRecorder().LIZIZ.LJJJ?.removeTrackFilter(
                loudnessFilterId
            )
            loudnessFilterId = -1
        }
    }
    /**
     * Unless forced, refuses when the effect may not play music. The id is cleared before stop and
     * release so the track is fully discarded. Returns true only when a track was actually
     * released.
     */
    override fun pauseMusicForEffect(curEffect: Effect?, force: Boolean): Boolean {
        if (!force && !canPlayMusicWithEffect(curEffect)) {
            return false
        }
        if (!isValidTrackId(currentTrackId)) {
            return false
        }
        val sw = currentTrackId
        currentTrackId = -1
        removeLoudnessFilter()
        cameraApiComponent.stopTrack(sw, trackChannel)
        cameraApiComponent.releaseTrack(trackChannel, sw)
        reportMusicPlayEnd()
        return true
    }
    /**
     * Logs only when the model has music and more than 800 ms have passed since the start; for
     * example, a start at 10000 checked at 10500 logs nothing. The start time is zeroed whenever
     * music is present, so each session is reported at most once. With no music, the early return
     * leaves the time unchanged.
     */
    private fun reportMusicPlayEnd() {
        val musicModel = shortVideoContext.creativeModel.musicBuzModel.music ?: return
        if (musicPlayStartTime > 0 && (System.currentTimeMillis() - musicPlayStartTime) > 800) {
            val params = EventParamsBuilder()
            params.putString("music_selected_from", "prop_music_recommended")
            params.putString("content_source", "shoot")
            params.putString("content_type", shortVideoContext.getContentInfo().getContentType())
            params.putString("shoot_way", shortVideoContext.shootWay)
            params.putString("enter_from", "video_shoot_page")
            params.putString("creation_id", shortVideoContext.getCreationId())
            val musicId = getMusicId(musicModel)
            params.putString("music_id", musicId.orEmpty())
            params.putString("meta_song_id", musicModel.matchedSongInfo?.id)
            var isPgc = 0
            if (musicModel.isPgc) {
                isPgc = 1
            }
            params.putInt(isPgc, "is_pgc")
            params.putString("music_selected_method", "auto")
            params.putInt(1, "music_show_rank")
            params.putInt(musicModel.duration, "music_duration")
            // Records elapsed ms; for example, a start 12300 ms ago gives 12300.
            params.putLong(System.currentTimeMillis() - musicPlayStartTime, "play_duration")
            params.putInt(0, "is_from_edit_page_panel")
            params.putString(
                "music_log_id",
                MusicLogIdResolver.resolveMusicLogId(
                    shortVideoContext,
                    shortVideoContext.getLogId()
                )
            )
            params.putInt(0, "is_from_auto_edit")
            EventTracker43.trackEventAll(
                "music_play_end",
                params.params
            )
        }
        musicPlayStartTime = 0
    }
    /**
     * Requires template flow or a recommended-music effect, and excludes duet, stitch, retake and
     * editor-pro record modes and a logged-in account. Nothing may be recorded yet: with camera
     * layout on, any counted source blocks; otherwise any recorded duration above 0 blocks.
     * Music-beat, game-control and music-excluded effects also block.
     */
    open fun canPlayMusicWithEffect(curEffect: Effect?): Boolean {
        val isRecommended = ShootFlowUtils.isTemplateFlow(shortVideoContext) || EffectUtils7.isRecommendedMusic(
            curEffect
        )
        if (!isRecommended || shortVideoContext.isDuetMode() || shortVideoContext.isStitchMode() || shortVideoContext.cameraComponentModel.isRetakeMode || shortVideoContext.cameraComponentModel.isEditorProRecordMode || (AVServiceProxy.getInstance().getAccountService().isLoggedIn())) {
            return false
        }
        if (ShootContextUtils.isCameraLayoutEnabled(
                shortVideoContext
            )
        ) {
            val count = shortVideoContext.creativeModel.cameraLayoutModel?.let {
                layout ->
                LayoutMediaCounts.countAllSources(layout)
            } ?: 0
            if (count > 0) {
                return false
            }
        } else if (shortVideoContext.getRecordedDuration() > 0L) {
            return false
        }
        if (EffectFlags.isMusicBeatEffect(
                curEffect
            ) || EffectFlags.isGameControlEffect(curEffect)
        ) {
            return false
        }
        if (curEffect != null && EffectMusicHelper.isMusicExcluded(
                curEffect
            )) {
            return false
        }
        return true
    }
    // Returns (start, duration) of the clip to play, clamped to the audio file's length.
    private fun computeClipRange(musicStart: Int, musicEnd: Int?, musicPath: String?): Pair<Int, Int> {
        val duration = getAudioDuration(musicPath)
        // With no end time, the clip runs from the start to the file's end; for example, start
        // 5000 in a 30000 file gives (5000, 25000). An unreadable file gives (-1, -1), which the
        // caller rejects.
        if (musicEnd == null) {
            return duration?.let {
                Pair(musicStart, it - musicStart)
            } ?: Pair(-1, -1)
        } else {
            // If the file length is unknown, the given end time is used without clamping.
            return duration?.let {
                // Here musicEnd is an end time: start 5000, end 20000, file 30000 fits and
                // gives (5000, 15000).
                if (musicEnd <= it) {
                    Pair(musicStart, musicEnd - musicStart)
                } else {
                    // When it overruns, e.g. start 10000, end 35000, file 30000, the end is
                    // clamped to the file's end, giving (10000, 20000).
                    Pair(musicStart, it - musicStart)
                }
            } ?: Pair(musicStart, musicEnd - musicStart)
        }
    }
    /**
     * Returns null when the path is null or the file info cannot be read.
     */
    private fun getAudioDuration(musicPath: String?): Int? {
        return musicPath?.let { path -> VEUtils.getAudioFileInfo(path)?.duration }
    }
    override fun updateItemState(id: Int, isEnable: Boolean) {
        itemStates[id] = isEnable
    }
    override fun allItemsChecked(): Boolean {
        return itemStates.values.all { !it }
    }
    /**
     * With no track, starts playback from the model's stored start and end and returns false even
     * if a track gets added. That start uses the sticker's current effect, which shadows the
     * parameter. Otherwise it rewinds to 0, sets enabled from the passed effect and returns true.
     */
    override fun toggleMusicForEffect(curEffect: Effect?, force: Boolean): Boolean {
        if (!force && !canPlayMusicWithEffect(curEffect)) {
            return false
        }
        if (!isValidTrackId(currentTrackId)) {
            val musicStart = shortVideoContext.cameraComponentModel.mMusicStart.toLong()
            val musicEndTime = shortVideoContext.getMusicEndTime()
            val curEffect = stickerApiComponent?.getAnimator()?.getCurrentEffect()
            startMusicPlayback(shortVideoContext.getMusicPath(), musicStart, musicEndTime, curEffect, {})
            return false
        }
        cameraApiComponent.seekTrack(currentTrackId, trackChannel, 0L)
        cameraApiComponent.setTrackEnabled(
            currentTrackId,
            trackChannel,
            EffectUtils7.isRecommendedMusic(curEffect)
        )
        shouldResetTrack = false
        return true
    }
    /**
     * Also requires the lifecycle to be RESUMED. With no track, it starts playback the same way
     * toggle does. A track whose effect is not recommended music is rewound to 0 only while
     * shouldResetTrack is still true.
     */
    override fun resumeMusicForEffect(curEffect: Effect?, force: Boolean): Boolean {
        if (!(force || canPlayMusicWithEffect(curEffect)) || !lifecycle.currentState.isAtLeast(
                Lifecycle.State.RESUMED
            )
        ) {
            return false
        }
        if (!isValidTrackId(currentTrackId)) {
            val musicStart = shortVideoContext.cameraComponentModel.mMusicStart.toLong()
            val musicEndTime = shortVideoContext.getMusicEndTime()
            val curEffect = stickerApiComponent?.getAnimator()?.getCurrentEffect()
            startMusicPlayback(shortVideoContext.getMusicPath(), musicStart, musicEndTime, curEffect, {})
            return false
        }
        val isRecommendedMusic =
            EffectUtils7.isRecommendedMusic(curEffect)
        if (!isRecommendedMusic && shouldResetTrack) {
            cameraApiComponent.seekTrack(currentTrackId, trackChannel, 0L)
            shouldResetTrack = false
        }
        cameraApiComponent.setTrackEnabled(currentTrackId, trackChannel, isRecommendedMusic)
        return true
    }
    /**
     * Unlike pause, this keeps currentTrackId and the loudness filter. Resume and toggle therefore
     * treat the track as still present and re-enable it instead of adding a new one.
     */
    override fun stopMusicForEffect(curEffect: Effect?, force: Boolean): Boolean {
        if (!force && !canPlayMusicWithEffect(curEffect)) {
            return false
        }
        if (!isValidTrackId(currentTrackId)) {
            return false
        }
        cameraApiComponent.stopTrack(currentTrackId, trackChannel)
        reportMusicPlayEnd()
        return true
    }
}
