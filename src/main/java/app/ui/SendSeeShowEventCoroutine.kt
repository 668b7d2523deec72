/*
 * Waits one second, then tells the translation view model which button was shown: "see original"
 * for a translated state, "see translation" for any other.
 */
package app.ui

import com.ss.android.ugc.aweme.translation.viewmodel.TranslationStatusViewModel
import kotlinx.coroutines.delay

suspend fun sendSeeXXXShowEvent(
    translationState: TranslationState,
    viewModel: TranslationStatusViewModel
) {
    TraceLogger.begin("TranslationStatusViewModel@c9c1.sendSeeXXXShowEvent$1")
    // delay can be cancelled, so cancelling the coroutine during this second skips the event.
    delay(1000L)
    // A translated description offers "see original", otherwise "see translation".
    val showEvent: ButtonShowEvent = if (translationState is TranslatedState) {
        SeeOriginalButtonShowEvent(viewModel)
    } else {
        SeeTranslationButtonShowEvent(viewModel)
    }
    // The event is applied through a reducer rather than being set directly.
    viewModel.setState(ShowEventReducer(showEvent))
    TraceLogger.end("TranslationStatusViewModel@c9c1.sendSeeXXXShowEvent$1")
}
