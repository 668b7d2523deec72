/*
 * Span lookup that gives position 0 two spans and every other position one span.
 */
package app.ui;

public final class SpanCountTwoProvider extends SpanSizeLookup3 {
   public final InterestSelectionOwner owner;

   public SpanCountTwoProvider(InterestSelectionOwner owner) {
      this.owner = owner;
   }

   @Override
   public final int getSpanSize(int position) {
      boolean isHeader;
      if (position == 0) {
         isHeader = true;
      } else {
         isHeader = false;
      }

      return isHeader ? 2 : 1;
   }
}
