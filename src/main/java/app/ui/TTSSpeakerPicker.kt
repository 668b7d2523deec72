/*
 * Picks the speaker for text-to-speech. Beans that must not be offered are removed in place, and
 * TTS starts on text and slot with the first remaining speaker's ID. An empty input list reports a
 * download failure instead.
 */
package app.ui

import com.bytedance.ies.nle.editor_jni.NLETrackSlot
import com.ss.android.ugc.aweme.commerce.tools.music.ICommerceToolsMusicService
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.gamora.editor.sticker.read.ReadTextEffectBean
import com.ss.android.ugc.gamora.editorpro.tts.EditorProTTSHelper

class TTSSpeakerPicker(
    private val beans: MutableList<ReadTextEffectBean>,
    private val helper: EditorProTTSHelper,
    private val callback: () -> Unit,
    private val text: String,
    private val slot: NLETrackSlot,
) {
    fun run() {
        TraceLogger.begin("EditorProTextEventListener@b6a7.downloadTTSResourceAndStartTTS$2$2")
        // The emptiness check happens before filtering. If filtering removes every bean,
        // firstOrNull yields null and neither startTTS nor onDownloadFailed is called.
        if (beans.isEmpty()) {
            helper.onDownloadFailed { callback() }
        } else {
            // The service flag is read once and applies to the whole loop, so commerce-restricted
            // beans are dropped only when it is true.
            val t92 = ServiceManager.get()
                .getService(ICommerceToolsMusicService::class.java).t92()
            // Drop speakers that must not be offered before picking one
            val iterator = beans.iterator()
            while (iterator.hasNext()) {
                val bean = iterator.next()
                if (bean.mSpeaker.lockEasterEgg == 1) {
                    iterator.remove()
                    continue
                }
                if (t92 && bean.isCommerceRestricted()) {
                    iterator.remove()
                    continue
                }
                if (EffectHelper.isVoiceCloneEffect(bean.effect)) {
                    val effect = bean.effect
                    // The extra defaults to false, so a voice-clone effect without
                    // "is_publich_for_voice_clone" set to true is removed.
                    if (!EffectExtraHelper.readBooleanExtra(effect, false, "is_publich_for_voice_clone")) {
                        iterator.remove()
                    }
                }
            }
            // Example: for [easter-egg locked, clone without flag, X], only X survives and X's
            // speaker ID is passed to startTTS.
            val bean = ListUtils17.firstOrNull(beans)
            if (bean != null) {
                helper.startTTS(
                    false, text, slot, bean.mSpeaker.speakreID,
                    { callback() },
                )
            }
        }
        TraceLogger.end("EditorProTextEventListener@b6a7.downloadTTSResourceAndStartTTS$2$2")
    }
}
