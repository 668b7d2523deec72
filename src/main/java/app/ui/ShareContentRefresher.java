/*
 * Deferred action that pushes items into the assem's power list state, using the assem's
 * overrideItems when set and the diffItems captured at construction otherwise; it does nothing if
 * the list or its state is missing.
 */
package app.ui;

import com.ss.android.ugc.aweme.tako.otherpage.share.ui.ShareContentAssem;

import java.util.List;

public final class ShareContentRefresher implements PendingAction3 {
   public final List diffItems;
   public final ShareContentAssem assem;

   @Override
   public final void execute() {
      PowerList powerList = this.assem.powerList;
      if(powerList != null) {
         ListState11 state = powerList.getState();
         if(state != null) {
            List items = this.assem.overrideItems;
            // The override is read when the action runs, not when it is created.
            if(items == null) {
               items = this.diffItems;
            }

            state.setItems(items, (String)null);
         }
      }

   }

   public ShareContentRefresher(ShareContentAssem assem, List diffItems) {
      this.assem = assem;
      this.diffItems = diffItems;
   }
}
