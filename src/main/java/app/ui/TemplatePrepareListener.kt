/*
 * Receives NLE template preparation events and forwards them. Pre-success and success report the
 * model to ITemplateMobService under the holder's template id. Pre-success then calls
 * preSuccessCallback, and errors go to errorCallback. On success, while FeatureGateEpsilon is
 * enabled, it scans the video slots of the model's video tracks. It records whether any video
 * resource keeps audible original sound before reporting.
 */
package app.ui

import com.bytedance.ies.cutsame.cut_android.NLEPrepareListener
import com.bytedance.ies.nle.editor_jni.NLEResourceAV
import com.bytedance.ies.nle.editor_jni.NLESegmentAudio
import com.bytedance.ies.nle.editor_jni.NLESegmentVideo
import com.bytedance.ies.nle.editor_jni.NLETemplateModel
import com.bytedance.ies.nle.editor_jni.NLETrack
import com.bytedance.ies.nle.editor_jni.NLETrackSlot
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.interfaces.ITemplateMobService

class TemplatePrepareListener(private val templateHolder: TemplateHolder, private val preSuccessCallback: () -> Unit, private val errorCallback: (Int, String) -> Unit) : NLEPrepareListener {

    override // com.bytedance.ies.cutsame.cut_android.NLEPrepareListener
    /**
     * Progress updates are ignored.
     */
    fun onProgress(percent: Float, status: String) {
    }

    override // com.bytedance.ies.cutsame.cut_android.NLEPrepareListener
    fun onPreSuccess(templateModel: NLETemplateModel) {
        // The service is told about the model before preSuccessCallback runs.
        ServiceManager.get().getService(ITemplateMobService::class.java).onTemplateModelReady(templateHolder.dataItem.templateId, templateModel)
        preSuccessCallback()
    }

    override // com.bytedance.ies.cutsame.cut_android.NLEPrepareListener
    fun onSuccess(templateModel: NLETemplateModel?) {
        // When the gate is off, nothing is recorded, and the model is still reported at the end.
        if (FeatureGateEpsilon.isEnabled()) {
            // Set when any video slot keeps an audible original sound.
            var withOriginalSound = false
            if (templateModel != null) {
                val tracks = templateModel.tracks
                if (tracks != null) {
                    val videoTracks = ArrayList<NLETrack>()
                    for (track in tracks) {
                        // Video tracks are matched by identity with TrackType.VIDEO.
                        if (track.LJIJ() === TrackType.VIDEO) {
                            videoTracks.add(track)
                        }
                    }
                    val slots = ArrayList<NLETrackSlot>()
                    val trackIterator = videoTracks.iterator()
                    while (trackIterator.hasNext()) {
                        // Each video track's LJIILLIIL() list is passed with slots to
                        // ListUtils14.addAll, and the loop below reads only slots.
                        ListUtils14.addAll(trackIterator.next().LJIILLIIL(), slots)
                    }
                    val videoSlots = ArrayList<NLETrackSlot>()
                    val slotIterator = slots.iterator()
                    while (slotIterator.hasNext()) {
                        val slot = slotIterator.next()
                        // A slot with no segment or resource gives a null node and is skipped.
                        val node = NLEResourceAV.LJIILJJIL((slot.LJIJJLI())?.LIZIZ())
                        // Only slots whose resource LJFF() is AudioResourceType.VIDEO count as
                        // video slots.
                        if (node?.LJFF() == AudioResourceType.VIDEO) {
                            videoSlots.add(slot)
                        }
                    }
                    // With no video slots, the flag stays false.
                    if (!videoSlots.isEmpty()) {
                        val videoSlotIterator = videoSlots.iterator()
                        // The loop stops at the first slot whose audio LJIJI() is above zero. For
                        // example, values 0.0 then 0.5 give true at the second slot, while all
                        // zeros end with false.
                        while (true) {
                            if (!videoSlotIterator.hasNext()) {
                                withOriginalSound = false
                                break
                            }
                            val audio: NLESegmentAudio? = NLESegmentVideo.LJJIIZ(videoSlotIterator.next().LJIJJLI())
                            if (audio != null && audio.LJIJI() > 0.0f) {
                                withOriginalSound = true
                                break
                            }
                        }
                    }
                }
                // This is recorded for every non-null model while the gate is on, including when
                // the flag is false.
                TemplateModelHolder.setTemplateWithOriginalSound(templateModel, TemplateType.CUT_SAME.getValue(), null, withOriginalSound)
            }
        }
        // The model is reported whatever the gate, even when it is null.
        ServiceManager.get().getService(ITemplateMobService::class.java).onTemplateModelReady(templateHolder.dataItem.templateId, templateModel)
    }

    override // com.bytedance.ies.cutsame.cut_android.NLEPrepareListener
    fun onError(code: Int, msg: String) {
        // The code and message are passed on unchanged.
        errorCallback(code, msg)
    }
}
