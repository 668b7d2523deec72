package app.ui

import com.ss.android.ugc.aweme.internalshare.api.emoji.ISuggestMsgApi
import kotlin.jvm.internal.AFwS177S0000000_3

class SuggestedEmojiFetcher {
    val suggestApi: DeferredValue<ISuggestMsgApi> = LazyFactory.createLazy(AFwS177S0000000_3.`get$arr$`(631))

    suspend fun fetchSuggestedEmojis(
        request: SuggestRequest,
    ): List<ShareEmojiModel> {
        val response = try {
            val sceneId = request.sceneId
            val channel = request.channel
            val count = request.count
            val type = request.typeLazy.value
            val innerExtra = GsonHelper.toJson(request.extras)
            suggestApi.value.fetchSuggestedMsg(sceneId, channel, count, type, innerExtra).also {
                StringBuilderUtils.build(
                    StringBuilderUtils.newBuilder().append("fetchSuggestedEmojis: ").append(
                        it.shareSuggestedMsg?.emojiList
                    )
                )
            }
        } catch (e: Throwable) {
            null
        }

        val emojis = response?.shareSuggestedMsg?.emojiList?.map {
            ShareEmojiModel(
                emoji = it.emoji ?: "",
                reason = it.reason ?: ""
            )
        } ?: emptyList()
        return emojis
    }
}
