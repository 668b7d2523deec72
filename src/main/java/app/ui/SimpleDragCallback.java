/*
 * Base drag callback whose movement flags combine the drag value from the constructor with swipe
 * flags fixed at zero, so subclasses choose only drag flags.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;

public abstract class SimpleDragCallback extends DragCallbackBase {
   public final int dragFlags;
   public final int swipeFlags;

   public SimpleDragCallback(int dragFlags) {
      this.swipeFlags = 0;
      this.dragFlags = dragFlags;
   }

   @Override
   public final int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder holder) {
      return DragCallbackBase.makeMovementFlags(this.dragFlags, this.swipeFlags);
   }
}
