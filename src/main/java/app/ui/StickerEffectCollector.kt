/*
 * Collects effect events for a sticker panel and acts on the first panel list. It downloads the
 * stage panel effect, selects or inserts a sticker depending on the scene, preloads effects, and
 * then closes its coroutine scope. In the preview scene, a pending inline sticker id is resolved
 * from the list or through IEffectService, and the result goes to the DataChannel. A FetchError
 * with the exact trending failure text in preview posts NoNewInsertStickerInPreviewEvent. All
 * other events are ignored.
 */
package app.ui

import lambdas.AnchorEffectCallback
import androidx.fragment.app.Fragment
import com.bytedance.android.live.effect.api.IEffectService
import com.bytedance.android.live.effect.api.NoNewInsertStickerInPreviewEvent
import com.bytedance.android.live.effect.api.SelectH5StickerInPreview
import com.bytedance.android.live.effect.sticker.data.StickerEffectViewModel
import com.bytedance.android.livesdk.livesetting.broadcast.LiveBroadcastEffectManagerOpt
import com.bytedance.android.livesdk.livesetting.broadcast.LiveEffectStrategyPreloadSetting
import com.bytedance.android.livesdkapi.depend.model.LiveEffect
import com.bytedance.ies.sdk.datachannel.DataChannel

class StickerEffectCollector<T>(
    private val source: BroadcastScene,
    private val fragment: Fragment,
    private val model: StickerEffectViewModel,
    private val sessionId: Long,
    private val scope: CoroutineScope2,
    private val channel: DataChannel
) : FlowCollector2<T> {
    public override suspend fun emit(value: T) {
        // Every value must be an EffectEvent of LiveEffect, and the type argument of this cast is
        // not checked.
        handleEffectResult(value as EffectEvent<out LiveEffect>)
    }

    suspend fun handleEffectResult(effect: EffectEvent<out LiveEffect>) {
        val effectListEvent = effect as? FirstPanelList
        if (effectListEvent != null) {
            val selected = effectListEvent
                .effectList
                .firstOrNull { EffectCategory.isStagePanel(it) }
            // Only the first stage panel effect is downloaded, and only if it is not downloaded
            // already.
            if (selected != null && !selected.isDownloadSuccess()) {
                selected.download(null)
            }

            if (source == BroadcastScene.PREVIEW) {
                // A match from findEffect goes straight into the channel as
                // SelectH5StickerInPreview. A miss asks IEffectService to look up the resource id,
                // passing AnchorEffectCallback the channel.
                if (sourcePreviewInlineStickerId != null) {
                    val sticker = findEffect(effectListEvent.effectList)
                    if (sticker != null) {
                        channel.put(
                            SelectH5StickerInPreview::class.java,
                            sticker
                        )
                    } else {
                        (ServiceLocator.getService(IEffectService::class.java)).getAnchorEffectByResourceId(
                            fragment,
                            sourcePreviewInlineStickerId,
                            AnchorEffectCallback(
                                channel,
                                13
                            )
                        )
                    }
                } else {
                    // Without a pending id, preview inserts a sticker the same way as other
                    // scenes. The result's effect, when present, is downloaded.
                    val insertResult = StickerInsertManager.insertStickerToChannel(effectListEvent.effectList, source)
                    if (insertResult != null) {
                        val sticker = insertResult.effect
                        if (sticker != null) {
                            model.downloadEffect(sticker, null)
                        }
                    }
                }
            } else {
                val insertResult = StickerInsertManager.insertStickerToChannel(effectListEvent.effectList, source)
                if (insertResult != null) {
                    val sticker = insertResult.effect
                    if (sticker != null) {
                        model.downloadEffect(sticker, null)
                    }
                }
            }

            // Strategy preload takes precedence. The manual path runs only when noStrategy holds
            // and the scene is a broadcast.
            if (LiveEffectStrategyPreloadSetting.withStrategy()) {
                model.preloadWithStrategy(sessionId, source, effectListEvent.effectList)
            } else if (LiveEffectStrategyPreloadSetting.noStrategy() && source.isBroadcast) {
                val preSize = effectListEvent.effectList.size
                val preload = LiveBroadcastEffectManagerOpt.preloadSize(15)
                // If preloadSize(15) yields 10 and the list has 40 effects, indices 0 to 9 are
                // preloaded. With 6 effects, all 6 are preloaded.
                val endIndex = if (preSize > preload) preload else preSize
                val subList = effectListEvent.effectList.subList(0, endIndex)

                // Collections are preloaded through their children instead of themselves
                for (singleEffect in subList) {
                    if (singleEffect.isCollection()) {
                        val children = singleEffect.children
                        // A collection with a null children list is skipped entirely.
                        if (children != null) {
                            val childIterator = children.iterator()

                            while (childIterator.hasNext()) {
                                val child = childIterator.next()
                                model.downloadEffect(child, null)
                            }
                        }
                    } else {
                        model.downloadEffect(singleEffect, null)
                    }
                }
            }

            // The scope is closed after every first panel list, whichever branches ran. The error
            // path leaves it open.
            CoroutineScopeFactory.close(scope, null)
        } else {
            val fetchError = effect as? FetchError
            // The text must match exactly, and the event is posted only in the preview scene.
            if (fetchError != null
                && fetchError.noAvailableData == "trending panel fetch fail"
                && source == BroadcastScene.PREVIEW
            ) {
                channel.post(NoNewInsertStickerInPreviewEvent::class.java)
            }
        }
    }
}
