/*
 * Draws one playbook choice as a tag. The text colour, background drawable and outline colour come
 * from theme attributes, chosen by dark mode and by whether the choice is selected. The tag shows
 * the choice's option label, and a click listener bound to this choice and holder is set on the
 * item view. Each bind resets all of these, so a recycled holder shows only the new choice.
 */
package app.ui;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.TextView;

import com.ss.android.ugc.tiktok.lite.R;

public final class TagViewHolder2 extends EoyBaseViewHolder<PlaybookChoice> {
   public final ChoiceCallback listener;
   public final TextView textView;

   public TagViewHolder2(BadgeView7 view, ChoiceCallback callback) {
      super(view);
      this.listener = callback;
      // The badge view serves as both the item view and the text view that gets the colour,
      // background and label.
      this.textView = view;
   }

   @Override
   public void bind(int position, Object item) {
      PlaybookChoice choice = (PlaybookChoice)item;
      Drawable drawable;
      // Dark mode gives the text the epn colour and light mode gives it esf. The selected dark
      // outline also uses epn.
      if (ThemeUtils.isDarkMode(this.itemView.getContext())) {
         TextView darkText = this.textView;
         if (darkText != null) {
            darkText.setTextColor(ThemeUtils2.resolveThemeColor(R.attr.epn, this.itemView.getContext()));
         }
      } else {
         TextView lightText = this.textView;
         if (lightText != null) {
            lightText.setTextColor(ThemeUtils2.resolveThemeColor(R.attr.esf, this.itemView.getContext()));
         }
      }

      if (ThemeUtils.isDarkMode(this.itemView.getContext())) {
         drawable = this.itemView.getContext().getDrawable(R.drawable.e3z);
      } else {
         drawable = this.itemView.getContext().getDrawable(R.drawable.e40);
      }

      // The outline colour marks the selected choice.
      if (drawable instanceof GradientDrawable) {
         // mutate gives this view its own drawable state, so the stroke set below does not change
         // other views loaded from the same resource.
         drawable = drawable.mutate();
         // There are four outline cases: selected dark uses epn, selected light uses eqw,
         // unselected dark uses el3 and unselected light uses eqy. All use a width of
         // ViewHider.toPx(1).
         if (choice.selected) {
            if (ThemeUtils.isDarkMode(this.itemView.getContext())) {
               ((GradientDrawable)drawable).setStroke(ViewHider.toPx(1), ThemeUtils2.resolveThemeColor(R.attr.epn, this.itemView.getContext()));
            } else {
               ((GradientDrawable)drawable).setStroke(ViewHider.toPx(1), ThemeUtils2.resolveThemeColor(R.attr.eqw, this.itemView.getContext()));
            }
         } else if (ThemeUtils.isDarkMode(this.itemView.getContext())) {
            ((GradientDrawable)drawable).setStroke(ViewHider.toPx(1), ThemeUtils2.resolveThemeColor(R.attr.el3, this.itemView.getContext()));
         } else {
            ((GradientDrawable)drawable).setStroke(ViewHider.toPx(1), ThemeUtils2.resolveThemeColor(R.attr.eqy, this.itemView.getContext()));
         }
      }

      // A drawable that is not a GradientDrawable is set as loaded, with no outline change.
      View background = this.textView;
      if (background != null) {
         background.setBackground(drawable);
      }

      TextView label = this.textView;
      if (label != null) {
         label.setText(choice.option.label);
      }

      // A new listener is created on every bind and holds the current choice, so a tap on a
      // recycled row reports the choice now shown.
      ViewUtils5.setOnClick(new ChoiceClickListener(choice, this), this.itemView);
   }
}
