/*
 * Handles a click on selected cards by running a SelectedCardTask built from the view model and
 * clicked users, suspending until it and its children finish.
 */
package app.ui

import com.ss.android.ugc.aweme.legacy.select.SelectedCardVM
import com.ss.android.ugc.aweme.profile.model.User
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

class SelectedCardClickCoroutine(
    val viewModel: SelectedCardVM,
    val clickedUserList: List<User>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val task = SelectedCardTask(
            viewModel,
            clickedUserList
        )
        coroutineScope(task)
    }
}
