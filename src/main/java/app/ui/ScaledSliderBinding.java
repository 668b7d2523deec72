/*
 * Holds the inflated scaled-slider layout's root ConstraintLayout, its TuxTextView label and its
 * ProgressSlider, exposing the root through RootViewProvider so ScaledSliderView reaches the
 * children without further lookups.
 */
package app.ui;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bytedance.tux.input.TuxTextView;

public final class ScaledSliderBinding implements RootViewProvider {
   public final TuxTextView label;
   public final ProgressSlider slider;
   public final ConstraintLayout root;

   public ScaledSliderBinding(ConstraintLayout root, TuxTextView label, ProgressSlider slider) {
      this.root = root;
      this.label = label;
      this.slider = slider;
   }

   @Override
   public final View getRoot() {
      return this.root;
   }
}
