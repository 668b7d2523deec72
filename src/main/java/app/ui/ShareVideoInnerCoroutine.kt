/*
 * Runs the video download on IoDispatcher and the upload on AppDispatchers.background at the same
 * time, both keyed by item.key(). It then merges the download pair and the upload string into one
 * Triple.
 */
package app.ui

import android.content.Context
import android.view.View
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.sharer.model.SharePackage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

suspend fun CoroutineScope.shareVideoInner(
  aweme: Aweme?,
  sharePackage: SharePackage,
  item: PanelItem,
  context: Context?,
  view: View,
  shareType: Int
): Triple<String?, Boolean, String?>  {
  val channel = item.key()
  val downloadDeferred = async(IoDispatcher) {
    downloadVideoAsync(
        context = context,
        view = view,
        aweme = aweme,
        channel = channel,
        sharePackage = sharePackage
      )
    }

  val uploadDeferred = async(AppDispatchers.background) {
    shareVideoUpload(
        shareType = shareType,
        sharePackage = sharePackage,
        channel = channel
      )
    }
  // Both tasks are awaited before returning, so the slower one sets the delay; if either throws,
  // await rethrows and the scope's other child is cancelled.
  val value = downloadDeferred.await()
  val queryString = uploadDeferred.await()
    return Triple(
      first = value.first,
      second = value.second,
      third = queryString
    )
}
