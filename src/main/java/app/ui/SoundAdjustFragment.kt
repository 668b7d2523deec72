/*
 * Drives a screen that pairs a video range view with an audio track container, both looked up in
 * onCreateView, which must run before the observers in onViewCreated use them. When a new bgm slot
 * is bound, the audio fling is stopped and the video track is refreshed. The refresh callback then
 * pads and scrolls the audio track to match the selection, and enables or fades in the video
 * select frame based on how closely the durations match. Cursor progress is forwarded to the frame
 * track, and the stopScroll signal halts the fling; onDestroyView releases the thumbnail request
 * and stops scrolling.
 */
package app.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.Lifecycle
import com.bytedance.ies.nle.editor_jni.NLESegmentAudio
import com.bytedance.ies.nle.editor_jni.NLETrack
import com.bytedance.ies.nle.editor_jni.NLETrackSlot
import com.ss.android.ugc.tiktok.lite.R
import kotlinx.coroutines.launch
import unnamed.FeatureGate

class SoundAdjustFragment : BaseFragment2<SoundAdjustStates, TimelineEditor>() {

    init {
        System.currentTimeMillis()
    }

    var audioTrackView: AudioTrackContainer? = null
    var videoTrackView: VideoRangeView? = null

    var initialized = false

    /**
     * Read from the feature gate once, on first access; applyAudioSlot uses it to choose between
     * its two scroll-offset formulas.
     */
    val enabledState: Lazy<Boolean> = lazy {
        FeatureGate.getOptimizeSelectFrame()
    }

    val edgePaddingPx = DimenUtils.toPx(10f + 5.0f).toFloat()

    val handleWidthPx = DimenUtils.toPx(32f + 2.0f)

    val minWidthPx = DimenUtils.toPx(42f)

    val screenWidthPx = DimenUtils.getScreenWidth(ContextHolder.get())

    var trackPaddingPx = DimenUtils.toPx(15f).toFloat()

    /**
     * Handle width spread over one second, e.g. a 34 px handle gives 0.034 px per ms.
     */
    val pixelsPerMs = handleWidthPx / 1000f

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ViewGroup {
        // Inflated without attaching, so the root is returned as this fragment's view.
        val view = InflateHelper.inflate(requireSceneContext(), R.layout.c3t, container, false)
        System.currentTimeMillis()
        val rangeView = view.findViewById<VideoRangeView>(R.id.v3q)
        rangeView.setEditorContext(editor.activeSession)
        videoTrackView = rangeView
        audioTrackView = view.findViewById<AudioTrackContainer>(R.id.v3p)

        // Starts disabled; checkSlotDuration turns it on or fades it in once a slot is bound.
        videoTrackView?.setSelectFrameEnabled(false)

        return view as ViewGroup
    }

    override fun onDestroyView() {
        super.onDestroyView()

        videoTrackView?.frameTrackView?.let { frameTrack ->
            val loader = frameTrack.thumbnailLoader
            if (loader != null) {
                // The request is read before the launch, so the coroutine releases the request
                // current at destroy time on the loader's own context.
                val request = frameTrack.thumbnailRequest
                loader.launch(loader.loaderContext) {
                    loader.release(request)
                }
            }
        }
        // 停止音轨的惯性滚动
        audioTrackView?.audioTrackFromXml?.fling(0)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.visibility = View.INVISIBLE
        // The fling is stopped before the null check, so clearing the slot also halts scrolling.
        observeState(stateHolder, SoundAdjustStates::bindBgmSlot, Lifecycle.State.STARTED) { segment ->
            audioTrackView?.audioTrackFromXml?.fling(0)
            segment ?: return@observeState
            // Both steps run only after the refresh, since applyAudioSlot reads the refreshed
            // frame scale.
            videoTrackView?.refresh(false){
                applyAudioSlot(segment)
                checkSlotDuration(segment)
            }
            showSoundHint()
        }
        observeState(stateHolder, SoundAdjustStates::videoCursorProgress, Lifecycle.State.STARTED) {
            videoTrackView?.videoFrameTrack?.onPreviewPositionChanged(it)
        }
        bindState(stateHolder, SoundAdjustStates::stopScroll) {
            audioTrackView?.audioTrackFromXml?.fling(0)
        }

        // When the gate is on, the audio track becomes 82 dp tall and gets 20 dp top padding.
        if (FeatureGate.getBgmStandardEvaluate()){
            audioTrackView?.updateLayoutParams<ViewGroup.LayoutParams> {
                height = PixelUtils.toIntPx(DpConverter.dp(82))
            }
            audioTrackView?.updatePaddings(top = PixelUtils.toIntPx(DpConverter.dp(20)))
            videoTrackView?.updatePaddings(
                top = PixelUtils.toIntPx(DpConverter.dp(5)),
                bottom = PixelUtils.toIntPx(DpConverter.dp(0))
            )
        }
    }


    fun checkSlotDuration(segment: NLETrackSlot) {
        val curSession = editor.activeSession ?: return
        val totalDuration = curSession.documentRef.LJIIL()

        val bgmDuration = segment.duration
        // 配乐时长与主轨时长相差在 8000 以内时启用选框
        val isDurationMatch = (totalDuration - 8_000L) <= bgmDuration && bgmDuration <= totalDuration + 8_000L
        if (isDurationMatch) videoTrackView?.setSelectFrameEnabled(true) else videoTrackView?.fadeInSelectFrameIfHidden()
    }

    fun showSoundHint() {
        val activityCtx = findContext() ?: return
        ToastHelper2(activityCtx).playPattern(3)
    }

    fun getMainTrackDurationMs(): Long {
        val curSession = editor.activeSession ?: return 0L
        val mainTrack: NLETrack? = SessionUtils.getModel(curSession).mainTrack
        // Integer division by 1000 truncates, e.g. 15,000,999 gives 15,000; no session or main
        // track gives 0.
        return (mainTrack?.LJIIL() ?: 0L) / 1000
    }

    fun getSelectedSlot(): NLETrackSlot? {
        // A missing view contributes 0 for its bounds.
        val videoStart = videoTrackView?.getVideoSelectFrameStartTime()?: 0L
        val videoEnd = videoTrackView?.getVideoSelectFrameEndTime()?: 0L
        val audioStart = audioTrackView?.getAudioSelectFrameStartTime()?: 0L
        val audioEnd = audioTrackView?.getAudioSelectFrameEndTime()?: 0L
        val time = TimeRange10(videoStart, videoEnd, audioStart, audioEnd)
        return editor.createSlot(time)
    }

    fun applyAudioSlot(bgm: NLETrackSlot) {
        // Returns without changes when NLESegmentAudio.LJ yields null.
        val segAudio = NLESegmentAudio.LJ(bgm.LJIJJLI()) ?: return
        val pixelScale = videoTrackView?.videoFrameTrack?.getVideoFrameScale() ?: 0f

        // Scaled by absolute speed, e.g. 20,000,000 at speed 2 gives 10,000.
        val bgmDurationMs = segAudio.LJIJ() / segAudio.getAbsSpeed() / 1000
        // Example: content 1000 minus padding 30, plus select start 100 minus select end 400,
        // minus 10000 ms at 0.05 px/ms gives 170.
        val totalWidth = if (enabledState.value) {
            val contentWidth = (audioTrackView?.computeWidth(pixelScale) ?: 0f) - (audioTrackView?.getAudioTrackTotalPadding() ?: 0)
            val selectStart = audioTrackView?.audioSelectFramePosition?.first ?: 0f
            val selectEnd = audioTrackView?.audioSelectFramePosition?.second ?: 0f
            contentWidth + selectStart - selectEnd - bgmDurationMs * pixelScale
        }else{
            bgmDurationMs * pixelScale
        }

        audioTrackView?.let { audioView ->
            val paddingStart = audioView.audioSelectFramePosition.first
            // End padding is the gap after the selection's right edge, so the content can scroll
            // to line up with both selection edges.
            val paddingEnd = audioView.trackContentWidth - audioView.audioSelectFramePosition.second
            audioView.audioTrackFromXml?.contentLayout?.setPadding(paddingStart.toInt(), 0, paddingEnd.toInt(), 0)
            audioView.audioTrackFromXml.updateSelectRange(
                audioView.audioSelectFrameFromXml.selectFrameRect.left,
                audioView.audioSelectFrameFromXml.selectFrameRect.width(),
                audioView.audioTrackLeftPadding
            )
        }

        // 将音轨滚动到对应位置, 未完成布局时等布局后再滚动
        val trackView: View? = audioTrackView
        if (trackView != null) {
            // Scrolling before layout would use stale sizes, so the listener gets the offset and
            // applies it after layout.
            if (!trackView.isLaidOut || trackView.isLayoutRequested) {
                trackView.addOnLayoutChangeListener(ScrollOnLayoutListener(this, totalWidth))
                return
            }
            audioTrackView?.audioTrackFromXml?.scrollTo(totalWidth.toInt(), 0)
        }
    }
}
