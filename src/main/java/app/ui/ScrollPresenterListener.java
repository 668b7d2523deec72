package app.ui;

import android.view.View;

/**
 * Only ever disables dragging. Nothing here re-enables it when the content scrolls back to the
 * top.
 */
public final class ScrollPresenterListener implements View.OnScrollChangeListener {
   public final SheetDragController presenter;

   public ScrollPresenterListener(SheetDragController presenter) {
      this.presenter = presenter;
   }

   @Override
   public final void onScrollChange(View view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
      // Once the content has scrolled down, the sheet must no longer be dragged.
      if (scrollY > 0) {
         this.presenter.applyDraggable(false);
      }
   }
}
