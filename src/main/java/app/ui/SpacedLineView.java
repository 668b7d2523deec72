/*
 * Draws a row of slanted stripes that alternate between two colors across the view. onLayout works
 * out how many stripes fit and the gap between them. onDraw then walks left to right, building
 * each stripe as a parallelogram whose top edge is shifted right by offsetWidth.
 */
package app.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.ss.android.ugc.aweme.app.R$styleable;
import com.ss.android.ugc.tiktok.lite.R;

public final class SpacedLineView extends View {
   public int firstColor;
   public int secondColor;
   public int spacing;
   public final Path linePath = new Path();
   public int itemCount;
   public final Paint linePaint = new Paint();

   public float itemWidth;
   public float offsetWidth;

   public SpacedLineView(Context context, AttributeSet attributeSet) {
      super(context, attributeSet);
      TypedArray a = context.obtainStyledAttributes(attributeSet, R$styleable.commerce_SpacedLineView);
      this.itemWidth = a.getDimension(R$styleable.commerce_SpacedLineView_commerce_item_width, DimensionUtils.dpToPx(17));
      this.offsetWidth = a.getDimension(R$styleable.commerce_SpacedLineView_commerce_offset_width, DimensionUtils.dpToPx(3));
      this.firstColor = a.getColor(R$styleable.commerce_SpacedLineView_commerce_first_color, ThemeUtils.getColor(R.attr.zd, context));
      this.secondColor = a.getColor(R$styleable.commerce_SpacedLineView_commerce_second_color, ThemeUtils.getColor(R.attr.zi, context));
      a.recycle();
   }

   @Override
   public final void onDraw(Canvas canvas) {
      // Starts half a stripe left of the edge, so the first stripe is partly clipped.
      float offset = (float)(-this.itemWidth) / 2;

      int i = 0;
      // Draws itemCount + 1 stripes, indexes 0 through itemCount; a negative count draws none.
      // Before the first layout, itemCount is 0, so one stripe appears. Even indexes use
      // secondColor and odd ones firstColor.
      if (this.itemCount >= 0) {
         while(true) {
            if (i % 2 == 0) {
               this.linePaint.setColor(this.secondColor);
            } else {
               this.linePaint.setColor(this.firstColor);
            }

            this.linePath.reset();
            this.linePath.moveTo(offset, (float)this.getHeight());
            this.linePath.lineTo(offset + this.offsetWidth, 0.0F);
            this.linePath.lineTo(offset + this.offsetWidth + this.itemWidth, 0.0F);
            this.linePath.lineTo(offset + this.itemWidth, (float)this.getHeight());
            this.linePath.close();
            canvas.drawPath(this.linePath, this.linePaint);
            // Each stripe advances by its slant, its width and the gap.
            offset += this.offsetWidth + this.itemWidth + this.spacing;
            if (i == this.itemCount) {
               break;
            }

            ++i;
         }
      }

   }

   @Override
   public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
      super.onLayout(changed, left, top, right, bottom);
      // E.g. width 200 with itemWidth 17 gives width 183, itemCount (int)(183/17*0.8) = 8 and
      // spacing (int)((183-136)/9) = 5. Nine stripes are drawn, 25 apart when offsetWidth is 3.
      float width = (float)(right - left) - this.itemWidth;
      this.itemCount =(int)(width / this.itemWidth * 0.8);
      this.spacing = (int)((float)(width - this.itemWidth * this.itemCount) / (this.itemCount + 1));
   }
}
