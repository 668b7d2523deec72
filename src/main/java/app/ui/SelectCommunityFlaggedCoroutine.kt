/*
 * Applies the flagged map to the controller's own channel and then notifies the optional observer
 * with Unit, inside trace begin and end. Any Exception from either step is swallowed, so the
 * observer is not notified when selection fails.
 */
package app.ui

import androidx.lifecycle.Observer

suspend fun selectCommunityFlagged(
    channel: FastCommunityFlaggedController,
    flagged: HashMap<Int, Boolean>,
    fastResultLive: Observer<Unit>?,
) {
    TraceLogger.begin("FastCommunityFlaggedController@6c40.selectCommunityFlagged\$1")
    try {
        channel.selectFlagged(flagged, channel.channel)
        fastResultLive?.onChanged(Unit)
    } catch (e: Exception) {
        // failures are ignored
    }
    TraceLogger.end("FastCommunityFlaggedController@6c40.selectCommunityFlagged\$1")
}
