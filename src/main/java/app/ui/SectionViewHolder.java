/*
 * Holds a ShapedImageTextView as both the row's root view and its typed view field.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;

public final class SectionViewHolder extends RecyclerView.ViewHolder {
   public final ShapedImageTextView view;

   public SectionViewHolder(ShapedImageTextView view) {
      super(view);
      this.view = view;
   }
}
