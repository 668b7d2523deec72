/*
 * Draws a tag label at the left of a track item: a white rectangle with marks at its corners in
 * the given colour, and the text centred inside in that colour. drawLabel recomputes labelHeight
 * and labelWidth on every call. Callers such as ApplyTypeLabelRenderer read labelWidth afterwards
 * to place content beside the tag.
 */
package app.ui;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.view.View;

public final class TagLabelDrawer {
   /**
    * These pixel sizes are converted from dp once, when the class loads.
    */
   public static final float PADDING_LEFT = DensityUtils5.toPx(8f);
   public static final float TEXT_HEIGHT = DensityUtils5.toPx(12f);
   public static final float TEXT_SIZE = DensityUtils5.toPx(8f);
   public static final float STROKE_PADDING = DensityUtils5.toPx(3f);

   public final TrackItem item;
   public final Rect textBounds;
   public final RectF labelRect;
   public final Path path;
   public final TextPaint textPaint;
   public final Paint fillPaint;

   public int labelHeight;
   public float labelWidth;

   public TagLabelDrawer(final TrackItem item) {
      this.item = item;

      textBounds = new Rect();
      path = new Path();
      labelRect = new RectF();

      fillPaint = new Paint();
      fillPaint.setAntiAlias(true);
      fillPaint.setColor(Color.WHITE);

      textPaint = new TextPaint();
      textPaint.setColor(Color.WHITE);
      textPaint.setAntiAlias(true);
      textPaint.setTextSize(TEXT_SIZE);
      textPaint.setStrokeWidth(DensityUtils5.toPx(1f));
      textPaint.setTypeface(Typeface.DEFAULT_BOLD);
      textPaint.setStyle(Paint.Style.FILL);
   }

   public final void drawLabel(Canvas canvas, String s, int color) {
      View itemView = this.item instanceof View ? (View) this.item : null;
      // The item's measured height plus 1dp, or just 1dp when the item isn't a View.
      this.labelHeight = (itemView != null ? itemView.getMeasuredHeight() : 0) + DensityUtils5.toPx(1f);
      this.textPaint.setColor(color);
      this.textPaint.getTextBounds(s, 0, s.length(), this.textBounds);
      // Example: text 20px wide with a 9px stroke padding gives a 38px tag.
      this.labelWidth = (float) this.textBounds.width() + STROKE_PADDING * (float) 2;
      // The rect is TEXT_HEIGHT tall and centred vertically. With labelHeight 41 and TEXT_HEIGHT
      // 36, it spans 2.5 to 38.5.
      this.labelRect.set(PADDING_LEFT, ((float) this.labelHeight - TEXT_HEIGHT) / (float) 2, PADDING_LEFT + this.labelWidth, ((float) this.labelHeight - TEXT_HEIGHT) / (float) 2 + TEXT_HEIGHT);
      this.fillPaint.setColor(Color.WHITE);
      canvas.drawRect(this.labelRect, this.fillPaint);
      this.fillPaint.setColor(color);
      DrawLineAction drawLine = new DrawLineAction(this, canvas, 3);
      // One call per corner (top-left, bottom-left, top-right, bottom-right), with offsets signed
      // to point into the rect.
      drawLine.invoke(PADDING_LEFT, ((float) this.labelHeight - TEXT_HEIGHT) / (float) 2, MarkerConfig.markerSize, MarkerConfig.markerSize);
      drawLine.invoke(PADDING_LEFT, ((float) this.labelHeight + TEXT_HEIGHT) / (float) 2, MarkerConfig.markerSize, -MarkerConfig.markerSize);
      drawLine.invoke(PADDING_LEFT + this.labelWidth, ((float) this.labelHeight - TEXT_HEIGHT) / (float) 2, -MarkerConfig.markerSize, MarkerConfig.markerSize);
      drawLine.invoke(PADDING_LEFT + this.labelWidth, ((float) this.labelHeight + TEXT_HEIGHT) / (float) 2, -MarkerConfig.markerSize, -MarkerConfig.markerSize);
      this.path.reset();
      // Centres the text at the tag's horizontal midpoint, halving the text width with integer
      // division.
      canvas.drawText(s, PADDING_LEFT + this.labelWidth / (float) 2 - this.textBounds.width() / 2, this.labelHeight / 2 + (Math.abs(this.textPaint.ascent()) - this.textPaint.descent()) / (float) 2, this.textPaint);
   }
}
