/*
 * Leaves a gap of spacing pixels after each RecyclerView item and fills a band of that height over
 * the list in the paint colour. getItemOffsets reserves the gap below each item, or to its right
 * when horizontal, and onDrawOver paints a strip ending at each attached child's top plus its top
 * margin. The constructor fixes orientation to 1, which is RecyclerView.VERTICAL, sets both insets
 * to 0 and sets connected to true, so only the connected vertical branch runs.
 */
package app.ui;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public final class SeparatorItemDecoration2 extends ItemDecorationBase {
    public final float endInset;
    /**
     * When false, only the inset ends of each band are painted, and the middle between startInset
     * and width - endInset stays clear.
     */
    public final boolean connected;
    public final Paint paint;
    public final int orientation;
    public final float startInset;
    public final int spacing;

    public SeparatorItemDecoration2(int color, int spacing) {
        this.spacing = spacing;
        this.orientation = 1;
        this.startInset = 0;
        this.endInset = 0;
        this.connected = true;

        Paint paint = new Paint(1);
        paint.setColor(color);
        paint.setStyle(Paint.Style.FILL);
        this.paint = paint;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent,
                               RecyclerViewState state) {
        int position = parent.getChildAdapterPosition(view);
        if (orientation == RecyclerView.VERTICAL) {
            // Only one side is set, so a vertical list gets spacing pixels below every item, the
            // last one included.
            outRect.set(0, 0, 0, spacing);
        } else {
            outRect.set(0, 0, spacing, 0);
        }
    }

    @Override
    public void onDrawOver(Canvas canvas, RecyclerView parent, RecyclerViewState state) {
        if (orientation == RecyclerView.VERTICAL) {
            int width = parent.getMeasuredWidth();
            int childCount = parent.getChildCount();

            for (int i = 0; i < childCount; ++i) {
                View child = parent.getChildAt(i);
                ViewGroup.LayoutParams lp = child.getLayoutParams();
                RecyclerView.LayoutParams rvLp = (lp instanceof RecyclerView.LayoutParams)
                        ? (RecyclerView.LayoutParams) lp : null;
                ViewGroup.MarginLayoutParams mlp = rvLp;

                Integer topMargin = mlp != null ? Integer.valueOf(mlp.topMargin) : null;
                // The top margin is used only when the layout params are
                // RecyclerView.LayoutParams; otherwise null is passed to FloatUtils.toIntOrZero.
                int top = child.getTop() + FloatUtils.toIntOrZero(topMargin);
                // With a child top of 100, top margin 0 and spacing 8, the band covers y 92 to 100
                // and is drawn over the children because this runs in onDrawOver.
                int bottom = top - spacing;

                if (connected) {
                    canvas.drawRect(0 + startInset, bottom, width - endInset, top, paint);
                } else {
                    canvas.drawRect(0, bottom, startInset, top, paint);
                    canvas.drawRect(width - endInset, bottom, width, top, paint);
                }
            }
        } else {
            int height = parent.getMeasuredHeight();
            int childCount = parent.getChildCount();

            for (int i = 0; i < childCount; ++i) {
                View child = parent.getChildAt(i);
                ViewGroup.LayoutParams lp = child.getLayoutParams();
                RecyclerView.LayoutParams rvLp = (lp instanceof RecyclerView.LayoutParams)
                        ? (RecyclerView.LayoutParams) lp : null;
                ViewGroup.MarginLayoutParams mlp = rvLp;

                Integer leftMargin = mlp != null ? Integer.valueOf(mlp.leftMargin) : null;
                // In the horizontal case the band ends at the child's left edge plus its left
                // margin and extends spacing pixels to the left.
                int right = child.getLeft() + FloatUtils.toIntOrZero(leftMargin);
                int left = right - spacing;

                if (connected) {
                    canvas.drawRect(left, 0 + startInset, right, height - endInset, paint);
                } else {
                    canvas.drawRect(left, 0 + startInset, right, startInset, paint);
                    canvas.drawRect(left, height - endInset, right, height, paint);
                }
            }
        }
    }
}
