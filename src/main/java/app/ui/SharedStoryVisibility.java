/*
 * Decides whether a story item counts as visible: it is hidden only when the Aweme is shared-story
 * visible, its comment post is not invisible, take-down visibility is false, and it is not a
 * prohibited story Aweme.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.AwemeExtKt;
import com.ss.android.ugc.aweme.feed.model.VideoItemParams;

public final class SharedStoryVisibility {
   public static boolean isStoryVisible(VideoItemParams params) {
      if (AwemeExtKt.isSharedStoryVisible(params.getAweme()) && !AwemeExtKt.isCommentPostInvisible(params.getAweme())) {
         if (AwemeFilter5.isStoryAweme(params.getAweme())) {
            Aweme aweme = params.getAweme();
            // A prohibited story Aweme returns true here before the take-down check can hide it.
            if (aweme != null && AwemeExtKt.isProhibited(aweme)) {
               return true;
            }
         }

         if (!TakeDownUtils.isTakeDownVisible(params.getAweme())) {
            return false;
         }
      }

      return true;
   }
}
