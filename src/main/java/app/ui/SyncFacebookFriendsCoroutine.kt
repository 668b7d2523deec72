/*
 * Emits exactly one single-element list and then completes: 2 when the contact friend source has
 * friend permission for the scene, 0 otherwise. The body sits between trace begin and end markers.
 */
package app.ui

import java.util.Collections

/**
 * Checks the Facebook friend permission and emits the resulting find-friend status.
 */
suspend fun syncFacebookFriends(
    scene: Int,
    emitter: Emitter<List<Int>>,
) {
    logTrace("SocialFriendsHelper@b1e6.syncFacebook$1$1")
    val friendSource = AuthServiceProxy.socialSync.getContactFriendSource()
    // Scene 2 selects SIGN_UP; any other value selects LOGIN.
    val contactSource = if (scene == 2) {
        ContactRepository.SIGN_UP
    } else {
        ContactRepository.LOGIN
    }
    val hasPermission = friendSource.hasFriendPermission(contactSource)
    val topString = "sync fb " + hasPermission + ", " + topActivity().name
    if (hasPermission) {
        emitter.onNext(Collections.singletonList(2))
    } else {
        emitter.onNext(Collections.singletonList(0))
    }
    // onComplete follows the single onNext.
    emitter.onComplete()
    logTraceEnd("SocialFriendsHelper@b1e6.syncFacebook$1$1")
}
