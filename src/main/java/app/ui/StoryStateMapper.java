/*
 * Turns an Aweme or its UserStory into a UserCollectionInfo of current position, current index and
 * total count. A null Aweme, a missing UserStory or a null story gives null.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.story.UserStory;
import com.ss.android.ugc.aweme.feed.model.story.UserStoryKt;

public final class StoryStateMapper {
   public static final UserCollectionInfo fromAweme(Aweme aweme) {
      UserCollectionInfo info;
      if (aweme == null) {
         info = null;
      } else {
         UserStory userStory = aweme.getUserStory();
         if (userStory != null) {
            info = fromUserStory(userStory);
         } else {
            info = null;
         }
      }

      return info;
   }

   public static final UserCollectionInfo fromUserStory(UserStory story) {
      UserCollectionInfo info;
      if (story == null) {
         info = null;
      } else {
         // The long position is narrowed to int before boxing.
         Integer currentPosition = (int)story.getCurrentPosition();
         // currentIndex can be null, as getStartIndex also allows, and it is passed on unchanged.
         Integer currentIndex = UserStoryKt.currentIndex(story);
         long totalCount = story.getTotalCount();
         info = new UserCollectionInfo(currentPosition, currentIndex, totalCount);
      }

      return info;
   }
}
