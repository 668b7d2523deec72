/*
 * Submits every suggested emote cell on the page in parallel and, once all finish, fetches the
 * resulting emotes by ID for the entrance session. Each SuggestEmoteSubmitContinuation runs on
 * Dispatchers.Default within the caller's scope. Results are awaited in page order, null results
 * are dropped, and the collected list goes to the repository with success and error consumers.
 */
package app.ui

import android.content.Context
import com.bytedance.android.livesdk.chatroom.api.UserEmote
import com.bytedance.android.livesdk.comp.impl.subscription.business.perks.emote.suggestemote.SuggestEmotePageViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

class SubmitEmoteCoroutine(
    private val state: SuggestEmotePageState,
    private val viewModel: SuggestEmotePageViewModel,
    private val context: Context,
) {
    suspend operator fun invoke(
        coroutine: CoroutineScope,
    ) {
        TLTracer.begin("SuggestEmotePageViewModel@d5d7.submitEmote\$1\$1")
        runCatching {
            val emoteModelList = mutableListOf<UserEmote>()
            val tasks = state.emotesPageList.filterIsInstance<SuggestEmoteListEmoteCellData>().map {
                coroutine.async(Dispatchers.Default) {
                    SuggestEmoteSubmitContinuation(context, viewModel, it).invoke()
                }
            }
            // Awaiting in list order keeps emoteModelList in page order; an exception from any
            // task is caught by runCatching, which then skips the fetch.
            tasks.forEach {
                val userEmote = it.await()

                userEmote?.also { emoteModel -> emoteModelList.add(emoteModel) }
            }
            return@runCatching emoteModelList
        }.onSuccess { emotesId ->
            val entranceSessionId = viewModel.entranceState.sourceId
            // No fetch happens when the entrance state has no sourceId.
            entranceSessionId?.run {
                ((viewModel.operatorHolder.value as OperatorHolder4).operator as SuggestEmoteRepository)
                    .fetchEmotesByIds(this, emotesId)
                    .LJJLJ(
                        SuggestEmoteSubmitConsumer(viewModel, emotesId),
                        SubmitEmoteErrorConsumer

                    )
            }

        }
        TLTracer.end("SuggestEmotePageViewModel@d5d7.submitEmote\$1\$1")
    }

}
