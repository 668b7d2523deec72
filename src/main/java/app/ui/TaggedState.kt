/*
 * View state holding optional one-shot tagged users and an optional edit event, both null by
 * default.
 */
package app.ui

import com.ss.android.ugc.aweme.profile.model.User

data class TaggedState constructor(
    val taggedUsers: OneShot<User>? = null,
    val event: OneShot<EditEventType>? = null
) : ViewState
