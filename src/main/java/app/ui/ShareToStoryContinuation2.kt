/*
 * Awaits the content-reuse permission for the comment author, reusing the checker's pending result
 * when its value matches the author's uid and refreshing first otherwise. It then clears the sheet
 * and, unless reuse is allowed, adds a view that shows the disable tips.
 */
package app.ui

import com.ss.android.ugc.aweme.comment.longpresspanel.ui.CommentLongPressFragment
import com.ss.android.ugc.aweme.comment.model.Comment
import com.ss.android.ugc.aweme.story.model.ContentReuseResponse

suspend fun shareToStory(
  comment: Comment,
  sheet: ShareSheetBuilder,
  commentLongPressFragment: CommentLongPressFragment,
) {
  val response: ContentReuseResponse? =
    if (CommentReusePermissionChecker.reuseDeferred?.value == comment.user.uid) {
      // re-use cached result
      CommentReusePermissionChecker.reuseDeferred?.await()
    } else {
      CommentReusePermissionChecker.refresh(comment)
      CommentReusePermissionChecker.reuseDeferred?.await()
    }
  // A null response counts as not allowed, so it also gets the tips view.
  if (response?.allowReuseOfContent == 1) {
    sheet.clear()
  } else {
    sheet.clear()
    sheet.addView {
      commentLongPressFragment.showStoryDisableTipsDialog()
    }
  }
}
