/*
 * Click handler for an interest tag that flips the view's selected state and reports the tag name
 * and the new state to the holder's onTagToggle callback.
 */
package app.ui;

import android.view.View;

import com.bytedance.tux.input.TuxTextView;

public final class SelectToggleListener extends DebouncedClickListener9 {
   public final TuxTextView view;
   public final String tagName;
   public final InterestTagViewHolder2 holder;

   public SelectToggleListener(TuxTextView view2, String str, InterestTagViewHolder2 interestTagViewHolder) {
       super(300L);
       view = view2;
      tagName = str;
      holder = interestTagViewHolder;
   }

   @Override
   public final void onClick(View it) {
      if (it != null) {
         // The flip happens first, so the callback receives the state after the click: a tag that
         // was unselected reports true.
         view.setSelected(!view.isSelected());
         holder.onTagToggle.invoke(tagName, view.isSelected());
      }
   }
}
