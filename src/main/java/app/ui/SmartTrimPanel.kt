package app.ui

import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.gamora.editorpro.smarttrim.SmartTrimViewModel
import com.ss.ugc.android.editor.core.utils.LiveDataBus
import com.ss.ugc.android.editor.core.vm.BaseViewModel
import kotlin.jvm.internal.AFwS182S0000000_8
import kotlin.jvm.internal.AwS402S0200000_8
import kotlin.jvm.internal.AwS4S0000001_8
import kotlin.jvm.internal.AwS535S0100000_8

class SmartTrimPanel(sceneHost: SceneHost6, override val diContainer: DiContainer) : EditPresenterBase<EditActionsWithListener, HighlightFragment, ParagraphStyle2, HighlightView>(sceneHost, diContainer), EditActionsWithListener {

    var trimSession: TrimSession? = null
    var exportListener: ResultCallback22? = null

    private val panelFactory: Function0<ParagraphStyle2> = AFwS182S0000000_8.`get$arr$`(272)

    override fun getPanelFactory(): Function0<ParagraphStyle2> = panelFactory

    private val stateProvider: Function0<SmartTrimEditorBridge> = AwS535S0100000_8(this, 573)

    override fun getStateProvider(): Function0<SmartTrimEditorBridge> = stateProvider

    private val videoPublishModel: DeferredValue2 = LazyFactory2.create(AFwS182S0000000_8.`get$arr$`(273))

    fun getPublishModel(): VideoPublishEditModel? = videoPublishModel.value as VideoPublishEditModel?

    val loadingApi: LoadingPanelApi? by DiProvider.inject(diContainer, LoadingPanelApi::class.java, null)

    val consoleBarApi: SeekablePlayerView? by DiProvider.inject(diContainer, SeekablePlayerView::class.java, null)

    private val toastHelper: TrimToastState = TrimToastState(this)

    private val panelContext: SmartTrimPanel2? by DiProvider.inject(diContainer, SmartTrimPanel2::class.java, null)

    override fun cancel() {
        val trackController = panelContext?.trackController
        trackController?.let {
            trimSession?.let { session ->
                session.release()
                it.restoreAndRun(CancelTrimAction(it), true)
            }
        }
    }

    fun refreshTrimState(editor: SmartTrimPanel2) {
        trimSession?.let { session ->
            session.pending = false
            (session.viewModel.value as SmartTrimViewModel).reset()
            var durationMs = DurationUtil.normalize(session.editorContext.timeline().duration())

            if (!session.pending) {
                val slot = session.editorContext.selectedSlot()
                if (slot != null) {
                    durationMs = DurationUtil.normalize(slot.getDuration())
                    session.trackSlotIndex = session.editorContext.timeline().indexOfSlot(slot)
                } else {
                    session.trackSlotIndex = -1
                }

                session.editorContext.selectedSlot()?.let { selected ->
                    (session.viewModel.value as SmartTrimViewModel).setSlot(selected)
                }
            }

            session.modelSnapshot = TrackTypeResolver.model(session.editorContext).deepClone(false)
            session.delayedRunner.seekTo(0L, NoOpIndexListener.INSTANCE, true, true)

            consoleBarApi?.scrubTo(durationMs)
        }

        trimSession?.let { session ->
            TrackTypeResolver.model(session.editorContext).mainTrack?.let { track ->
                val minDuration = track.slotList().minOfOrNull { it.duration }

                // Derive the frame interval from the shortest slot on the main track
                minDuration?.let { duration ->
                    val totalTime = TimeUtils2.toMicros(duration).toFloat()
                    val widthNeeded = PlaybackRate.pixelsPerUnit() * totalTime
                    val threshold = session.thresholdPx.toFloat()
                    val scale = PlaybackRate.baseWidth / (threshold / totalTime)
                    val frameInterval = 1000 / scale

                    if (widthNeeded < threshold) {
                        PlaybackRate.unitWidth = scale.toInt()
                    }
                    session.zoomScale = maxOf(frameInterval, ButtonStyles.minValue)
                }
            }
            updateState(AwS4S0000001_8(session.zoomScale, 14))
        }

        trimSession?.let { session ->
            session.progressListener = SmartTrimContext(this)
        }

        toastHelper.panel.loadingApi?.setOnCancel(AwS402S0200000_8(toastHelper, toastHelper.panel, 67))
        toastHelper.startTime = System.currentTimeMillis()
        val viewModel = toastHelper.viewModel.value as BaseViewModel
        val startEvent = SmartTrimStartEvent()
        val editorContext = viewModel.editorContext
        if (editorContext != null) {
            editorContext.eventBus().post(startEvent)
        }
        (toastHelper.viewModel.value as SmartTrimViewModel).startSmartTrim(ExportCallback2(toastHelper, toastHelper.panel))
    }

    override fun onCreate() {
        super.onCreate()
        getEditorSession()?.let { trimSession = TrimSession(it) }
        
        trimSession?.let { session ->
            val observer = session.playerObserver
            
            observer.trimSession.editorContext.getPlayer().addListener(observer)
            LiveDataBus.getInstance().with("key_mainViewModel", Int::class.java).observe(this, observer)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        trimSession?.let { session ->
            session.release()
        }
    }

    override fun save() {
        val trackController = panelContext?.trackController
        trackController?.let {
            trimSession?.let { session ->
                session.release()
                it.restoreAndRun(SaveTrimAction(it, session), true)
            }
        }
    }

    override fun addListener(l: ResultCallback22) {
        exportListener = l
        panelContext?.let {
            refreshTrimState(it)
        }
    }
}
