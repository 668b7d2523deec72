/*
 * Shows a sheet's drag handle. It reads the handle color from the sheet style, builds a
 * StrokeLineDrawable in that color, inflates the handle layout into this view and puts the
 * drawable on its image.
 */
package app.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.ss.android.ugc.aweme.app.R$styleable;
import com.ss.android.ugc.tiktok.lite.R;

public final class SheetHandleView extends FrameLayout {
   public SheetHandleView(Context context, AttributeSet attributeSet) {
      // Mask 4 keeps the attributes and applies the default style attribute.
      this(context, attributeSet, 4);
   }

   // Bit 2 drops the attribute set, bit 4 selects the default style attribute
   public SheetHandleView(Context context, AttributeSet attributeSet, int defaultsMask) {
      super(context, (defaultsMask & 2) != 0 ? null : attributeSet, (defaultsMask & 4) != 0 ? R.attr.y0 : 0);
      // The attribute set is null here, so the handle color comes from the default style and
      // theme, not from the layout tag.
      TypedArray a = context.obtainStyledAttributes((AttributeSet)null, R$styleable.TuxSheet, R.attr.y0, 0);

      int color = a.getColor(R$styleable.TuxSheet__tux_sheetHandlerColor, 0);
      a.recycle();
      StrokeLineDrawable drawable = new StrokeLineDrawable(color);
      ViewUtils5.inflate(ViewUtils5.getInflater(context), R.layout.e2, this, true);
      ((ImageView)this.findViewById(R.id.ugp)).setImageDrawable(drawable);
   }
}
