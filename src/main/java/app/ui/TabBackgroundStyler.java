/*
 * Swaps the background drawable of a tab's child view between two resources. Each step is skipped
 * when the tab, its view or the child is absent.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.tiktok.lite.R;

public final class TabBackgroundStyler implements FriendsTabObserver {
   public void applyAltBackground(TabItem10 tab) {
      if(tab != null) {
         View view = tab.view;
         if(view != null) {
            // Only this child's background changes, and the tab view's own background is left as
            // is.
            View background = view.findViewById(R.id.crg);
            if(background != null) {
               background.setBackgroundResource(R.drawable.afj);
            }

         }
      }
   }

   public void applyDefaultBackground(TabItem10 tab) {
      if(tab != null) {
         View view = tab.view;
         if(view != null) {
            View background = view.findViewById(R.id.crg);
            if(background != null) {
               background.setBackgroundResource(R.drawable.af9);
            }

         }
      }
   }

   /**
    * Does nothing, so the tab keeps whichever background was last applied.
    */
   public void clearBackground(TabItem10 tab) {
   }
}
