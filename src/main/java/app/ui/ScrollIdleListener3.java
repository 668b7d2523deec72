/*
 * On scroll state 1, if a word page exists for the panel's selected index, loads that bulletin
 * through the panel's view model with true.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;

public final class ScrollIdleListener3 extends ScrollListenerBase {
   public final BulletinWordPanel panel;

   @Override
   public final void handleScrollStateChanged(RecyclerView recyclerView, int state) {
      // selectedIndex is read when the event fires. A non-matching owner or operator type throws
      // ClassCastException.
      if (state == 1 && ((BulletinBoardWordOperator)((OperatorOwner)this.panel.viewModel.operatorOwner.getValue()).getOperator()).isWordPageAvailable(this.panel.selectedIndex)) {
         this.panel.viewModel.loadBulletin(this.panel.selectedIndex, true);
      }

   }

   public ScrollIdleListener3(BulletinWordPanel panel) {
      this.panel = panel;
   }
}
