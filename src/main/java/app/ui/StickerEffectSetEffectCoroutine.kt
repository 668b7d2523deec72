/*
 * Makes the given effect the current sticker for the view model's scene when replacement is
 * requested and the effect differs from the stored one. The new effect is recorded in the caller's
 * box, in the repository and, when a channel is given, in the preview channel.
 */
package app.ui

import com.bytedance.android.live.effect.StickerSelectChannel
import com.bytedance.android.live.effect.sticker.data.StickerEffectViewModel
import com.bytedance.android.livesdkapi.depend.model.LiveEffect
import com.bytedance.ies.sdk.datachannel.DataChannel

internal suspend fun StickerEffectSetEffectCoroutine(
    viewModel: StickerEffectViewModel,
    replaceCurrent: Boolean,
    effect: LiveEffect,
    currentEffectRef: ValueBox<LiveEffect>,
    preview: DataChannel?
) {
    TraceLogger.begin("StickerEffectViewModel@d809.setEffect\$2")
    // The first entry loaded for this scene key is taken as the current effect to compare against.
    val current = ListUtils.first(EffectRepository.get().load(viewModel.source.sceneKey()))
    // When replaceCurrent is false or the effect equals the current one, nothing changes and only
    // the trace pair runs.
    if (replaceCurrent && current != effect) {
        currentEffectRef.element = effect
        LiveLogger.debug("StickerEffectViewModel", StringBuilderUtils.release(StringBuilderUtils.newBuilder().append("replace current sticker: ").append(effect)))
        EffectRepository.get().setCurrent(effect, viewModel.source.sceneKey())
        preview?.nU(StickerSelectChannel::class.java, effect)
    }
    TraceLogger.end("StickerEffectViewModel@d809.setEffect\$2")
}
