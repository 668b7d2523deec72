/*
 * Casts the page operator to SuggestEmoteRepository and returns what its submit gives for the
 * context, the cell and the model's built params, between trace markers.
 */
package app.ui

import android.content.Context

import com.bytedance.android.livesdk.comp.impl.subscription.business.perks.emote.suggestemote.SuggestEmotePageViewModel

/**
 * Submits a single suggested emote through the page's operator and returns its result.
 */
public suspend fun submitSuggestEmote(
    context: Context,
    model: SuggestEmotePageViewModel,
    cellData: SuggestEmoteListEmoteCellData
): Any? {
    traceBegin("SuggestEmotePageViewModel@d5d7.submitEmote$1$1$1$1$1")
    val operator = model.stateHolder.value.operator as SuggestEmoteRepository
    val result = operator.submit(context, cellData, model.buildParams())
    traceEnd("SuggestEmotePageViewModel@d5d7.submitEmote$1$1$1$1$1")
    return result
}
