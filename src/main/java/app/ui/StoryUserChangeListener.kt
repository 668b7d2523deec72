/*
 * On an account change, when the new user is non-null and its uid differs from the old one, runs
 * onThisDay on an IO coroutine without waiting for it.
 */
package app.ui

import com.ss.android.ugc.aweme.profile.model.User
import com.ss.android.ugc.aweme.story.service.StoryServiceImpl

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class StoryUserChangeListener :
    AccountChangeListener {

    private val storyService: StoryServiceImpl

    constructor(storyService: StoryServiceImpl) {
        this.storyService = storyService
    }

    override fun onUserChanged(
        type: Int,
        oldUser: User?,
        newUser: User?
    ) {
        // This covers a first login, where oldUser is null, and a switch between accounts. A
        // logout, where newUser is null, or the same uid returning does nothing.
        if (oldUser?.uid != newUser?.uid && newUser != null) {
            // A fresh scope is created on each change, and this class never cancels it.
            CoroutineScope(Dispatchers.IO).launch {
                storyService.onThisDay(Unit)
            }
        }
    }
}
