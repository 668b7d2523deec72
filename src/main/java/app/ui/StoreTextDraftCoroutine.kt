/*
 * When repository.operator.areTextsEqual reports the model's draft text equal to the given text
 * and that draft is non-empty, the run sets a dismiss event and clears the character warning;
 * otherwise the state is left unchanged.
 */
package app.ui

import com.ss.android.ugc.aweme.inbox.bulletin.viewmodel.BulletinEditViewModel

class StoreTextDraftCoroutine(val model: BulletinEditViewModel, val text: String) {
    fun run() {
        with(model) {
            if (repository.operator.areTextsEqual(draftText, text)) {
                draftText.takeIf { it.isNotEmpty() }?.let {
                    setState {
                        copy(
                            interactEvent = DismissEvent(),
                            charactersWarning = null,
                        )
                    }
                }
            }
        }

    }
}
