/*
 * Prepares and settles the two count text views of a StreakBadgeView2 around a count animation. At
 * start it sets their text, colour and offset; at end or cancel the badge redraws its final count.
 */
package app.ui;

import android.animation.Animator;

import com.bytedance.tux.input.TuxTextView;

public final class StreakBadgeAnimListener implements Animator.AnimatorListener {
   public final StreakBadgeView2 badge;
   public final boolean decrement;
   public final int index;

   public StreakBadgeAnimListener(StreakBadgeView2 view, boolean isDecrement, int position) {
      this.badge = view;
      this.decrement = isDecrement;
      this.index = position;
   }

   @Override
   public final void onAnimationEnd(Animator animator) {
      // updateCount hides the next text and resets the offset, so both end and cancel leave the
      // badge at rest.
      this.badge.updateCount(this.index);
   }

   @Override
   public final void onAnimationRepeat(Animator animator) {
   }

   @Override
   public final void onAnimationStart(Animator animator) {
      // Decrement mode shows both texts with no offset: for count 5 the current text reads 4 in
      // the grey colour and the next text reads 5 in the orange colour.
      if (this.decrement) {
         StreakBadgeView2 target = this.badge;
         int itemIndex = this.index;
         int count = target.count;
         ViewUtils5.setTextVisibility(target.currentText, 0);
         ViewUtils5.setTextVisibility(target.nextText, 0);
         ViewUtils5.setTranslationY(target.currentText, 0.0F);
         ViewUtils5.setTranslationY(target.nextText, 0.0F);
         target.currentText.setText(String.valueOf(count - 1));
         target.currentText.setTextColor(target.getStyleColor(itemIndex, StreakViewState.GREY));
         target.nextText.setText(String.valueOf(count));
         target.nextText.setTextColor(target.getStyleColor(itemIndex, StreakViewState.ORANGE));
         return;
      }

      StreakBadgeView2 target = this.badge;
      int itemIndex = this.index;
      // Otherwise only the current text shows, moved down by its own height, with the count in the
      // orange colour.
      ViewUtils5.setTextVisibility(target.currentText, 0);
      ViewUtils5.setTextVisibility(target.nextText, 8);
      TuxTextView textView = target.currentText;
      ViewUtils5.setTranslationY(textView, textView.getHeight());
      target.currentText.setText(String.valueOf(target.count));
      target.currentText.setTextColor(target.getStyleColor(itemIndex, StreakViewState.ORANGE));
   }

   @Override
   public final void onAnimationCancel(Animator animator) {
      this.badge.updateCount(this.index);
   }
}
