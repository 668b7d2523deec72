/*
 * Holds a styled grid cell's views. The constructor rounds the image corners and applies the
 * optional image background color, the background and icon drawables, and the progress ring's
 * background color, then keeps each view in a final field.
 */
package app.ui;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.tux.icon.TuxIconView;
import com.ss.android.ugc.tiktok.lite.R;

public final class StyledItemViewHolder extends RecyclerView.ViewHolder {
   public final View rootView;
   public final RoundImageView2 roundImageView;
   public final View backgroundView;
   public final TuxIconView iconView;
   public final ProgressCircleWithBorderView progressView;

   public StyledItemViewHolder(View view, Drawable iconBackground, int progressBackgroundColor, Drawable background, Integer imageBackgroundColor) {
      super(view);
      this.rootView = view;
      RoundImageView2 imageView = (RoundImageView2)view.findViewById(R.id.jlu);
      // The radius is 10 passed through DpConverter2.dpToPx and then DimensionUtils2.toPixels.
      imageView.setCornerRadius(DimensionUtils2.toPixels(DpConverter2.dpToPx(10)));
      // A null color leaves the image view's own background color unchanged.
      if (imageBackgroundColor != null) {
         imageView.setBGColor(imageBackgroundColor);
      }

      this.roundImageView = imageView;
      View backgroundChild = view.findViewById(R.id.by9);
      backgroundChild.setBackground(background);
      this.backgroundView = backgroundChild;
      TuxIconView icon = (TuxIconView)view.findViewById(R.id.sq6);
      icon.setBackground(iconBackground);
      this.iconView = icon;
      ProgressCircleWithBorderView progress = (ProgressCircleWithBorderView)view.findViewById(R.id.l7w);
      progress.setBackgroundPaintColor(progressBackgroundColor);
      this.progressView = progress;
   }
}
