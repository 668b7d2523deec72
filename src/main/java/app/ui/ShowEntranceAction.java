/*
 * Deferred action that opens the host subscription page. It puts the anchor and course ids, parsed
 * as longs, into a Bundle, adds show_entrance through putStringIfPresent, and passes the Bundle
 * with the captured context to IHostSubscription.openSubscription, returning Unit.
 */
package app.ui;

import android.content.Context;
import android.os.Bundle;

import com.bytedance.android.livesdkapi.host.IHostSubscription;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ShowEntranceAction extends LambdaBase implements Function0 {
   public final Context $context;
   public final String $anchorId;
   public final String $courseId;
   public final String $showEntrance;

   public ShowEntranceAction(Context context, String anchorId, String courseId, String showEntrance) {
      super(0);
      this.$context = context;
      this.$anchorId = anchorId;
      this.$courseId = courseId;
      this.$showEntrance = showEntrance;
   }

   @Override
   public Object invoke() {
      Bundle bundle = new Bundle();
      String anchorId = this.$anchorId;
      String courseId = this.$courseId;
      String showEntrance = this.$showEntrance;
      // An id that doesn't parse is stored as -1; for example "123" gives 123L, while "abc" gives
      // -1L.
      Long parsedId = NumberParsingJvm.toLongOrNull(anchorId);
      long idValue;
      if (parsedId != null) {
         idValue = parsedId;
      } else {
         idValue = -1L;
      }

      bundle.putLong("anchor_id", idValue);
      parsedId = NumberParsingJvm.toLongOrNull(courseId);
      if (parsedId != null) {
         idValue = parsedId;
      } else {
         idValue = -1L;
      }

      bundle.putLong("course_id", idValue);
      ViewUtils5.putStringIfPresent("show_entrance", showEntrance, bundle);
      ServiceManager.getService(IHostSubscription.class).openSubscription(this.$context, bundle);
      return Unit.INSTANCE;
   }
}
