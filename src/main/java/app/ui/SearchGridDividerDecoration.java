/*
 * Spaces the cells of a grid RecyclerView and draws vertical divider strokes around runs of
 * related-video cards in a search result feed. getItemOffsets gives each cell that does not fill
 * the row a start and end inset based on its span column, mirrored in right-to-left layouts.
 * onDraw scans the visible children and draws a line beside each related-video card flagged as the
 * start or end of its group. It then closes a partly filled last row with a line near the list
 * edge. Both passes share the same spacing, stroke width and vertical offsets, and do nothing
 * unless the layout manager is a GridLayoutManager.
 */
package app.ui;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.ugc.aweme.search.pages.result.topsearch.core.model.SearchMixFeed;
import com.ss.android.ugc.tiktok.lite.R;

public final class SearchGridDividerDecoration extends BaseItemDecoration {
    /**
     * Width used to split start and end insets across columns; see the worked example in
     * getItemOffsets.
     */
    public final int containerWidth;
    public final int bottomOffset;
    /**
     * Gap between a line and its cell, combined with strokeWidth for outer insets and line
     * positions.
     */
    public final int spacing;
    public final int strokeWidth;
    /**
     * Always 0 as set by the constructor, so offsets and lines start flush with the cell top.
     */
    public final int topOffset;

    /**
     * Arguments map in order to containerWidth, spacing, bottomOffset and strokeWidth.
     */
    public SearchGridDividerDecoration(int i, int i2, int i3, int i4) {
        super();
        this.containerWidth = i;
        this.spacing = i2;
        this.topOffset = 0;
        this.bottomOffset = i3;
        this.strokeWidth = i4;
    }

    @Override
    public final void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerViewState state) {
        int paddingStart;
        int paddingEnd;
        int childAdapterPosition = recyclerView.getChildAdapterPosition(view);
        RecyclerAdapter adapter = recyclerView.getAdapter();
        // When the adapter has a header, the header at position 0 gets no offsets. Every other
        // position is shifted down by one before the span lookup.
        if (adapter instanceof HeaderAdapter) {
            if (((HeaderAdapter) adapter).header != null) {
                if (childAdapterPosition != 0) {
                    childAdapterPosition--;
                } else {
                    return;
                }
            }
        }
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        // Offsets are left untouched when the layout manager is not a GridLayoutManager.
        if (layoutManager instanceof GridLayoutManager) {
            GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
            if (gridLayoutManager != null) {
                SpanLookup spanLookup = gridLayoutManager.mSpanSizeLookup;
                int i2 = gridLayoutManager.getSpanCount();
                // spanIndex is the cell's column within its row, and spanSize is how many columns
                // it covers.
                int spanIndex = spanLookup.getSpanIndex(childAdapterPosition, i2);
                int spanSize = spanLookup.getSpanSize(childAdapterPosition);
                boolean isRtl = RtlUtils.isRtl();
                // Worked example with containerWidth 30 and 3 spans: start insets are spacing +
                // strokeWidth for column 0, 30 - 10 = 20 for column 1 and 30 - 20 = 10 for column
                // 2.
                if (spanIndex == 0) {
                    paddingStart = this.spacing + this.strokeWidth;
                } else {
                    paddingStart = this.containerWidth - ((this.containerWidth * spanIndex) / i2);
                }
                int i3 = spanIndex + 1;
                // spanIndex is always below the span count, so i3 / i2 equals 1 only in the last
                // column. With the same numbers, end insets are 10 for column 0, 20 for column 1
                // and spacing + strokeWidth for column 2.
                if ((i3 / i2) == 1) {
                    paddingEnd = this.spacing + this.strokeWidth;
                } else {
                    paddingEnd = (this.containerWidth * i3) / i2;
                }
                // Items spanning the full row get no offsets
                if (spanSize != i2) {
                    if (!isRtl) {
                        rect.left = paddingStart;
                        rect.right = paddingEnd;
                    } else {
                        rect.right = paddingStart;
                        rect.left = paddingEnd;
                    }
                    // Vertical insets are the same for every cell that gets offsets.
                    rect.top = this.topOffset;
                    rect.bottom = this.bottomOffset;
                }
            }
        }
    }

    @Override
    public final void onDraw(Canvas canvas, RecyclerView recyclerView, RecyclerViewState state) {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        GridLayoutManager gridLayoutManager = null;
        if (layoutManager instanceof GridLayoutManager) {
            gridLayoutManager = (GridLayoutManager) layoutManager;
        }
        if (gridLayoutManager != null) {
            int childCount = recyclerView.getChildCount();
            // i counts the visible related-video children and i2 holds the child index of the last
            // one, or -1 when there is none. Both feed the closing line after the loop.
            int i = 0;
            int i2 = -1;
            for (int i3 = 0; i3 < childCount; i3++) {
                View childAt = recyclerView.getChildAt(i3);
                // Cards are recognised by the SearchMixFeed stored in the view tag; children
                // without it are skipped.
                Object tag = childAt.getTag(R.id.thm);
                if (tag instanceof SearchMixFeed) {
                    SearchMixFeed searchMixFeed = (SearchMixFeed) tag;
                    if (searchMixFeed != null && searchMixFeed.getSmartSearchFeedTypeVal() == SmartSearchFeedType.TYPE_RELATED_VIDEOS.getType()) {
                        i++;
                        i2 = i3;
                        Object tag2 = childAt.getTag(R.id.thm);
                        boolean z = false;
                        SearchMixFeed startFeed;
                        SearchCardPosInfo startPosInfo;
                        // The tag is read again for the start and end checks. A card with no
                        // position info counts as neither and gets no line of its own.
                        boolean isStart = (tag2 instanceof SearchMixFeed) && (startFeed = (SearchMixFeed) tag2) != null && (startPosInfo = startFeed.getSearchCardPosInfo()) != null && startPosInfo.isStart();
                        Object tag3 = childAt.getTag(R.id.thm);
                        SearchMixFeed endFeed;
                        SearchCardPosInfo endPosInfo;
                        if ((tag3 instanceof SearchMixFeed) && (endFeed = (SearchMixFeed) tag3) != null && (endPosInfo = endFeed.getSearchCardPosInfo()) != null && endPosInfo.isEnd()) {
                            z = true;
                        }
                        if (isStart || z) {
                            // If the theme attribute resolves to no colour, no line is drawn for
                            // this card, but it still counts toward the closing line.
                            Integer color = ThemeAttrResolver.resolveColor(R.attr.a0o, childAt.getContext());
                            if (color != null) {
                                int intValue = color.intValue();
                                // A new Paint is built for each flagged card on every draw pass.
                                Paint paint = new Paint();
                                paint.setColor(intValue);
                                paint.setStyle(Paint.Style.STROKE);
                                paint.setStrokeWidth((float) this.strokeWidth);
                                paint.setAntiAlias(true);
                                boolean isRtl = RtlUtils.isRtl();
                                // A card flagged as both start and end gets only the start line,
                                // because the end branch is an else-if.
                                if (isStart) {
                                    // The line sits spacing + half the stroke outside the cell.
                                    // With spacing 8 and stroke 2 it runs 9 pixels before the left
                                    // edge in LTR, and it extends topOffset above and bottomOffset
                                    // below the cell.
                                    int i4 = this.spacing + (this.strokeWidth / 2);
                                    if (!isRtl) {
                                        int left = childAt.getLeft() - i4;
                                        float top = (float) childAt.getTop();
                                        int i5 = this.topOffset;
                                        int left2 = childAt.getLeft() - i4;
                                        float bottom = (float) childAt.getBottom();
                                        int i6 = this.bottomOffset;
                                        canvas.drawLine((float) left, top - ((float) i5), (float) left2, bottom + ((float) i6), paint);
                                    } else {
                                        int right = childAt.getRight() + i4;
                                        float top2 = (float) childAt.getTop();
                                        int i7 = this.topOffset;
                                        int right2 = childAt.getRight() + i4;
                                        float bottom2 = (float) childAt.getBottom();
                                        int i8 = this.bottomOffset;
                                        canvas.drawLine((float) right, top2 - ((float) i7), (float) right2, bottom2 + ((float) i8), paint);
                                    }
                                } else if (z) {
                                    // End lines mirror start lines: they sit outside the right
                                    // edge in LTR and outside the left edge in RTL.
                                    int i9 = this.spacing + (this.strokeWidth / 2);
                                    if (!isRtl) {
                                        int right3 = childAt.getRight() + i9;
                                        float top3 = (float) childAt.getTop();
                                        int i10 = this.topOffset;
                                        int right4 = childAt.getRight() + i9;
                                        float bottom3 = (float) childAt.getBottom();
                                        int i11 = this.bottomOffset;
                                        canvas.drawLine((float) right3, top3 - ((float) i10), (float) right4, bottom3 + ((float) i11), paint);
                                    } else {
                                        int left3 = childAt.getLeft() - i9;
                                        float top4 = (float) childAt.getTop();
                                        int i12 = this.topOffset;
                                        int left4 = childAt.getLeft() - i9;
                                        float bottom4 = (float) childAt.getBottom();
                                        int i13 = this.bottomOffset;
                                        canvas.drawLine((float) left3, top4 - ((float) i12), (float) left4, bottom4 + ((float) i13), paint);
                                    }
                                }
                            }
                        }
                    }
                }
            }
            int i14 = gridLayoutManager.getSpanCount();
            // Close an incomplete last row of related videos with a line at the list edge
            if (i > 0 && i % i14 != 0 && i2 >= 0) {
                // The inset from the list edge is spacing minus half the stroke, for example 8 - 1
                // = 7 for spacing 8 and stroke 2.
                int i15 = this.spacing - (this.strokeWidth / 2);
                boolean rtl = RtlUtils.isRtl();
                Integer lineColor = ThemeAttrResolver.resolveColor(R.attr.a0o, recyclerView.getContext());
                if (lineColor != null) {
                    int intValue2 = lineColor.intValue();
                    Paint paint2 = new Paint();
                    paint2.setColor(intValue2);
                    paint2.setStyle(Paint.Style.STROKE);
                    paint2.setStrokeWidth((float) this.strokeWidth);
                    paint2.setAntiAlias(true);
                    // The line spans the vertical extent of the last visible related-video card,
                    // found again by its child index.
                    View childAt2 = recyclerView.getChildAt(i2);
                    // In RTL the line goes inside the RecyclerView's getLeft() bound and the
                    // method returns. Otherwise it goes inside the getRight() bound.
                    if (rtl) {
                        int left5 = recyclerView.getLeft() + i15;
                        float top5 = (float) childAt2.getTop();
                        int i16 = this.topOffset;
                        int left6 = recyclerView.getLeft() + i15;
                        float bottom5 = (float) childAt2.getBottom();
                        int i17 = this.bottomOffset;
                        canvas.drawLine((float) left5, top5 - ((float) i16), (float) left6, bottom5 + ((float) i17), paint2);
                        return;
                    }
                    int right5 = recyclerView.getRight() - i15;
                    float top6 = (float) childAt2.getTop();
                    int i18 = this.topOffset;
                    int right6 = recyclerView.getRight() - i15;
                    float bottom6 = (float) childAt2.getBottom();
                    int i19 = this.bottomOffset;
                    canvas.drawLine((float) right5, top6 - ((float) i18), (float) right6, bottom6 + ((float) i19), paint2);
                }
            }
        }
    }
}
