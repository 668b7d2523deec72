/*
 * Looks up a user by uid in the IM repository, then runs BindAvatarCoroutine on the main
 * dispatcher with that user, uid and nickname, bracketed by matching trace markers.
 */
package app.ui

import com.ss.android.ugc.aweme.im.contacts.api.model.IMUser
import com.ss.android.ugc.aweme.im.messagelist.protocols.ShareLiveCardAssem

object ShareLiveAvatarBinding {
    @JvmStatic
    suspend fun ShareLiveCardAssem.loadAndBindBottomUser(uid: String?, nickName: String?) {
        TraceLogger.begin("ShareLiveCardAssem@cf68.bindBottomAvatarAndNickName$2\$1")

        // Reads the user from the local IM database, then binds it on the main dispatcher
        val user: IMUser? = ContactServiceHolder.getInstance()
            .getUserRepository()
            .getUser(uid, null, "im_local_db")

        CoroutineLauncher6.withContext(
            CoroutineDispatchers.mainDispatcher,
            BindAvatarCoroutine(this, user, uid, nickName)
        )

        // Reached only after withContext resumes, so the traced span includes the main-thread
        // bind.
        TraceLogger.end("ShareLiveCardAssem@cf68.bindBottomAvatarAndNickName$2\$1")

    }

}
