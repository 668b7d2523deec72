/*
 * Scroll listener that moves the interest-selection header as the list scrolls. The running offset
 * and the maximum offset live in int holders shared with other code.
 */
package app.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.ugc.aweme.journey.step.interestselector.BaseInterestSelectionComponent;

public final class ScrollHeightSyncListener extends ScrollListenerBase {
   public final IntHolder maxScrollOffset;
   public final IntHolder scrollOffset;
   public final BaseInterestSelectionComponent component;
   public final RecyclerView recyclerView;

   public ScrollHeightSyncListener(IntHolder scrollOffset, BaseInterestSelectionComponent component, IntHolder maxScrollOffset, RecyclerView recyclerView) {
      this.scrollOffset = scrollOffset;
      this.component = component;
      this.maxScrollOffset = maxScrollOffset;
      this.recyclerView = recyclerView;
   }

   @Override
   public final void onScrolled(RecyclerView view, int dx, int dy) {
      // Accumulated before any checks, so the offset stays current even when the view is invalid
      // or dy is zero.
      this.scrollOffset.element += dy;
      if (dy != 0 && this.component.isViewValid()) {
         int maxOffset = this.maxScrollOffset.element;
         // A value of -1 means the maximum offset is not known yet, so the translation is skipped.
         if (maxOffset != -1) {
            // For example, a max of 2000 with a 1000 px list gives a range of 1000.
            int scrollRange = maxOffset - this.recyclerView.getHeight();
            View header = this.component.headerView;
            if (header != null) {
               View list = this.recyclerView;
               View footer = this.component.footerView;
               if (footer != null) {
                  // Continuing the example, a 200 px header gives a travel of 800; an offset of
                  // 500 with a 100 px footer then translates by 0.5 × 800 + 100 = 500.
                  int travel = list.getHeight() - header.getHeight();
                  // Moves the header proportionally to the scrolled fraction, offset by the footer height.
                  ViewUtils5.setTranslation(header, this.scrollOffset.element * 1.0F / scrollRange * travel + footer.getHeight());
               }
            }
         }
      }

   }
}
