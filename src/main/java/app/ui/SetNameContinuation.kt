/*
 * Checks a board name and publishes the outcome as checkNameState.
 */
package app.ui

import com.ss.android.ugc.aweme.inbox.bulletin.viewmodel.BulletinBoardEditViewModel
import kotlinx.coroutines.delay

private suspend fun BulletinBoardEditViewModel.setName(name: String) {
    TraceLogger.begin("BulletinBoardEditViewModel@acc0.setName\$1")
    // An empty name resets the state and an unchanged name is accepted at once, so neither one
    // calls checkAccount.
    if (name.isEmpty()) {
        setState { this.copy(checkNameState = Uninitialized) }
        TraceLogger.end("BulletinBoardEditViewModel@acc0.setName\$1")
        return
    } else if (initialNickname == name) {
        setState { this.copy(checkNameState = Success(name)) }
        TraceLogger.end("BulletinBoardEditViewModel@acc0.setName\$1")
        return
    } else {
        // Waits 500 ms before showing Loading.
        delay(500)
    }
    setState { this.copy(checkNameState = Loading()) }
    val result = (operatorHolder.operator as BulletinAccountOperator).checkAccount(name)
    setState {
        this.copy(
            checkNameState = Success(
                value = name to result
            )
        )
    }
    TraceLogger.end("BulletinBoardEditViewModel@acc0.setName\$1")
}
