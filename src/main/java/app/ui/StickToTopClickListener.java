/*
 * Click listener that writes a stick-to-top preference and then asks contact repository listeners
 * to refresh the inbox.
 */
package app.ui;

import android.view.View;

public final class StickToTopClickListener implements View.OnClickListener {
   /**
    * Fixed when the listener is built; the value written on click is its negation.
    */
   public final boolean stickToTop;

   public StickToTopClickListener(boolean stickToTop) {
      this.stickToTop = stickToTop;
   }

   @Override
   public final void onClick(View view) {
      // Toggle the stored stick-to-top flag and refresh the inbox
      MessageRequestPushStore.getKeva()
         .storeBoolean("inbox_entrance_stick_to_top", this.stickToTop ^ true);
      // Listeners are notified after the write, so a refresh reads the new value.
      ContactRepository.getInstance().notifyListeners(InboxRefreshEvent.INSTANCE);
   }
}
