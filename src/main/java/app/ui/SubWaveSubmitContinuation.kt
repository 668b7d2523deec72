/*
 * Starts one IO coroutine per sub wave emote cell, awaits them all into one list, then passes that
 * list to the operator's submitEmoteList and subscribes success and error consumers.
 */
package app.ui

import android.content.Context

import com.bytedance.android.livesdk.comp.impl.subscription.business.perks.subwave.emote.SubWaveEmotePageViewModel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

/**
 * Uploads every sub wave emote of the page in parallel, then submits the collected results.
 */
public suspend fun submitSubWaveEmotes(
    scope: CoroutineScope,
    state: SubWaveEmotePageState,
    model: SubWaveEmotePageViewModel,
    context: Context
) {
    traceBegin("SubWaveEmotePageViewModel@2b86.submitEmote$1$1")
    // If any upload throws, await rethrows it here, the result becomes a failure and onSuccess
    // below submits nothing.
    val result = runCatching {
        val results = ArrayList<Any?>()
        // filterIsInstance drops other cell kinds, so a page with none yields an empty list that
        // is still submitted.
        val deferreds = state.emotesPageList.filterIsInstance<SubWaveEmoteCellData>().map { cellData ->
            scope.async(Dispatchers.IO) { submitSubWaveEmote(context, model, cellData) }
        }
        // Awaiting in creation order keeps each result at its cell's position even though the
        // uploads run concurrently.
        for (deferred in deferreds) {
            results.add(deferred.await())
        }
        results
    }
    result.exceptionOrNull()
    result.onSuccess { list ->
        (model.stateHolder.value.operator as EmoteRepository).submitEmoteList(list)
            .subscribe(SubWaveSubmitSuccessConsumer(model), SubWaveSubmitErrorConsumer)
    }
    traceEnd("SubWaveEmotePageViewModel@2b86.submitEmote$1$1")
}
