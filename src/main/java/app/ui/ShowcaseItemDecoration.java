/*
 * Item decoration that reads an ItemDecorationStyle from the view tag of each child, reserving
 * space in getItemOffsets and painting in onDraw. A top line adds spacing above the child when
 * edge is 48 and below it otherwise, plus left and right spacing. A bottom line of the given
 * thickness sits above the child for gravity 48 and below it otherwise. Children without a style
 * are left untouched.
 */
package app.ui;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.ugc.tiktok.lite.R;

public final class ShowcaseItemDecoration extends ItemSpacingDecoration5 {
    public static final int STABILITY = 0;
    public final int color;
    /**
     * One Paint is shared by all drawing, so its color is set before each drawRect.
     */
    public final Paint paint;

    public ShowcaseItemDecoration(int color) {
        this.color = color;
        this.paint = new Paint();
    }

    @Override
    public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerViewState state) {
        Object tag = view.getTag(R.id.e65);
        if (tag instanceof ItemDecorationStyle) {
            ItemDecorationStyle itemDecorationStyle = (ItemDecorationStyle) tag;
            if (itemDecorationStyle != null) {
                // Without a top line, only the bottom-line rule below can set an offset.
                int top = 0;
                int bottom;
                int left;
                int right;
                if (itemDecorationStyle.hasTopLine) {
                    if (itemDecorationStyle.edge == 48) {
                        top = itemDecorationStyle.spacingTop;
                        bottom = 0;
                    } else {
                        bottom = itemDecorationStyle.spacingTop;
                    }
                    left = itemDecorationStyle.spacingLeft;
                    right = itemDecorationStyle.spacingRight;
                } else {
                    left = 0;
                    right = 0;
                    bottom = 0;
                }
                if (itemDecorationStyle.hasBottomLine) {
                    int gravity = itemDecorationStyle.gravity;
                    if (gravity == 48) {
                        // The line takes the larger of the spacing and the thickness, not their
                        // sum, so it sits inside any spacing on that side; spacing 16 below and
                        // thickness 1 give a bottom offset of 16.
                        if (top < itemDecorationStyle.thickness) {
                            top = itemDecorationStyle.thickness;
                        }
                    } else if (gravity == 80) {
                        if (bottom < itemDecorationStyle.thickness) {
                            bottom = itemDecorationStyle.thickness;
                        }
                    }
                }
                outRect.set(left, top, right, bottom);
            }
        }
    }

    @Override
    public final void onDraw(Canvas c, RecyclerView parent, RecyclerViewState state) {
        int bottom;
        int top;
        for (View child : (Iterable<View>) new ChildViewIterable(parent, 33)) {
            if (child.getTag(R.id.e65) != null) {
                Object tag = child.getTag(R.id.e65);
                if (tag instanceof ItemDecorationStyle) {
                    ItemDecorationStyle itemDecorationStyle = (ItemDecorationStyle) tag;
                    if (itemDecorationStyle != null) {
                        int left = child.getLeft();
                        int right = child.getRight();
                        if (itemDecorationStyle.hasTopLine) {
                            if (itemDecorationStyle.edge == 48) {
                                // With edge 48 the spacing rectangle runs from spacingTop above
                                // the child's top down to that top; otherwise it starts at the
                                // child's bottom.
                                top = child.getTop() - itemDecorationStyle.spacingTop;
                            } else {
                                top = child.getBottom();
                            }
                            int i = itemDecorationStyle.spacingTop + top;
                            // The spacing area is painted transparent.
                            this.paint.setColor(0);
                            c.drawRect(left, top, right, i, this.paint);
                        }
                        if (itemDecorationStyle.hasBottomLine) {
                            if (itemDecorationStyle.gravity == 48) {
                                // The line is thickness pixels tall: just above the top for
                                // gravity 48, and from the bottom downwards for any other gravity.
                                bottom = child.getTop() - itemDecorationStyle.thickness;
                            } else {
                                bottom = child.getBottom();
                            }
                            int i2 = itemDecorationStyle.thickness + bottom;
                            this.paint.setColor(this.color);
                            float inset = itemDecorationStyle.inset;
                            c.drawRect(left + inset, bottom, right - inset, i2, this.paint);
                        }
                    }
                }
            }
        }
    }
}
