/*
 * When the editor's list reports scroll state 1, loads the bulletin for the selected index with
 * the flag set to true, if the operator says a word page exists for that index.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;

public final class ScrollIdleListener22 extends ScrollListenerBase {
   public final BoardItemEditor editor;

   @Override
   public final void handleScrollStateChanged(RecyclerView recyclerView, int state) {
      // Both casts must hold: the owner's value must be an OperatorOwner and its operator a
      // BulletinBoardWordOperator. The index is read at event time.
      if (state == 1 && ((BulletinBoardWordOperator)((OperatorOwner)this.editor.viewModel.operatorOwner.getValue()).getOperator()).isWordPageAvailable(this.editor.selectedIndex)) {
         this.editor.viewModel.loadBulletin(this.editor.selectedIndex, true);
      }

   }

   public ScrollIdleListener22(BoardItemEditor editor) {
      this.editor = editor;
   }
}
