/*
 * Holds the views of one story archive cell. Each one is set once in the constructor and stays
 * fixed, and getRoot returns the outer view as the root. The class only stores references; it does
 * not inflate or bind anything.
 */
package app.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bytedance.lighten.loader.SmartImageView;
import com.bytedance.tux.icon.TuxIconView;

public final class StoryArchiveCellViewHolder implements RootViewProvider {
   public final View rootView;
   public final SmartImageView coverImage;
   /**
    * Despite its name, nameText is a TuxIconView, not a TextView.
    */
   public final TuxIconView nameText;
   public final TextView titleView;
   public final SmartImageView albumImage;
   public final SmartImageView thoughtImage;
   public final SmartImageView emptyImage;
   public final FrameLayout overlayLayout;
   public final View dividerView;
   public final CellActionButton actionButton;
   public final SmartImageView shadowImage;
   public final FrameLayout footerLayout;
   public final TextView footerText;

   /**
    * Arguments are taken in field order; swapping two of the same type, such as the SmartImageView
    * ones, would still compile but would bind the wrong view.
    */
   public StoryArchiveCellViewHolder(View rootView, SmartImageView coverImage, TuxIconView nameText, TextView titleView, SmartImageView albumImage, SmartImageView thoughtImage, SmartImageView emptyImage, FrameLayout overlayLayout, View dividerView, CellActionButton actionButton, SmartImageView shadowImage, FrameLayout footerLayout, TextView footerText) {
      this.rootView = rootView;
      this.coverImage = coverImage;
      this.nameText = nameText;
      this.titleView = titleView;
      this.albumImage = albumImage;
      this.thoughtImage = thoughtImage;
      this.emptyImage = emptyImage;
      this.overlayLayout = overlayLayout;
      this.dividerView = dividerView;
      this.actionButton = actionButton;
      this.shadowImage = shadowImage;
      this.footerLayout = footerLayout;
      this.footerText = footerText;
   }

   @Override
   public final View getRoot() {
      return this.rootView;
   }
}
