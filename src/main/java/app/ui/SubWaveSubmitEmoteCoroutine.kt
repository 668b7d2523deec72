/*
 * Builds an EmoteModel for one emote cell. It takes the repository held in the view model's
 * current state and hands the work to its fetchEmoteModel with freshly built params, inside a
 * trace section.
 */
package app.ui

import android.content.Context
import com.bytedance.android.live.base.model.emoji.EmoteModel
import com.bytedance.android.livesdk.comp.impl.subscription.business.perks.subwave.emote.SubWaveEmotePageViewModel

suspend fun SubWaveEmotePageViewModel.submitEmote(context: Context, emoteParams: SubWaveEmoteCellData): EmoteModel {
    TraceSection.begin("SubWaveEmotePageViewModel@2b86.submitEmote\$1\$1\$1\$1\$1")
    // The cast throws ClassCastException when the state's operator is not an EmoteRepository.
    val repository = stateDelegate.value.operator as EmoteRepository
    val subParams = buildParams()
    val fetchEmoteModel = repository.fetchEmoteModel(context, emoteParams, subParams)
    TraceSection.end("SubWaveEmotePageViewModel@2b86.submitEmote\$1\$1\$1\$1\$1")
    return fetchEmoteModel
}
