/*
 * Routes item clicks and bound items of a SearchLiveCell to its playerHolder, which is used as
 * both controller and tracker.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;

public final class SearchLiveItemClickListener implements AwemeActionListener {
   public final SearchLiveCell host;

   public SearchLiveItemClickListener(SearchLiveCell host) {
      this.host = host;
   }

   @Override
   public final void onItemClick() {
      SearchLiveCell cell = this.host;
      // With no playerHolder, the click goes to ClickSugHelper with the cell's click context
      // instead of opening the detail at index 0.
      ClickSearchCardController controller = cell.playerHolder;
      if (controller != null) {
         controller.onEnterDetail(0);
      } else {
         ClickSugHelper.clickSug(cell.getClickContext());
      }
   }

   @Override
   public final void onAwemeBound(Aweme aweme) {
      ClickSearchCardController controller = this.host.playerHolder;
      if (controller != null) {
         controller.bindData(0, aweme, "");
      }

      // The aid is tracked with AutoPlayMode.CLICK only when the aweme, its aid and the
      // playerHolder are all non-null.
      if (aweme != null) {
         String aid = aweme.getAid();
         if (aid != null) {
            ClickTracker tracker = this.host.playerHolder;
            if (tracker != null) {
               tracker.trackAction(aid, AutoPlayMode.CLICK);
            }
         }
      }

   }
}
