/*
 * Receives the preparation callbacks for one template run and turns them into AutoCutState
 * messages on the shared producer. onProgress forwards progress, and onError sends a
 * compressed-failure result through emitResult. onPreSuccess adjusts the template's sound handling
 * and reports the template. It then starts media compression with a callback that shares the run's
 * flags and boxes and, for PUGC templates, prepares effects. onSuccess stores the final template
 * and calls applyTemplateIfReady, which does nothing until the media list is also present.
 */
package app.ui

import android.content.Context
import com.bytedance.ies.cutsame.cut_android.NLEPrepareListener
import com.bytedance.ies.nle.editor_jni.LogLevel
import com.bytedance.ies.nle.editor_jni.NLEResourceAV
import com.bytedance.ies.nle.editor_jni.NLEResourceNode
import com.bytedance.ies.nle.editor_jni.NLESegmentVideo
import com.bytedance.ies.nle.editor_jni.NLETemplateModel
import com.ss.android.ugc.aweme.autocut.sdk.smartmovie.model.MetaExt
import com.ss.android.ugc.cut_ui.CutSource
import java.util.concurrent.atomic.AtomicBoolean

class TemplatePrepareListener3(
    private val templateId: String,
    private val templateUrl: String,
    private val cutSource: CutSource,
    private val cutSameType: Int,
    private val producer: CoroutineScope2<AutoCutState>,
    private val compressConfig: MetaCompressTask,
    private val metaList: List<MetaExt>,
    private val creationId: String,
    private val effect: EffectPlatform2?,
    private val metaListRef: ValueBox<List<MetaExt>?>,
    private val emitted: AtomicBoolean,
    private val finished: AtomicBoolean,
    private val templateRef: ValueBox<NLETemplateModel?>,
    private val context: Context,
    private val circle: Boolean,
) : NLEPrepareListener {
    /**
     * Each progress value is forwarded as it arrives. No terminal state is involved here.
     */
    override fun onProgress(progress: Float, message: String?) {
        AutoCutLauncher.log(
            LogLevel.LEVEL_INFO,
            buildString {
                append("AutoCutTemplateUtils template source prepare onProgress: ")
                append(progress)
            },
        )
        producer.send(
            AutoCutProgressEvent(progress, message)
        )
    }

    /**
     * The entry is removed before logging, so the logged size excludes this run. Because the
     * failure goes through emitResult, it is dropped if a result was already sent; otherwise it
     * ends the stream.
     */
    override fun onError(errorCode: Int, errorMessage: String?) {
        val hashMap = CutSourceFactory.templateMetaMap
        hashMap.remove(cutSource)
        AutoCutLauncher.log(
            LogLevel.LEVEL_ERROR,
            buildString {
                append("AutoCutTemplateUtils template source prepare compress onFailure: code = ")
                append(errorCode)
                append(", msg = ")
                append(errorMessage)
                append(", templateMetaMap size=")
                append(hashMap.size)
            },
        )
        PrepareTemplateSourceFlow2.emitResult(
            emitted, producer, AutoCutCompressedState(errorCode, errorMessage)
        )
    }

    override fun onPreSuccess(template: NLETemplateModel?) {
        // A missing template or main track is only logged, and the steps below still run.
        if ((template == null) || (template.mainTrack == null)) {
            AutoCutLauncher.log(
                LogLevel.LEVEL_INFO,
                "AutoCutTemplateUtils " + "AUTO_CUT_NO_TRACK_CRASH: onPreSuccess" + " templateId=" + templateId + ", templateUrl=" + templateUrl + ", cutSource=" + cutSource.value,
            )
        }
        if (FeatureGateEpsilon.isEnabled()) {
            if (template != null) {
                // True when any video slot in a video track has an audible original sound.
                val hasVideoSound =
                    template.tracks.orEmpty().filter { it.trackType == TrackType.VIDEO }
                        .flatMap { it.slots }
                        .map { it.mainSegment }
                        .filter {
                            // Segments whose resource is not an NLEResourceAV cast to null and are
                            // dropped; of the rest, only VIDEO resources count. For example,
                            // volumes 0 and 0.5 give true, and all zeros give false.
                            val node: NLEResourceNode? = NLEResourceAV.dynamicCast(it?.resource)
                            node?.resourceType == ResourceType3.VIDEO
                        }
                        .any {
                            val audio = NLESegmentVideo.dynamicCast(it)
                            audio != null && audio.volume > 0.0f
                        }
                setTemplateWithOriginalSound(
                    template, cutSameType, templateId, hasVideoSound
                )
            }
        } else if (template != null) {
            markTemplateNodes(template, cutSameType, templateId)
        }
        // The response event is sent even when template is null.
        producer.send(
            AutoCutResponseEvent(template, null)
        )
        producer.send(CompressStartedState)
        val compressCallback = CompressMetaTaskStarter(
            cutSameType,
            context,
            cutSource,
            creationId,
            emitted,
            finished,
            metaListRef,
            templateRef,
            producer,
            circle
        )
        // The compress callback receives the same flags and boxes that applyTemplateIfReady uses,
        // and MultiTaskLambda2 also gets emitted and the producer. Compression is started before
        // the effect steps below.
        CutSourceFactory.startCompressTask(
            compressConfig,
            metaList,
            creationId,
            compressCallback,
            MultiTaskLambda2(
                emitted,
                producer
            ),
        )
        producer.send(DownloadEffectStartedState)

        // Effects are preloaded only when effect is given, while applyEffect is still called with
        // a possibly null effect.
        if (cutSameType == TemplateType.PUGC_TEMPLATE.value) {
            if (effect != null) {
                EditingEffectPreloader.preload(
                    effect
                )
            }
            if (template != null) {
                CutSourceFactory.applyEffect(
                    template,
                    effect
                )
            }
            // Unless FeatureGateDelta is on, only the first audio track is removed; any others
            // remain.
            if (!FeatureGateDelta.isEnabled() && template != null) {
                val audioTrack = template.tracks.orEmpty()
                    .firstOrNull { it.trackType == TrackType.AUDIO }
                if (audioTrack != null) {
                    template.removeTrack(audioTrack)
                }
            }
        }
    }

    override fun onSuccess(template: NLETemplateModel?) {
        producer.send(
            DownloadEffectDoneState
        )
        // templateRef is set before the call so that applyTemplateIfReady sees it. A null template
        // is stored too, and the call then finds it missing and resets finished.
        templateRef.element = template
        if ((template == null) || (template.mainTrack == null)) {
            AutoCutLauncher.log(
                LogLevel.LEVEL_INFO,
                "AutoCutTemplateUtils " + "AUTO_CUT_NO_TRACK_CRASH: onSuccess" + " templateId=" + templateId + ", templateUrl=" + templateUrl + ", cutSource=" + cutSource.value,
            )
        }
        AutoCutLauncher.log(
            LogLevel.LEVEL_INFO,
            "AutoCutTemplateUtils template source prepare onSuccess",
        )
        PrepareTemplateSourceFlow2.applyTemplateIfReady(
            cutSameType,
            context,
            cutSource,
            creationId,
            emitted,
            finished,
            templateRef,
            metaListRef,
            producer,
            circle
        )
    }
}
