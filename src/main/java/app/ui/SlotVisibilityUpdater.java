/*
 * Two-argument function that shows or hides a slot assem's content view. It acts when the feature
 * gate is off or a non-null payload is given, and otherwise leaves the view untouched. The view is
 * shown when quick comment should be shown for the item's Aweme or when the story camera helper
 * reports loading more for the holder's fragment, and hidden when neither holds.
 */
package app.ui;

import com.bytedance.assem.arch.reused.ReusedUISlotAssem;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.VideoItemParams;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SlotVisibilityUpdater extends LambdaBase implements Function2 {
   @Override
   public Object invoke(Object slotAssem, Object payload) {
      ReusedUISlotAssem assem = (ReusedUISlotAssem)slotAssem;
      if (!FeatureGate40.isEnabled() || payload != null) {
         FeedCardHost2 cameraHelper = StoryServiceDelegate.instance.getStoryCameraHelper();
         ItemHolder5 holder = assem.itemParamsHolder;
         // A null holder passes a null fragment to the loading check.
         boolean loadingMore = cameraHelper.isLoadingMore(holder != null ? ((VideoItemParams)holder.params).fragment : null);
         Aweme aweme = ((VideoItemParams)assem.getStateValue()).getAweme();
         boolean visible;
         if (!QuickCommentManager.shouldShowQuickComment(aweme) && !loadingMore) {
            visible = false;
         } else {
            visible = true;
         }

         int visibility;
         if (visible) {
            // 0 and 8 are View.VISIBLE and View.GONE, so a hidden slot takes no layout space.
            visibility = 0;
         } else {
            visibility = 8;
         }

         ViewUtils5.setViewVisibility(visibility, assem.getContentView());
      }

      return Unit.INSTANCE;
   }

   public SlotVisibilityUpdater() {
      super(2);
   }
}
