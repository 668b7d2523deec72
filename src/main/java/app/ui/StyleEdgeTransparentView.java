/*
 * Fades the children of a frame layout toward chosen edges, with a separate strip size and paint
 * for each edge. Each child is drawn into an offscreen layer, then DST_OUT strips filled with a
 * white-to-transparent alpha gradient erase it near the selected edges. The top strip is drawn
 * directly and the others by rotating the canvas about the centre. updateGradients rebuilds the
 * per-edge shaders on every size change and on each setEdgeSizes call. An edge whose size is zero
 * or below is skipped.
 */
package app.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.ss.android.ugc.aweme.app.R;

public class StyleEdgeTransparentView extends FrameLayout {
  /**
   * Bits of edgePosition, where 0 selects every edge. Going by the canvas rotations in drawChild,
   * bit 4 fades the right side and bit 8 the left.
   */
  public final int topFlag = 1;
  public final int bottomFlag = 2;
  public final int leftFlag = 4;
  public final int rightFlag = 8;
  public final int[] gradientColors = {Color.WHITE, Color.TRANSPARENT};
  public final float[] gradientPositions = {0, 1};

  /**
   * -1 marks an edge as off, but the constructor replaces all four with the attribute size, 20 dp
   * by default.
   */
  public float topEdgeSize = -1;
  public float bottomEdgeSize = -1;
  public float rightEdgeSize = -1;
  public float leftEdgeSize = -1;

  /**
   * Each edge has its own paint so that its shader can match that edge's size.
   */
  public Paint topPaint = createEdgePaint();
  public Paint bottomPaint = createEdgePaint();
  public Paint rightPaint = createEdgePaint();
  public Paint leftPaint = createEdgePaint();

  public int width;
  public int height;
  public int edgePosition;

  public StyleEdgeTransparentView(
    final Context context,
    AttributeSet attrs
  ) {
    super(context, attrs, 0);
    TypedArray typedArray = context.obtainStyledAttributes(
      attrs,
      R.styleable.StyleEdgeTransparentView
    );
    edgePosition =
      typedArray.getInt(
        R.styleable.StyleEdgeTransparentView_style_edge_position,
        0
      );
    float size =
      typedArray.getDimension(
        R.styleable.StyleEdgeTransparentView_style_edge_width,
        DensityUtils3.dpToPx(20f, getContext())
      );
    leftEdgeSize = rightEdgeSize = bottomEdgeSize = topEdgeSize = size;
    typedArray.recycle();
  }

  public final void updateGradients() {
    // Each gradient runs from y 0 to its edge's size in strip coordinates; the rotation in
    // drawChild turns it toward the matching side.
    topPaint.setShader(
      new LinearGradient(
        0,
        0,
        0,
        topEdgeSize,
        gradientColors,
        gradientPositions,
        Shader.TileMode.CLAMP
      )
    );
    bottomPaint.setShader(
      new LinearGradient(
        0,
        0,
        0,
        bottomEdgeSize,
        gradientColors,
        gradientPositions,
        Shader.TileMode.CLAMP
      )
    );
    rightPaint.setShader(
      new LinearGradient(
        0,
        0,
        0,
        rightEdgeSize,
        gradientColors,
        gradientPositions,
        Shader.TileMode.CLAMP
      )
    );
    leftPaint.setShader(
      new LinearGradient(
        0,
        0,
        0,
        leftEdgeSize,
        gradientColors,
        gradientPositions,
        Shader.TileMode.CLAMP
      )
    );
  }

  public static Paint createEdgePaint() {
    Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    paint.setStyle(Paint.Style.FILL);
    paint.setXfermode(
      new PorterDuffXfermode(PorterDuff.Mode.DST_OUT)
    );
    return paint;
  }

  public void setDrawSize(float size) {
    setEdgeSizes(size, size, size, size);
  }

  /**
   * Argument order is right, top, left, bottom.
   */
  public final void setEdgeSizes(
    float rightEdgeSize,
    float topEdgeSize,
    float leftEdgeSize,
    float bottomEdgeSize
  ) {
    this.rightEdgeSize = rightEdgeSize;
    this.topEdgeSize = topEdgeSize;
    this.leftEdgeSize = leftEdgeSize;
    this.bottomEdgeSize = bottomEdgeSize;

    updateGradients();
    invalidate();
  }

  @Override
  public final boolean drawChild(
    Canvas canvas,
    View child,
    long drawingTime
  ) {
    float top = 0;
    float left = 0;
    float right = getWidth();
    float bottom = getHeight();

    // The layer limits DST_OUT erasure to this child's pixels instead of also clearing what is
    // behind the layout.
    int saved = canvas.saveLayer(left, top, right, bottom, null);
    boolean drawChild = super.drawChild(canvas, child, drawingTime);
    // A size of zero or below skips the edge even when its bit is set.
    if (topEdgeSize > 0) {
      if (edgePosition == 0 || (edgePosition & topFlag) != 0) {
        canvas.drawRect(0, -3, width, topEdgeSize, topPaint);
      }
    }
    if (bottomEdgeSize > 0) {
      if (edgePosition == 0 || (edgePosition & bottomFlag) != 0) {
        int count = canvas.save();
        canvas.rotate(180, width / 2, height / 2);
        canvas.drawRect(0, -3, width, bottomEdgeSize, bottomPaint);
        canvas.restoreToCount(count);
      }
    }
    // This shift moves a quarter-turned strip onto a side. For a 100 x 300 view it is 100, and the
    // rect from -100 to 200 covers the full 300 px height.
    int translate = (height - width) / 2;
    if (leftEdgeSize > 0) {
      if (edgePosition == 0 || (edgePosition & leftFlag) != 0) {
        int count = canvas.save();
        canvas.rotate(90, width / 2, height / 2);
        canvas.translate(0, translate);
        canvas.drawRect(
          -translate,
          -3,
          translate + width,
          leftEdgeSize,
          leftPaint
        );
        canvas.restoreToCount(count);
      }
    }
    if (rightEdgeSize > 0) {
      if (edgePosition == 0 || (edgePosition & rightFlag) != 0) {
        int count = canvas.save();
        canvas.rotate(270, width / 2, height / 2);
        canvas.translate(0, translate);
        canvas.drawRect(
          -translate,
          -3,
          translate + width,
          rightEdgeSize,
          rightPaint
        );
        canvas.restoreToCount(count);
      }
    }
    canvas.restoreToCount(saved);
    return drawChild;
  }

  @Override
  public final void onSizeChanged(int w, int h, int oldw, int oldh) {
    super.onSizeChanged(w, h, oldw, oldh);
    updateGradients();
    // The cached width and height set the strip rectangles and rotation pivots in drawChild.
    width = getWidth();
    height = getHeight();
  }
}
