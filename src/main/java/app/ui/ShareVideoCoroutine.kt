/*
 * Runs shareVideoInner on IoDispatcher. Then, for an optimized share with a valid ckey, it lets
 * ShareAwemeAdapter check and share, with item.share as the follow-up.
 */
package app.ui

import android.content.Context
import android.view.View
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.sharer.model.SharePackage
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext

suspend fun shareVideo(
  item: PanelItem,
  sharePackage: SharePackage,
  shareType: Int,
  context: Context,
  aweme: Aweme?,
  function: (Boolean) -> Unit,
  view: View
) = coroutineScope {
    val result = withContext(IoDispatcher) {
    shareVideoInner(aweme, sharePackage, item, context, view, shareType)
  }

  val ckey = result.first
  val optimizedShare = result.second
  val tokenPrefix = result.third

  if (optimizedShare) {
    if (ckey != null && ShareUtils.isValid(ckey)) {
      ShareAwemeAdapter.adapter.shareAfterCheck(
        aweme,
        item,
        sharePackage,
        ckey,
        shareType,
        tokenPrefix
      ) { item.share(context, sharePackage) }
    }
  }
  // function receives optimizedShare even when ckey was null or invalid and nothing was shared.
  function(optimizedShare)
}
