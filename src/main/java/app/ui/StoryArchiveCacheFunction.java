/*
 * Provides four-argument callbacks for a story archive screen, with kind choosing the body and
 * owner holding its target. Kind 0 stores the fourth argument into an ObjectRef, and kind 1
 * snapshots the loaded archive into a StoryArchiveV2Cache and saves it on an IO coroutine in the
 * archive view model's scope.
 */
package app.ui;

import androidx.lifecycle.ViewModelKt;

import com.ss.android.ugc.aweme.story.archive2.StoryArchiveV2ArchiveViewModel;
import com.ss.android.ugc.aweme.story.archive2.StoryArchiveV2Assem;
import com.ss.android.ugc.aweme.story.archive2.StoryArchiveV2Cache;
import com.ss.android.ugc.aweme.story.archive2.model.GetStoryOnThisDayInfoResponse;

import java.text.SimpleDateFormat;
import java.util.Locale;

import kotlin.Unit;

public class StoryArchiveCacheFunction extends SuspendLambda implements FourArgCallback {
   // Selects which of the merged function bodies runs.
   public final int kind;
   /**
    * An ObjectRef for kind 0 and a StoryArchiveV2Assem for kind 1; the wrong type throws
    * ClassCastException when invoked.
    */
   public Object owner;

   public StoryArchiveCacheFunction(ObjectRef ref, int kind) {
      super(4);
      this.kind = kind;
      this.owner = ref;
   }

   public StoryArchiveCacheFunction(StoryArchiveV2Assem assem, int kind) {
      super(4);
      this.kind = kind;
      this.owner = assem;
   }

   /**
    * Only the fourth argument is kept, and each call overwrites the element stored by the previous
    * one.
    */
   public static final Object invoke0(StoryArchiveCacheFunction function, Object first, Object second, Object third, Object fourth) {
      ((ObjectRef)function.owner).element = fourth;
      return Unit.INSTANCE;
   }

   public static final Object invoke1(StoryArchiveCacheFunction function, Object first, Object second, Object third, Object fourth) {
      GetStoryOnThisDayInfoResponse response = (GetStoryOnThisDayInfoResponse)second;
      StoryArchiveState firstState = (StoryArchiveState)third;
      StoryArchiveState secondState = (StoryArchiveState)fourth;
      // Saves only when a response is present and both states report LOADED_NOT_EMPTY; otherwise
      // the call does nothing but return Unit.
      if (response != null && firstState.loadState.getValue() == LoadState.LOADED_NOT_EMPTY && secondState.loadState.getValue() == LoadState.LOADED_NOT_EMPTY) {
         StoryArchiveV2ArchiveViewModel viewModel = ((StoryArchiveV2Assem)function.owner).getArchiveViewModel();
         Locale locale = Locale.getDefault();
         // Today's date as year-month-day digits, using the default locale and the formatter's
         // default time zone.
         String date = (new SimpleDateFormat("yyyy-MM-dd", locale)).format(System.currentTimeMillis());
         // XOR with true negates, so hasAwemes is true when the response holds at least one aweme.
         boolean hasAwemes = response.getAwemes().isEmpty() ^ true;
         // Cached counts are capped at 12 items each.
         int size = firstState.awemeList.size();
         int firstCount;
         if (size > 12) {
            firstCount = 12;
         } else {
            firstCount = size;
         }

         // The same cap applies to the second list; for example 20 and 5 items store counts 12 and
         // 5.
         size = secondState.awemeList.size();
         if (size > 12) {
            size = 12;
         }

         StoryArchiveV2Cache cache = new StoryArchiveV2Cache(date, hasAwemes, firstCount, size);
         // The save runs on the IO dispatcher in the view model's scope, so it does not block the
         // caller and is cancelled together with the view model.
         CoroutineBuilders.launchDefault(ViewModelKt.getViewModelScope(viewModel), CoroutineDispatchers.io, null, new SaveStoryCacheTask(cache, null), 2);
      }

      return Unit.INSTANCE;
   }

   @Override
   public final Object invoke(Object first, Object second, Object third, Object fourth) {
      // Kinds other than 0 and 1 return null instead of Unit.
      switch(this.kind) {
         case 0:
            return invoke0(this, first, second, third, fourth);
         case 1:
            return invoke1(this, first, second, third, fourth);
         default:
            return null;
      }
   }
}
