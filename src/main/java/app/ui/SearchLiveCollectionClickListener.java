/*
 * Routes item clicks and bound items of a live collection to the assem's clickSearchSession, which
 * serves as both controller and tracker.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.search.pages.result.common.searchlive.core.ui.SearchLiveCollectionAssem;

public final class SearchLiveCollectionClickListener implements AwemeActionListener {
   public final SearchLiveCollectionAssem assem;

   public SearchLiveCollectionClickListener(SearchLiveCollectionAssem assem) {
      this.assem = assem;
   }

   @Override
   public final void onItemClick() {
      // With a session, a click opens the detail at index 0. Without one, it falls back to
      // ClickSugHelper with the assem context's click context.
      SearchLiveCollectionAssem collectionAssem = this.assem;
      ClickSearchCardController controller = collectionAssem.clickSearchSession;
      if (controller != null) {
         controller.onEnterDetail(0);
      } else {
         ClickSugHelper.clickSug(collectionAssem.getAssemContext().getClickContext());
      }
   }

   @Override
   public final void onAwemeBound(Aweme aweme) {
      ClickSearchCardController controller = this.assem.clickSearchSession;
      if (controller != null) {
         // Binds at index 0 with an empty string even when aweme is null. Tracking below needs the
         // aweme, its aid and the session all to be present.
         controller.bindData(0, aweme, "");
      }

      if (aweme != null) {
         String aid = aweme.getAid();
         if (aid != null) {
            ClickTracker tracker = this.assem.clickSearchSession;
            if (tracker != null) {
               tracker.trackAction(aid, AutoPlayMode.CLICK);
            }
         }
      }

   }
}
