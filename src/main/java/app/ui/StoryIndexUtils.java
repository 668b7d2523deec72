/*
 * Helpers for choosing which story to open in a user's list and the Aweme at that place.
 * getStartIndex prefers a one-shot first-unviewed index, then the current index, then the stored
 * position. resolveIndexAndItem then clamps a requested index into the span of non-fake items and
 * returns it with the item there.
 */
package app.ui;

import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.AwemeBizExtKt;
import com.ss.android.ugc.aweme.feed.model.story.Story;
import com.ss.android.ugc.aweme.feed.model.story.UserStory;
import com.ss.android.ugc.aweme.feed.model.story.UserStoryKt;

import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

import kotlin.Pair;

public final class StoryIndexUtils {
   /**
    * A story counts as fake only when it exists and isFaked() returns true.
    */
   public static final boolean isFakeStory(Aweme aweme) {
      Story story = aweme.getStory();
      return story != null && story.isFaked();
   }

   public static final int getStartIndex(UserStory story) {
      int index;
      if (story.getShouldStartFromUnViewedStoryIdx()) {
         // The flag is cleared before reading, so the first-unviewed start applies once; the next
         // call falls back to the current index.
         story.setShouldStartFromUnViewedStoryIdx(false);
         index = story.getFirstUnViewedStoryIdx();
      } else {
         Integer currentIndex = UserStoryKt.currentIndex(story);
         if (currentIndex != null) {
            index = currentIndex;
         } else {
            // The long position is narrowed to int.
            index = (int)story.getCurrentPosition();
         }
      }

      return index;
   }

   // Clamps the index into the range of non-fake stories and returns it with the item at that index.
   public static final Pair resolveIndexAndItem(List list, int index) {
      Pair result;
      if (list.isEmpty()) {
         // An empty list yields index -1 with a null item.
         result = new Pair(-1, (Object)null);
      } else {
         int count = 0;
         Iterator iterator = list.iterator();

         int firstReal;
         while (true) {
            if (iterator.hasNext()) {
               Aweme aweme = (Aweme)iterator.next();
               if (AwemeBizExtKt.isStoryFakeAweme(aweme)) {
                  ++count;
                  continue;
               }

               // firstReal is the number of fakes skipped, which is the index of the first
               // non-fake item; it is -1 when every item is fake.
               firstReal = count;
               break;
            }

            firstReal = -1;
            break;
         }

         ListIterator reverseIterator = list.listIterator(list.size());

         int lastReal;
         while (true) {
            if (reverseIterator.hasPrevious()) {
               if (AwemeBizExtKt.isStoryFakeAweme((Aweme)reverseIterator.previous())) {
                  continue;
               }

               // After previous(), nextIndex() is the index of the item just returned, so lastReal
               // is the position of the last non-fake item.
               lastReal = reverseIterator.nextIndex();
               break;
            }

            lastReal = -1;
            break;
         }

         // Example: for fake, real, real, fake, firstReal is 1 and lastReal is 2, so index 0
         // becomes 1, index 3 becomes 2, and 2 stays 2.
         if (index < firstReal) {
            index = firstReal;
         } else if (firstReal > index || index > lastReal) {
            index = lastReal;
         }

         // When every item is fake both bounds are -1, so the index becomes -1 above and is raised
         // to 0 here, returning the first item.
         int atLeastZero = Math.max(0, index);
         index = Math.min(list.size() - 1, atLeastZero);
         result = new Pair(index, ListProtector.get(list, index));
      }

      return result;
   }
}
