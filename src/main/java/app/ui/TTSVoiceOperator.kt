/*
 * Fetches one voice's details through the provider's API and returns Success or ErrorResult.
 */
package app.ui

import com.ss.android.ugc.aweme.ttsvoice.model.TTSVoiceDetailsResponse
import java.io.IOException
import java.util.Collections

class TTSVoiceOperator(private val provider: TTSVoiceProvider) : TTSVoiceRepository {

    override suspend fun fetchVoiceDetails(
        voiceId: String,
        shouldDownLoadLink: Boolean,
        shouldDownLoadPreview: Boolean,
    ): LoadState<TTSVoiceDetailsResponse> {
        return try {
            // The id is sent as a single list entry shaped like a JSON array.
            val talk = provider.apiLazy.value.getVoiceDetails(
                Collections.singletonList("""["$voiceId"]"""),
                shouldDownLoadLink, shouldDownLoadPreview, false, null, null
            )
            // A reply with status code 0 but no voice structs still counts as an error.
            if (talk.isSuccess && talk.body?.statusCode == 0 && !talk.body?.ttsVoiceStruct.isNullOrEmpty()) {
                Success(talk.body!!)
            } else {
                ErrorResult(Throwable())
            }
        } catch (err: IOException) {
            // Exceptions of other types are not caught and reach the caller.
            ErrorResult(err)
        } catch (err: FailureException) {
            ErrorResult(err)
        }
    }

}
