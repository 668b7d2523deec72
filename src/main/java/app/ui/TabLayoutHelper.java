/*
 * Chooses a tab layout's mode and indicator from the tab count, then may switch to mode 0 when the
 * titles are wide. configureTabs runs applyTabMode first and can only override its result.
 */
package app.ui;

import android.graphics.Paint;

import java.util.Iterator;
import java.util.List;

public final class TabLayoutHelper {
   public static final void applyTabMode(TabLayoutView2 tabLayoutView, int tabCount) {
      byte mode;
      // More than one tab shows the indicator, with mode 1 for 2 to 4 tabs and mode 0 from 5 tabs;
      // zero or one tab hides it and uses mode 1.
      if (tabCount > 1) {
         tabLayoutView.setHideIndicatorView(false);
         if (tabCount <= 4) {
            mode = 1;
         } else {
            mode = 0;
         }
      } else {
         tabLayoutView.setHideIndicatorView(true);
         mode = 1;
      }

      tabLayoutView.setTabMode(mode);
   }

   public static final void configureTabs(TabLayoutView2 tabLayoutView, int tabCount, List<String> titles) {
      applyTabMode(tabLayoutView, tabCount);
      if (!PortalGuard.isListEmpty(titles)) {
         Paint paint = new Paint();
         paint.setTextSize((float)DisplayUtils.dpToPx(15.0F, tabLayoutView.getContext()));
         int maxTextWidth = 0;
         Iterator<String> iterator = titles.iterator();
         while(iterator.hasNext()) {
            String string = iterator.next();
            float measureText = 0.0f;
            if (string != null) {
               measureText = paint.measureText(string);
            }

            if (measureText > maxTextWidth) {
               maxTextWidth = (int)measureText;
            }
         }

         // Titles are measured at 15dp text size, and a null title counts as zero width; e.g. 3
         // tabs whose widest title is over 50dp switch to mode 0, although 3 tabs first got mode
         // 1.
         if (maxTextWidth > DisplayUtils.dpToPx(50.0F, tabLayoutView.getContext()) && tabCount > 2) {
            tabLayoutView.setTabMode(0);
         }
      }

   }
}
