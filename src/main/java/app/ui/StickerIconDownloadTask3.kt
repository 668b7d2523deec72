/*
 * Walks the template's sticker tracks and looks up the effect behind the first slot of each. For
 * every new dynamic sticker with an icon URL, it starts an icon download. Effect keys are
 * de-duplicated through the shared seen set, so a key met twice, here or in another call sharing
 * the set, starts only one download. Downloads run as Deferreds on the IO dispatcher in the
 * receiver scope. They are appended to the caller's stickerTasks list, and the whole list is
 * awaited before onDone runs.
 */
package app.ui

import com.bytedance.ies.nle.editor_jni.NLESegmentInfoSticker
import com.bytedance.ies.nle.editor_jni.NLETemplateModel
import com.bytedance.ies.nle.editor_jni.NLETrackSlot
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext
import com.ss.android.ugc.aweme.tools.sticker.core.aisticker.SingleAIStickerItem

class StickerIconDownloadTask3(private val model: NLETemplateModel, private val stickerTasks: ArrayList<Deferred<Any>>, private val onDone: () -> Unit, private val seen: MutableSet<String>, private val context: ShortVideoContext) {
    suspend fun CoroutineScope2.downloadStickerIconForTemplate() {
        for (track in model.getTracks()) {
            if (track.LJIJ() == TrackType.STICKER) {
                // Only the slot at index 0 is read, and an empty track yields a null segment.
                val segment = ((ListUtils17.getOrNull(0, track.LJIILLIIL()) as NLETrackSlot?)?.LJIJJLI())
                if (NLESegmentInfoSticker.LJIIIIZZ(segment) != null) {
                    val node = NLESegmentInfoSticker.LJIIIIZZ(segment)?.LJIIIZ()
                    if (node != null) {
                        // The key comes from the node's LIZLLL() string; when parsing gives null,
                        // getEffect receives null for both parts.
                        val pair = EffectKeyParser.parse(node.LIZLLL())
                        val effect = SmartMovieInitializer.instance.getService().getEffect(pair?.first, pair?.second)
                        // The key is recorded only after an effect is found, so a key with no
                        // effect can be tried again.
                        if (effect != null && !seen.contains(node.LIZLLL())) {
                            seen.add(node.LIZLLL())
                            if (StringParser.isNotEmpty(ListUtils17.firstOrNull(effect.iconUrl.getUrlList())) &&
                                    DynamicStickerChecker.isDynamicSticker(effect)) {
                                stickerTasks.add(CoroutineLauncher6.async(this, CoroutineDispatchers.ioDispatcher, null, StickerIconDownloadTask2(context, SingleAIStickerItem.create(effect.effectId, ListUtils17.firstOrNull(effect.iconUrl.getUrlList())
                                        ?: ""), pair, effect), 2))
                            }
                        }
                    }
                }
            }
        }
        // Icons download in parallel; onDone runs once all of them have finished or one has failed.
        try {
            // awaitAll also waits on any Deferred the caller put in stickerTasks before this call.
            stickerTasks.awaitAll()
        } finally {
            onDone()
        }
    }
}
