/*
 * Timeout callback that clears the in-progress flag on its ExploreTabHolder whenever onTimeout
 * fires, ignoring the time argument.
 */
package app.ui;

public final class TabHolderResetCallback implements CellTrackerHelper {
   public final ExploreTabHolder holder;

   public TabHolderResetCallback(ExploreTabHolder holder) {
      this.holder = holder;
   }

   @Override
   public final void onTimeout(long time) {
      this.holder.inProgress = false;
   }
}
