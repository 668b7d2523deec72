/*
 * Suspending routine that fetches voice effects for the fragment's presetSpeakers, using a
 * repository built from the fragment's refreshableContent value. It stops early when the fragment
 * has no activity or the activity is finishing. Otherwise it merges the results, gives each bean a
 * "default" category and runs TTSVoiceFilterCoroutine on Main. A RuntimeException sends control to
 * TTSVoiceEffectCoroutine on Main instead.
 */
package app.ui

import android.app.Activity
import com.ss.android.ugc.gamora.editor.sticker.read.ReadTextEffectBean
import com.ss.android.ugc.gamora.editor.sticker.read.TTSCategory
import com.ss.android.ugc.gamora.editorpro.tts.TTSFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class TTSVoiceEffectFetcher(private val fragment: TTSFragment) {

    suspend fun run() {
        TraceLogger.begin("TTSFragment@e32f.realFetchVoiceEffect$1")
        try {
            // A failed cast to EffectApi2 throws ClassCastException, which is a RuntimeException,
            // so a wrong content type takes the fallback path.
            val repository = CacheFactory.create(fragment.refreshableContent.value as EffectApi2)
            val list = fragment.presetSpeakers
            val beanList = repository.fetchEffects(list) as List<ReadTextEffectBean>

            // The activity checks follow the fetch, so a fragment that is detached or finishing by
            // then drops the result without any main-thread work. Each early return still closes
            // the trace.
            if (fragment.activity == null) {
                TraceLogger.end("TTSFragment@e32f.realFetchVoiceEffect$1")
                return
            }

            val activity: Activity? = fragment.activity
            if (activity != null && activity.isFinishing) {
                TraceLogger.end("TTSFragment@e32f.realFetchVoiceEffect$1")
                return
            }

            CacheFactory.create(fragment.refreshableContent.value as EffectApi2)
            val mergedList = TextEffectBeanMerger.mergeUniqueEffects(beanList)

            for (bean in mergedList) {
                bean.category = TTSCategory("", "default", "all")
            }

            // Only the filtering step runs on Main, while the fetch and merge run on the caller's
            // dispatcher.
            withContext(Dispatchers.Main) {
                TTSVoiceFilterCoroutine(fragment, mergedList).run()
            }
        } catch (e: RuntimeException) {
            withContext(Dispatchers.Main) {
                TTSVoiceEffectCoroutine(fragment).run()
            }
        }

        TraceLogger.end("TTSFragment@e32f.realFetchVoiceEffect$1")
    }
}
