/*
 * Turns the client-scope response into the list of share channels offered for a link share, and
 * fills in the app name. Green screen and photo need only their scopes, while DM also needs a
 * MUSIC or MUSIC_MESSAGE option and a non-empty link. The list is delivered on the main
 * dispatcher.
 */
package app.ui

import com.ss.android.ugc.aweme.share.linkshare.model.LinkShareIntentModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Fetches the share destination channels allowed by the client's scopes and passes them to the callback.
 */
internal suspend fun fetchShareDestinations(
    session: ShareRequestSession,
    model: LinkShareIntentModel,
    callback: (List<ShareChannel>, Exception?) -> Unit,
) {
    try {

        // Only link and music options send a content type; all others send null.
        val contentType = when (model.option) {
            LinkShareOption.LINK -> "link"
            LinkShareOption.MUSIC_MESSAGE, LinkShareOption.MUSIC, LinkShareOption.MUSIC_FEED -> "music"
            else -> null
        }
        val clientScopeResponse = session.helper.fetchClientScope(session.activity, session.shareContext, model.link, contentType)

        val appNameFromResponse = clientScopeResponse.data?.appName
        if (appNameFromResponse != null) {
            // The response's app name fills the title only when the caller left it null or empty.
            if (model.title.isNullOrEmpty()) {
                model.title = appNameFromResponse
            }
        }

        // The order of the checks fixes the channel order: green screen, photo, then DM. Missing
        // data or scopes yield an empty list. For example, scopes dm and photo with MUSIC_FEED
        // give only PHOTO.
        val destinations = buildList<ShareChannel> {
            clientScopeResponse.data?.scopes?.let { scopeList ->
                val scopes = scopeList.map { it.name }
                if (scopes.contains("share.channel.greenscreen")) {
                    add(ShareChannel.GREEN_SCREEN)
                }
                if (scopes.contains("share.channel.photo")) {
                    add(ShareChannel.PHOTO)
                }
                if (scopes.contains("share.channel.dm") &&
                    (model.option == LinkShareOption.MUSIC || model.option == LinkShareOption.MUSIC_MESSAGE) &&
                    isNotEmpty(model.link)
                ) {
                    add(ShareChannel.DM)
                }
            }
        }

        // mAppName is overwritten, and becomes null when the response has no data.
        session.shareContext.mAppName = clientScopeResponse.data?.appName

        CoroutineScope(Dispatchers.Main).launch {
            callback(destinations, null)
        }
    } catch (e: Exception) {

        LogUtils.error("OpenShareAdapter", "getShareDestinations exception: ${e.message} client: ${model.clientKey} link: ${model.link}")
        // Errors call back directly in the current context with an empty list, unlike the success
        // path.
        callback(emptyList(), e)
    }
}
