/*
 * Loads the details for one voice and stores the result in the view model's state.
 */
package app.ui

import com.ss.android.ugc.aweme.ttsvoice.viewmodel.TTSVoiceDetailsViewModel

fun fetchVoiceDetails(viewModel: TTSVoiceDetailsViewModel, voiceId: String) {
    viewModelExecute(viewModel) {
        // The cast needs the provider's operator to implement TTSVoiceRepository, as
        // TTSVoiceOperator does.
        val repository = viewModel.provider.value.operator as TTSVoiceRepository
        val response = repository.fetchVoiceDetails(
            voiceId,
            shouldDownLoadLink = true,
            shouldDownLoadPreview = true
        )
        // A success or an error replaces response, and any other result leaves the state
        // unchanged.
        when (response) {
            is Success -> viewModel.setState {
                copy(
                    response = response
                )
            }
            is ErrorResult -> viewModel.setState {
                copy(
                    response = response
                )
            }
        }
    }
}
