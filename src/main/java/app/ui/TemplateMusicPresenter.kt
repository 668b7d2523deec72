/*
 * Runs a template-effect flow in which the user picks a start point in the current music.
 * bindResult stores the applied effect and takes a start time from the effect's music model, or
 * from half the maximum duration. It clamps that time, persists it with saveMusicTimeModel and
 * seeds musicState. computeTemplateState maps musicState to the toast that is written to
 * panelState. onConfirmTemplate replaces the toast with a SlowMotionState editor in
 * composeNodeState, built by buildStartPointConfig, and refreshTemplateState rebuilds that editor.
 * Most writes are gated by isTemplateEnabled, and onRevert clears what bindResult set.
 */
package app.ui

import X._13ND
import Y.AObjectS230S0100000_21
import Y.AObjectS235S0100000_32
import Y.AObjectS284S0200000_32
import Y.ARunnableS36S0400000_32
import android.view.View
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleOwnerKt
import com.bytedance.ies.effecteditor.swig.UIAnnotationUIType
import com.bytedance.ies.effecteditor.swig.UIAnnotationUpdateType
import com.bytedance.mt.protector.impl.GsonProtectorUtils
import com.bytedance.mt.protector.impl.string2number.CastFloatProtector
import com.ss.android.ugc.aweme.creative.model.stickers.MusicAndTimeModel
import com.ss.android.ugc.aweme.music.model.MusicBeanUtilKt
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext
import com.ss.android.ugc.effectmanager.effect.model.Effect
import com.ss.android.ugc.gamora.recorder.sticker.templateeffect.DiyPropParser
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AwS559S0100000_32
import kotlin.jvm.internal.AwS628S0100000_32

class TemplateMusicPresenter(
    val panelState: ValueHolder7<ToastState>,
    val composeNodeState: ValueHolder7<ComposeNodeUpdater?>,
    eventChannel: EventChannel,
    val videoContext: ShortVideoContext,
    owner: LifecycleOwner,
    val cameraViewModel: ChooseMusicApi2,
    val onRemixClick: () -> Unit,
    val launchCallback: LaunchCallback?,
    recordApi: RecordControlApi,
    val durationHolder: ValueHolder7<Long?>,
    val onRefresh: () -> Unit
) : ViewModel2(), AnimationCallback8 {
    /**
     * This is the effect last bound by bindResult, and onRevert sets it back to null. While it is
     * null, refreshTemplateState clears the model's musicAndTimeModel and stops, and
     * saveMusicTimeModel skips the annotation update.
     */
    var selectedEffect: Effect? = null
    /**
     * Holds a start time in seconds as a float string, e.g. "7.5". buildStartPointConfig and
     * createWaveParams prefer it over other sources. onConfirmTemplate nulls it, so after that the
     * stored model's timestamp or the ratio is used instead.
     */
    var startTimeStamp: String? = null
    /**
     * Decides which PageScene the toast states carry: EFFECT_PANEL while the panel is shown,
     * RECORD_PANEL otherwise.
     */
    val isEffectPanelShown = StateFlowSymbols.of(false)

    val eventReporter = CreationEventLogger2(videoContext)
    val playbackProgress = recordApi.getHintEvent()
    val isRecordingFlow = recordApi.isEnabled()
    /**
     * Starts as NoSelection. bindResult replaces it with an unmodified SelectionState5, and
     * saveMusicTimeModel may mark it as modified.
     */
    val musicState = StateFlowSymbols.of<EffectChange>(NoSelection.INSTANCE)
    /**
     * The initial value uses the current music id and half the maximum duration; for example, a
     * maximum of 30000 ms gives "15.0".
     */
    val musicAndTimeState = StateFlowSymbols.of(
        MusicAndTimeModel(getMusicId(), getHalfDurationString(), false)
    )

    init {
        recordApi.isRecording().observe(owner, AObjectS235S0100000_32(this, 98))
        recordApi.getCountdownEvent().observe(owner, AObjectS230S0100000_21(this, 604))
        isRecordingFlow.observe(owner, AObjectS284S0200000_32(recordApi, this, 3))
        playbackProgress.observe(owner, AObjectS235S0100000_32(this, 99))
        eventChannel.observe(owner, AObjectS235S0100000_32(this, 100))
        // Starts EffectInterceptorStart in the owner's lifecycle scope, so its lifetime follows
        // the owner.
        CoroutineLauncher4.launch(
            LifecycleOwnerKt.getLifecycleScope(owner),
            null, null,
            EffectInterceptorStart(this, null),
            3
        )
    }

    override fun onAttach() {}

    override fun onShow(state: PanelEvent) {
        // The flag is set before it is read, so this toast is always computed for EFFECT_PANEL.
        // onHide likewise always computes it for RECORD_PANEL.
        isEffectPanelShown.value = true
        panelState.value = computeTemplateState(
            if (isEffectPanelShown.value) PageScene.EFFECT_PANEL else PageScene.RECORD_PANEL
        )
    }

    override fun onHide(state: PanelEvent) {
        // composeNodeState is cleared first because a SlowMotionState still stored there would
        // make computeTemplateState return ToastStateNone.
        composeNodeState.value = ComposeNodeEmpty
        isEffectPanelShown.value = false
        panelState.value = computeTemplateState(
            if (isEffectPanelShown.value) PageScene.EFFECT_PANEL else PageScene.RECORD_PANEL
        )
    }

    override fun attachComposeView(view: View) {
        // When the view has no child with this id, no content is set.
        val composeView: ComposeView? = view.findViewById(R.id.gio)
        if (composeView != null) {
            val content = AwS628S0100000_32(this, 50)
            // 720305050 is the composable group key of the content lambda
            ComposeViewHelper.setContent(composeView, _13ND(720305050, content, true))
        }
    }

    override fun matchesRequest(request: EffectAction): Boolean {
        val effect = request.effect
        // Only effects whose "useSlowMo" extra is true match; a missing extra counts as false.
        return EffectExtraReader.getBooleanExtra(effect, false, "useSlowMo")
    }

    /**
     * Resets the state that bindResult set. The creative model's musicAndTimeModel is cleared only
     * when the template is enabled, and musicAndTimeState keeps its last value.
     */
    override fun onRevert() {
        panelState.value = ToastStateNone
        composeNodeState.value = ComposeNodeEmpty
        selectedEffect = null
        musicState.value = NoSelection.INSTANCE
        durationHolder.value = null
        if (isTemplateEnabled()) {
            videoContext.creativeModel.musicAndTimeModel = null
        }
        eventReporter.templateInfo = null
        eventReporter.effect = null
    }

    override fun bindResult(result: EffectApplyResult, request: EffectAction) {
        if (!isTemplateEnabled()) {
            return
        }
        val effect = request.effect
        val metTemplateFromJson = DiyPropParser.getMetTemplateId(effect)
        // Uses the template id parsed from the effect when it is non-empty, otherwise the effect's
        // resourceId.
        val templateInfo =
            TemplateInfo3(
                if (metTemplateFromJson.isEmpty()) effect.resourceId else metTemplateFromJson,
                effect.name
            )
        eventReporter.templateInfo = templateInfo
        eventReporter.effect = effect
        val panelSource = if (isEffectPanelShown.value) PageScene.EFFECT_PANEL else PageScene.RECORD_PANEL
        // Effects parsed from JSON get NonAnimatedToast(a6c), or no toast when the child edit
        // button is enabled. All other effects get AnimatedToast(a6b). These match the unmodified
        // cases of computeTemplateState.
        panelState.value = if (DiyPropParser.isFromJson(effect)) {
            if (ChildEffectEditFlags.isChildEffectEditButtonEnabled()) ToastStateNone
            else NonAnimatedToast(R.string.a6c, panelSource)
        } else {
            AnimatedToast(R.string.a6b, panelSource)
        }
        selectedEffect = effect
        val model = EffectMusicHelper.parseMusicModel(effect)

        // musicAndTimeState is replaced only when the effect carries a music model; otherwise just
        // startTimeStamp falls back to half the maximum duration.
        if (model != null) {
            startTimeStamp = model.timeStamp
            musicAndTimeState.value = model
        } else {
            startTimeStamp = getHalfDurationString()
        }

        EffectMusicHelper.parseMusicModel(effect)

        // The clamp flag is true only when the start fell back to half the duration. That flag
        // decides whether saveMusicTimeModel also pushes the JSON into the effect's text-input
        // annotation.
        saveMusicTimeModel(clampTimeStampToDuration())

        musicState.value = SelectionState5(
            modified = false,
            fromJson = DiyPropParser.isFromJson(effect)
        )
    }

    fun onConfirmTemplate() {
        val currentPanel = panelState.value
        // onRefresh runs only when the current toast was shown on the record panel.
        val shouldOpenRecord =
            (currentPanel is NonAnimatedToast && currentPanel.pageScene == PageScene.RECORD_PANEL) ||
                    (currentPanel is AnimatedToast && currentPanel.pageScene == PageScene.RECORD_PANEL)
        if (shouldOpenRecord) {
            onRefresh()
        }
        if (currentPanel is NonAnimatedToast) {
            eventReporter.reportEvent("click_remix_met_template_effect", true)
        } else if (currentPanel is AnimatedToast) {
            eventReporter.reportEvent("click_try_met_template", false)
        }
        launchCallback?.closePanel(null, false)

        panelState.value = ToastStateNone
        eventReporter.reportEvent("show_add_sound_met_template", false)
        // Clearing this makes buildStartPointConfig read the start from timeModel instead.
        startTimeStamp = null

        val timeModel = musicAndTimeState.value
        val hasMusic = videoContext.hasMusic()
        // When music is present the marker shows its name, or an empty name if the name is null.
        // Without music it falls back to StringResourceHolder2.instance.
        val marker: MusicMarker = if (hasMusic) {
            val music = videoContext.creativeModel.musicBuzModel.music
            TextSourceRaw(music?.musicName ?: "")
        } else {
            StringResourceHolder2.instance
        }
        val startPoint = buildStartPointConfig(hasMusic, timeModel)
        val uiState = UIState(R.string.a6i, marker, startPoint)

        // While this state is stored, computeTemplateState returns no toast and
        // refreshTemplateState rebuilds this editor.
        composeNodeState.value = SlowMotionState(
            uiState = uiState,
            ui = SoundTrackClickHandler(this),
            onPreviewClick = AwS559S0100000_32(this, 878),
            onConfirm = AwS559S0100000_32(this, 876),
            onCancel = AwS559S0100000_32(this, 877)
        )
    }

    fun createWaveParams(f: Float): MusicData2 {
        val avMusicWaveBean = MusicWaveProcessor.process(videoContext.musicWaveBean)
        // Example: "7.5" becomes 7500 ms. A null or unparseable value falls back to (offset + max)
        // * f; with offset 0, max 30000 and f 0.5 that gives 15000.
        val startMs = startTimeStamp?.let {
            try {
                (CastFloatProtector.parseFloat(it) * 1000).toLong()
            } catch (e: NumberFormatException) {
                null
            }
        } ?: ((videoContext.getMusicOffsetMs() + videoContext.getMaxDurationMs()) * f).toLong()
        return MusicData2(
            videoContext.getMinDurationMs(),
            videoContext.getMusicOffsetMs(),
            videoContext.getMusicDurationMs(),
            videoContext.getMaxDurationMs(),
            avMusicWaveBean,
            videoContext.cameraComponentModel.mMusicPath,
            startMs
        )
    }

    fun buildStartPointConfig(z: Boolean, model: MusicAndTimeModel?): SoundTrackState {
        // Uses the playback progress value when there is one, otherwise the maximum duration.
        val durationMs = playbackProgress.value?.value ?: videoContext.getMaxDurationMs()
        val editConfig = if (z) {
            eventReporter.reportEvent("show_choose_start_point_met_template", false)
            val startMs = startTimeStamp?.let {
                try {
                    (CastFloatProtector.parseFloat(it) * 1000).toLong()
                } catch (e: NumberFormatException) {
                    null
                }
            } ?: run {
                val timeStampStr = model!!.timeStamp
                val seconds = try {
                    CastFloatProtector.parseFloat(timeStampStr)
                } catch (e: NumberFormatException) {
                    0f
                }
                (seconds * 1000).toLong()
            }

            // Example: a start of 7500 ms with a duration of 30000 gives ratio 0.25 and the label
            // "7.5s".
            if (startMs <= durationMs) {
                val ratio = startMs.toFloat() / durationMs
                SlowMoStickerHandlerCollector(
                    formatSeconds(startMs.toDouble()),
                    ratio,
                    createWaveParams(ratio)
                )
            } else {
                // When the start lies past the duration, the stored model gets the midpoint of min
                // and max; for example, min 3000 and max 30000 store "16.5". The returned editor
                // uses half of durationMs and ratio 0.5.
                val defaultStart = videoContext.getMinDurationMs()
                // Midpoint between the minimum and the maximum duration
                val clampedStart = (videoContext.getMaxDurationMs() - defaultStart) * 0.5f + defaultStart
                val musicId = getMusicId()
                if (musicId != null) {
                    musicAndTimeState.value = MusicAndTimeModel(musicId, (clampedStart / 1000).toString(), false)
                }
                SlowMoStickerHandlerCollector(
                    formatSeconds(durationMs / 2.0),
                    0.5f,
                    createWaveParams(0.5f)
                )
            }
        } else {
            // Without music no start-point editor is offered.
            StickerHandleResult.NONE
        }
        // The segment labels run from the minimum duration to durationMs, both passed through
        // formatSeconds.
        val segmentStart = formatSeconds(videoContext.getMinDurationMs().toDouble())
        val segmentEnd = formatSeconds(durationMs.toDouble())
        return SoundTrackState(
            startTime = segmentStart,
            endTime = segmentEnd,
            editState = editConfig
        )
    }
    fun getMusicId(): String? {
        val music = videoContext.creativeModel.musicBuzModel.music
        return music?.let { MusicBeanUtilKt.getMusicId(it) }
    }
    fun getHalfDurationString(): String {
        val durationMs = videoContext.getMaxDurationMs()
        // Example: 30000 ms gives 15.0, returned as "15.0".
        val halfSeconds = durationMs.toFloat() / 2 / 1000
        return halfSeconds.toString()
    }

    /**
     * Returns true only while isRecordingFlow holds false.
     */
    fun isTemplateEnabled(): Boolean = isRecordingFlow.value!!.not()
    fun saveMusicTimeModel(triggerEffectUpdate: Boolean) {
        val model = musicAndTimeState.value
        // Nothing is saved while the template is disabled.
        if (!isTemplateEnabled()) {
            return
        }
        val jsonValue = GsonProtectorUtils.toJson(GsonHolder2.getInstance().gson, model)
        if (triggerEffectUpdate) {
            // The update reaches the first TextInput annotation node of the selected effect, and
            // only when that node is a TextInputNode. The update itself runs on a background
            // executor with the model's JSON.
            selectedEffect?.let { effect ->
                EffectMusicHelper.getAnnotationGroup(effect)?.let { annotation ->
                    annotation.findByType(UIAnnotationUIType.UIAnnotationUIType_TextInput)
                        ?.let { nodes ->
                            val textInput = nodes[0]
                            if (textInput is TextInputNode) {
                                val updateType = UIAnnotationUpdateType.UIAnnotationUpdateType_Done
                                val updateParams = AnnotationUpdateParams()
                                // prepare runs on the calling thread before the background task is
                                // queued.
                                AnnotationManager.prepare()
                                ExecutorProvider.background().execute(
                                    ARunnableS36S0400000_32(textInput, jsonValue, updateType, updateParams, 10)
                                )
                            }
                        }
                }
            }
        }
        videoContext.creativeModel.musicAndTimeModel = model
        val currentState = musicState.value
        // Marks the selection as modified only when the save came with an effect update.
        if ((currentState is SelectionState5) && triggerEffectUpdate) {
            musicState.value = SelectionState5(
                modified = true,
                fromJson = currentState.fromJson
            )
        }
        // The model's timestamp goes into durationHolder in milliseconds; for example, "7.5" gives
        // 7500, and an unparseable value gives 0.
        val seconds = try {
            CastFloatProtector.parseFloat(model!!.timeStamp)
        } catch (e: NumberFormatException) {
            0f
        }
        durationHolder.value = (seconds * 1000).toLong()
    }
    fun computeTemplateState(j: PageScene): ToastState {
        val currentState = musicState.value

        // The checks run in order. A JSON selection with the child edit button enabled shows no
        // toast. A disabled template or an open slow-motion editor also shows none. The remaining
        // cases map the selection to a toast: JSON gives a6c, or a6d once modified; other
        // selections give AnimatedToast a6b, or a6d once modified.
        if (ChildEffectEditFlags.isChildEffectEditButtonEnabled() &&
            (currentState is SelectionState5) && currentState.fromJson
        ) return ToastStateNone
        if (!isTemplateEnabled() || composeNodeState.value is SlowMotionState) return ToastStateNone

        return when (currentState) {
            NoSelection.INSTANCE -> ToastStateNone
            is SelectionState5 -> if (currentState.fromJson) {
                NonAnimatedToast(
                    if (currentState.modified) R.string.a6d else R.string.a6c,
                    j
                )
            } else if (currentState.modified) {
                NonAnimatedToast(R.string.a6d, j)
            } else {
                AnimatedToast(R.string.a6b, j)
            }
            else -> {
                ToastStateNone
            }
        }
    }
    fun refreshTemplateState() {
        if (!isTemplateEnabled()) {
            return
        }
        if (selectedEffect == null) {
            videoContext.creativeModel.musicAndTimeModel = null
            return
        }
        saveMusicTimeModel(clampTimeStampToDuration())
        // Only an open SlowMotionState is rebuilt, keeping its toolbar title and refreshing the
        // marker and start point.
        when (val currentState = composeNodeState.value) {
            is SlowMotionState -> {
                val timeModel = musicAndTimeState.value
                val hasMusic = videoContext.hasMusic()
                val marker: MusicMarker = if (hasMusic) {
                    val music = videoContext.creativeModel.musicBuzModel.music
                    TextSourceRaw(music?.musicName ?: "")
                } else {
                    StringResourceHolder2.instance
                }
                composeNodeState.value = currentState.withUiState(
                    UIState(
                        currentState.uiState.toolbarTitleResId,
                        marker,
                        buildStartPointConfig(hasMusic, timeModel)
                    )
                )
            }
        }
    }
    // Falls back to half the maximum duration when the stored start lies past it; returns whether it did.
    fun clampTimeStampToDuration(): Boolean {
        // Example: "40" with a maximum of 30000 ms exceeds 30 s and becomes "15.0", so the method
        // returns true. An unparseable value counts as 0 and is kept. Each call also refreshes the
        // music id.
        val timeStampStr = musicAndTimeState.value!!.timeStamp
        val seconds = try {
            CastFloatProtector.parseFloat(timeStampStr)
        } catch (e: NumberFormatException) {
            0f
        }
        val maxSeconds = videoContext.getMaxDurationMs().toFloat() / 1000
        val (clampedTime, didClamp) = if (seconds > maxSeconds) {
            getHalfDurationString() to true
        } else {
            timeStampStr to false
        }
        musicAndTimeState.value = MusicAndTimeModel(getMusicId(), clampedTime, false)
        return didClamp
    }
    companion object {
        @JvmStatic
        fun formatSeconds(d: Double): String {
            // Turns milliseconds into seconds with one decimal and an "s" suffix; for example,
            // 7549 gives round(75.49) = 75, then 7.5, so "7.5s".
            val scale = 10 * 1.0f
            return ((kotlin.math.round(d / 1000.0 * scale) / scale).toString() + "s").toString()
        }
    }
}
