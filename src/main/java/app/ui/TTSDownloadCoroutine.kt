/*
 * Suspending routine that fetches TTS effects through a repository built by CacheFactory, merges
 * them with TextEffectBeanMerger and gives every merged bean a "default" category. It then
 * switches to the main dispatcher and runs TTSSpeakerPicker on the result. A RuntimeException at
 * any step sends control to TTSEmptyNotifier on the main dispatcher instead.
 */
package app.ui

import com.bytedance.ies.nle.editor_jni.NLETrackSlot
import com.ss.android.ugc.gamora.editor.sticker.read.ReadTextEffectBean
import com.ss.android.ugc.gamora.editor.sticker.read.TTSCategory
import com.ss.android.ugc.gamora.editorpro.tts.EditorProTTSHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class TTSDownloadCoroutine(
    private val helper: EditorProTTSHelper,
    private val callback: () -> Unit,
    private val text: String,
    private val slot: NLETrackSlot,
) {
    suspend fun run() {
        TraceLogger.begin("EditorProTextEventListener@b6a7.downloadTTSResourceAndStartTTS$2")
        try {
            val effectItem = EventFactory4.create(ServiceLocator30.INSTANCE, null)
            val repository = CacheFactory.create(effectItem)
            val beanList = repository.fetchEffects({ }) as List<ReadTextEffectBean>
            CacheFactory.create(effectItem)
            val mergedList = TextEffectBeanMerger.mergeUniqueEffects(beanList)

            for (bean in mergedList) {
                bean.category = TTSCategory("", "default", "all")
            }

            // The fetch runs on the caller's dispatcher, and only the hand-off to the picker runs
            // on Main.
            withContext(Dispatchers.Main) {
                TTSSpeakerPicker(mergedList, helper, callback, text, slot).run()
            }
        } catch (e: RuntimeException) {
            withContext(Dispatchers.Main) {
                TTSEmptyNotifier(helper, callback).run()
            }
        }

        TraceLogger.end("EditorProTextEventListener@b6a7.downloadTTSResourceAndStartTTS$2")
    }
}
