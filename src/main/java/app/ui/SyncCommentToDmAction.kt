/*
 * Requests the comment-to-DM item from the contact API's comment-to-DM provider between trace
 * begin and end markers, and ignores the returned value.
 */
package app.ui

import com.ss.android.ugc.aweme.im.contacts.api.IMContactApi

class SyncCommentToDmAction {
    suspend operator fun invoke() {
        TraceSection.begin("NotificationFragmentV2ViewModel@a7ac.syncCommentToDmSettingFromServer\$1")
        IMContactApi.get().commentToDmProvider.findItem(
            IMCommentToDmDefinition.COMMENT_TO_DM,
            null,
            null
        )
        TraceSection.end("NotificationFragmentV2ViewModel@a7ac.syncCommentToDmSettingFromServer\$1")
    }
}
