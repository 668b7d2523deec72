/*
 * Adds the story entry to a share sheet as a function applied to that sheet, based on sharing
 * state and any cached content-reuse response.
 */
package app.ui

import android.content.Context
import androidx.lifecycle.lifecycleScope
import com.ss.android.ugc.aweme.comment.longpresspanel.ui.CommentLongPressFragment
import com.ss.android.ugc.aweme.comment.model.Comment
import com.ss.android.ugc.aweme.story.model.ContentReuseResponse
import kotlinx.coroutines.launch

class ShareToStoryConfigurer(
  val isNotShared: Boolean,
  val response: ContentReuseResponse?,
  val commentLongPressFragment: CommentLongPressFragment,
  val context: Context,
  val comment: Comment,
) : (ShareSheetBuilder) -> Unit {
  override fun invoke(sheet: ShareSheetBuilder) {
    // When isNotShared is true, nothing is added to the sheet.
    if (!isNotShared) {
      // No response yet: the sheet shows the story action and a loading view while shareToStory
      // runs in the fragment's lifecycle scope, so the check ends with the fragment.
      if (response == null) {
        sheet.addItem(ShareToStoryAction(context))
        sheet.addView { LoadingAction() }
        commentLongPressFragment.lifecycleScope.launch {
          shareToStory(comment, sheet, commentLongPressFragment)
        }
      } else if (response.allowReuseOfContent != 1) {
        sheet.addView {
          commentLongPressFragment.showStoryDisableTipsDialog()
        }
      }
    }
  }
}
