/*
 * Forwards each state from the model's translation manager to a StateEventCollector.
 */
package app.ui

import com.ss.android.ugc.aweme.translation.viewmodel.TranslationStatusViewModel
import Y.StateEventCollector

suspend fun statusStateCollect(model: TranslationStatusViewModel) {
    model.translationManager.stateFlow.collect(StateEventCollector(model, 6))
}
