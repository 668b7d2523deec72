/*
 * Supplies per-item spacing for RecyclerView children, picking one of many fixed layouts by the
 * integer variant given at construction. getItemOffsets switches on variant and passes the output
 * rectangle, child view, parent and state to one helper method. Unmatched variants, including 27,
 * fall through to the ItemSpacingDecoration5 implementation, while getItemOffsetsForPosition
 * handles only variant 27 itself. Each helper writes some or all sides of the rectangle, based on
 * where the child sits relative to the first and last item, and some swap left and right for
 * right-to-left layout. Any side a helper does not assign keeps the value already in the rectangle
 * or the one a preceding super call put there.
 */
package app.ui;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class SpacingItemDecoration4 extends ItemSpacingDecoration5 {
    // Selects which spacing layout this decoration applies.
    public final int variant;

    /**
     * The variant is fixed for the life of the instance, so one instance always applies the same
     * layout; supply a new instance to change it.
     */
    public SpacingItemDecoration4(int variant) {
        this.variant = variant;
    }

    @Override
    public final void getItemOffsetsForPosition(Rect rect, int position) {
        // Only variant 27 has a position-only rule here; every other variant defers to the
        // superclass.
        if (this.variant != 27) {
            super.getItemOffsetsForPosition(rect, position);
            return;
        }
        // set overwrites all four sides, so position 0 gets only a top offset derived from 8, and
        // every later position gets all zeros.
        rect.set(0, position == 0 ? DimensionUtils2.roundToInt(DpConverter2.dpToPx(8)) : 0, 0, 0);
    }

    @Override
    public final void getItemOffsets(Rect rect, View view, RecyclerView parent, RecyclerState state) {
        // Variant 27 has no case here, so on this path it reaches the default and uses the
        // superclass offsets, unlike getItemOffsetsForPosition.
        switch (this.variant) {
            case 0:
                topSpacingAfterFirst(rect, view, parent, state);
                return;
            case 1:
                leftSpacingAfterFirst(rect, view, parent, state);
                return;
            case 2:
                paddedEdgeHorizontalSpacing(rect, view, parent, state);
                return;
            case 3:
                startSpacingForFirst(rect, view, parent, state);
                return;
            case 4:
                horizontalSpacingTwo(rect, view, parent, state);
                return;
            case 5:
                horizontalSpacingTwoSecondary(rect, view, parent, state);
                return;
            case 6:
                gridThreeColumnSpacing(rect, view, parent, state);
                return;
            case 7:
                leftSpacingSixteenAfterFirst(rect, view, parent, state);
                return;
            case 8:
                innerHorizontalSpacing(rect, view, parent, state);
                return;
            case 9:
                gridFourColumnSpacing(rect, view, parent, state);
                return;
            case 10:
                halfSpacingWithStartEdge(rect, view, parent, state);
                return;
            case 11:
                halfSpacingWithoutStartEdge(rect, view, parent, state);
                return;
            case 12:
                horizontalSpacingFour(rect, view, parent, state);
                return;
            case 13:
                halfSpacingExceptStartEdge(rect, view, parent, state);
                return;
            case 14:
                endSpacingWithLastEdge(rect, view, parent, state);
                return;
            case 15:
                bottomSpacingExceptLast(rect, view, parent, state);
                return;
            case 16:
                topSpacingTen(rect, view, parent, state);
                return;
            case 17:
                edgeSpacingForMultipleItems(rect, view, parent, state);
                return;
            case 18:
                startEndSpacing(rect, view, parent, state);
                return;
            case 19:
                edgeAwareEndSpacing(rect, view, parent, state);
                return;
            case 20:
                startSpacingAfterFirst(rect, view, parent, state);
                return;
            case 21:
                rightSpacingExceptLast(rect, view, parent, state);
                return;
            case 22:
                topSpacingTwelveAfterFirst(rect, view, parent, state);
                return;
            case 23:
                bottomSpacingForLast(rect, view, parent, state);
                return;
            case 24:
                edgeSpacing(rect, view, parent, state);
                return;
            case 25:
                topSpacingResetForFirst(rect, view, parent, state);
                return;
            case 26:
                overlapAfterFirst(rect, view, parent, state);
                return;
            case 28:
                verticalListSpacing(rect, view, parent, state);
                return;
            case 29:
                horizontalListSpacing(rect, view, parent, state);
                return;
            case 30:
                horizontalAndBottomSpacing(rect, view, parent, state);
                return;
            case 31:
                bottomSpacingForLastItem(rect, view, parent, state);
                return;
            case 32:
                layoutPositionHorizontalSpacing(rect, view, parent, state);
                return;
            case 33:
                horizontalSpacingFourSecondary(rect, view, parent, state);
                return;
            case 34:
                largeBottomSpacingForLast(rect, view, parent, state);
                return;
            case 35:
                edgeAwareEndSpacingWithSuper(rect, view, parent, state);
                return;
            case 36:
                leftSpacingSixteenAfterFirstSecondary(rect, view, parent, state);
                return;
            case 37:
                edgeHorizontalSpacing(rect, view, parent, state);
                return;
            default:
                super.getItemOffsets(rect, view, parent, state);
                return;
        }
    }

    /**
     * Adapter position -1 and position 0 both fail the check, so only later items get a top offset
     * and the other sides are left as passed in.
     */
    public final void topSpacingAfterFirst(Rect outRect, View view, RecyclerView parent, RecyclerState state) {
        if (parent.getChildAdapterPosition(view) > 0) {
            outRect.top = DimensionUtils2.roundToInt(DpConverter2.dpToPx(8));
        }
    }

    /**
     * Left is always written, including a reset to 0 for the first item and for position -1, so a
     * reused rectangle never keeps a stale left value.
     */
    public final void leftSpacingAfterFirst(Rect outRect, View view, RecyclerView parent, RecyclerState state) {
        if (parent.getChildAdapterPosition(view) > 0) {
            outRect.left = DimensionUtils2.roundToInt(DpConverter2.dpToPx(2));
            return;
        }
        outRect.left = 0;
    }

    /**
     * The superclass fills the rectangle first, and then only left and right are replaced, so its
     * top and bottom survive. Example with 3 items: position 0 gets left 8 and right 4, position 2
     * gets left 4 and right 8, and position 1 gets 4 on both sides. With a single item, the
     * first-item branch wins.
     */
    public final void paddedEdgeHorizontalSpacing(Rect outRect, View view, RecyclerView parent, RecyclerState state) {
        super.getItemOffsets(outRect, view, parent, state);
        int childAdapterPosition = parent.getChildAdapterPosition(view);
        Integer edge = 8;
        Integer spacing = 4;
        if (childAdapterPosition == 0) {
            outRect.left = DimensionUtils2.roundToInt(DpConverter2.dpToPx(edge));
            outRect.right = DimensionUtils2.roundToInt(DpConverter2.dpToPx(spacing));
            return;
        }
        if (parent.getChildAdapterPosition(view) == state.getItemCount() - 1) {
            outRect.left = DimensionUtils2.roundToInt(DpConverter2.dpToPx(spacing));
            outRect.right = DimensionUtils2.roundToInt(DpConverter2.dpToPx(edge));
            return;
        }
        outRect.left = DimensionUtils2.roundToInt(DpConverter2.dpToPx(spacing));
        outRect.right = DimensionUtils2.roundToInt(DpConverter2.dpToPx(spacing));
    }

    /**
     * Only the first item is changed, and only on its leading side, chosen by DisplayUtils3.isRtl:
     * left in left-to-right layout, right otherwise.
     */
    public final void startSpacingForFirst(Rect outRect, View view, RecyclerView parent, RecyclerState state) {
        if (parent.getChildAdapterPosition(view) == 0) {
            if (!DisplayUtils3.isRtl()) {
                outRect.left = ViewHider.dpToPx(4);
            } else {
                outRect.right = ViewHider.dpToPx(4);
            }
        }
    }

    /**
     * The same offset, derived from 2, goes on left and right for every position, and top and
     * bottom are cleared to 0.
     */
    public final void horizontalSpacingTwo(Rect outRect, View view, RecyclerView parent, RecyclerState state) {
        Integer spacing = 2;
        outRect.set(DimensionUtils2.roundToInt(DpConverter2.dpToPx(spacing)), 0, DimensionUtils2.roundToInt(DpConverter2.dpToPx(spacing)), 0);
    }

    /**
     * Gives exactly the same result as horizontalSpacingTwo; variants 4 and 5 are interchangeable.
     */
    public final void horizontalSpacingTwoSecondary(Rect outRect, View view, RecyclerView parent, RecyclerState state) {
        Integer spacing = 2;
        outRect.set(DimensionUtils2.roundToInt(DpConverter2.dpToPx(spacing)), 0, DimensionUtils2.roundToInt(DpConverter2.dpToPx(spacing)), 0);
    }

    /**
     * The superclass fills the rectangle first. When the adapter position is negative, its result
     * is kept unchanged.
     */
    public final void gridThreeColumnSpacing(Rect outRect, View view, RecyclerView parent, RecyclerState state) {
        super.getItemOffsets(outRect, view, parent, state);
        int childAdapterPosition = parent.getChildAdapterPosition(view);
        if (childAdapterPosition < 0) {
            return;
        }
        // No right spacing on the last item of each row of three.
        if ((childAdapterPosition + 1) % 3 != 0) {
            // Example: positions 0 and 1 give (1 or 2) % 3 != 0 and get a right offset, while
            // position 2 gives 3 % 3 == 0 and keeps the superclass value.
            outRect.right = DimensionUtils2.roundToInt(DpConverter2.dpToPx(1.5d));
        }
        // Every item with a valid position gets the bottom offset, whatever its column.
        outRect.bottom = DimensionUtils2.roundToInt(DpConverter2.dpToPx(1.5d));
    }

    /**
     * After the superclass pass, every item except position 0 has its left replaced, and position
     * -1 counts as not first here.
     */
    public final void leftSpacingSixteenAfterFirst(Rect outRect, View view, RecyclerView parent, RecyclerState state) {
        super.getItemOffsets(outRect, view, parent, state);
        if (parent.getChildAdapterPosition(view) != 0) {
            outRect.left = DimensionUtils2.roundToInt(DpConverter2.dpToPx(16));
        }
    }

    /**
     * Both sides start at the inset derived from 12, and then the outer edge of the first or last
     * item is zeroed, with sides mirrored when RtlUtils4 reports right-to-left.
     */
    public final void innerHorizontalSpacing(Rect outRect, View view, RecyclerView parent, RecyclerState state) {
        int childAdapterPosition = parent.getChildAdapterPosition(view);
        int itemCount = state.getItemCount();
        Integer inset = 12;
        outRect.left = DimensionUtils2.roundToInt(DpConverter2.dpToPx(inset));
        outRect.right = DimensionUtils2.roundToInt(DpConverter2.dpToPx(inset));
        if (RtlUtils4.isRtl(view.getContext())) {
            // The checks form an else-if chain, so when there is a single item only the first-item
            // side is zeroed and the other keeps the full inset.
            if (childAdapterPosition == 0) {
                outRect.right = 0;
            } else if (childAdapterPosition == itemCount - 1) {
                outRect.left = 0;
            }
        } else if (childAdapterPosition == 0) {
            outRect.left = 0;
        } else if (childAdapterPosition == itemCount - 1) {
            outRect.right = 0;
        }
    }

    /**
     * Left and right each get half the spacing. Integer division drops any remainder, so an odd
     * spacing such as 15 gives 7 per side.
     */
    public final void gridFourColumnSpacing(Rect outRect, View view, RecyclerView parent, RecyclerState state) {
        int childAdapterPosition = parent.getChildAdapterPosition(view);
        int spacing = DimensionUtils2.roundToInt(DpConverter2.dpToPx(6));
        outRect.right = outRect.left = spacing / 2;
        // Positions 0 to 3 get no top offset, and later ones get the full spacing, which separates
        // rows when four items share a row.
        outRect.top = childAdapterPosition < 4 ? 0 : spacing;
    }

    /**
     * Example: position 0 gets the edge value, derived from 16, on its left. Every other item gets
     * half of the spacing derived from 8 on its left, and every item gets that half on its right.
     */
    public final void halfSpacingWithStartEdge(Rect outRect, View view, RecyclerView parent, RecyclerState state) {
        int childAdapterPosition = parent.getChildAdapterPosition(view);
        int spacing = DimensionUtils2.roundToInt(DpConverter2.dpToPx(8));
        int edge = DimensionUtils2.roundToInt(DpConverter2.dpToPx(16));
        outRect.left = childAdapterPosition != 0 ? spacing / 2 : edge;
        outRect.right = spacing / 2;
    }

    /**
     * Same rule as halfSpacingWithStartEdge, but the first item's left comes from the value
     * derived from 0.
     */
    public final void halfSpacingWithoutStartEdge(Rect outRect, View view, RecyclerView parent, RecyclerState state) {
        int childAdapterPosition = parent.getChildAdapterPosition(view);
        int spacing = DimensionUtils2.roundToInt(DpConverter2.dpToPx(8));
        int edge = DimensionUtils2.roundToInt(DpConverter2.dpToPx(0));
        outRect.left = childAdapterPosition != 0 ? spacing / 2 : edge;
        outRect.right = spacing / 2;
    }

    /**
     * Only left and right are written, so top and bottom keep whatever the rectangle held.
     */
    public final void horizontalSpacingFour(Rect outRect, View view, RecyclerView parent, RecyclerState state) {
        Integer spacing = 4;
        outRect.left = DimensionUtils2.roundToInt(DpConverter2.dpToPx(spacing));
        outRect.right = DimensionUtils2.roundToInt(DpConverter2.dpToPx(spacing));
    }

    /**
     * A view with no adapter position, reported as -1, leaves the rectangle untouched.
     */
    public final void halfSpacingExceptStartEdge(Rect outRect, View view, RecyclerView parent, RecyclerState state) {
        int childAdapterPosition = parent.getChildAdapterPosition(view);
        if (childAdapterPosition == -1) {
            return;
        }
        // The cast truncates the returned float, and halving then truncates again. For example,
        // 31.5 becomes 31, and each half becomes 15.
        int spacing = (int) DisplayUtils3.dpToPx(12.0f);
        // In right-to-left layout the first item's zero side moves from left to right, so the gap
        // is zero on its leading edge in both directions.
        if (DisplayUtils3.isRtl()) {
            if (childAdapterPosition == 0) {
                outRect.right = 0;
                outRect.left = spacing / 2;
                return;
            }
            outRect.right = outRect.left = spacing / 2;
            return;
        }
        if (childAdapterPosition == 0) {
            outRect.left = 0;
            outRect.right = spacing / 2;
            return;
        }
        outRect.right = outRect.left = spacing / 2;
    }

    public final void endSpacingWithLastEdge(Rect outRect, View view, RecyclerView parent, RecyclerState state) {
        // The last item gets the end spacing derived from 12, and all others get the one derived
        // from 8.
        int spacing = DimensionUtils2.roundToInt(DpConverter2.dpToPx(parent.getChildAdapterPosition(view) == state.getItemCount() - 1 ? 12 : 8));
        // Layout direction 1 is View.LAYOUT_DIRECTION_RTL, where the end side is the left.
        if (parent.getLayoutDirection() == 1) {
            outRect.left = spacing;
            return;
        }
        outRect.right = spacing;
    }

    public final void bottomSpacingExceptLast(Rect outRect, View view, RecyclerView parent, RecyclerState state) {
        // With no adapter, no item can be recognized as last, so every item gets the bottom
        // offset.
        RecyclerAdapter adapter = parent.getAdapter();
        if (adapter != null) {
            int itemCount = adapter.getItemCount();
            // The last item returns before the assignment, so its bottom keeps the incoming value
            // rather than being set to 0.
            if (parent.getChildAdapterPosition(view) == itemCount - 1) {
                return;
            }
        }
        outRect.bottom = DimensionUtils2.roundToInt(DpConverter2.dpToPx(16));
    }

    /**
     * Applies the same top offset to every item, whatever its position, and leaves the other sides
     * alone.
     */
    public final void topSpacingTen(Rect outRect, View view, RecyclerView parent, RecyclerState state) {
        outRect.top = DimensionUtils2.roundToInt(DpConverter2.dpToPx(10));
    }

    /**
     * The superclass fills the rectangle first, and a list of exactly one item keeps that result
     * untouched.
     */
    public final void edgeSpacingForMultipleItems(Rect outRect, View view, RecyclerView parent, RecyclerState state) {
        super.getItemOffsets(outRect, view, parent, state);
        if (state.getItemCount() == 1) {
            return;
        }
        // Example with 3 items: position 0 gets left 16 with the superclass right, position 1 gets
        // left 8, and position 2 gets left 8 and right 16.
        if (parent.getChildAdapterPosition(view) == 0) {
            outRect.left = DimensionUtils2.roundToInt(DpConverter2.dpToPx(16));
            return;
        }
        if (parent.getChildAdapterPosition(view) == state.getItemCount() - 1) {
            outRect.left = DimensionUtils2.roundToInt(DpConverter2.dpToPx(8));
            outRect.right = DimensionUtils2.roundToInt(DpConverter2.dpToPx(16));
            return;
        }
        outRect.left = DimensionUtils2.roundToInt(DpConverter2.dpToPx(8));
    }

    public final void startEndSpacing(Rect outRect, View view, RecyclerView parent, RecyclerState state) {
        int childAdapterPosition = parent.getChildAdapterPosition(view);
        RecyclerAdapter adapter = parent.getAdapter();
        // A missing adapter counts as zero items, so no valid position matches the last-item test.
        int itemCount = adapter != null ? adapter.getItemCount() : 0;
        int startSpacing;
        if (childAdapterPosition == 0) {
            startSpacing = DimensionUtils2.roundToInt(DpConverter2.dpToPx(16));
        } else {
            startSpacing = DimensionUtils2.roundToInt(DpConverter2.dpToPx(12));
        }
        int endSpacing;
        // With one item, position 0 is both first and last and gets the value from 16 on both
        // sides. A middle item gets 12 at start and 0 at end.
        if (childAdapterPosition == itemCount - 1) {
            endSpacing = DimensionUtils2.roundToInt(DpConverter2.dpToPx(16));
        } else {
            endSpacing = DimensionUtils2.roundToInt(DpConverter2.dpToPx(0));
        }
        // In right-to-left layout, start maps to right and end maps to left, so the two values
        // swap sides.
        if (RtlUtils4.isRtl(view.getContext())) {
            outRect.left = endSpacing;
            outRect.right = startSpacing;
            return;
        }
        outRect.left = startSpacing;
        outRect.right = endSpacing;
    }

    /**
     * The first item gets the leading edge value derived from 16. The end side gets the spacing
     * derived from 10, or the edge value for the last item.
     */
    public final void edgeAwareEndSpacing(Rect outRect, View view, RecyclerView parent, RecyclerState state) {
        int childAdapterPosition = parent.getChildAdapterPosition(view);
        int itemCount = state.getItemCount();
        int spacing = DimensionUtils2.roundToInt(DpConverter2.dpToPx(10));
        Integer edge = 16;
        // Because of the else-if, a single item is handled as first, giving edge 16 at start and
        // spacing 10 at end, not 16 at end.
        if (childAdapterPosition == 0) {
            if (RtlUtils6.isRtl(view.getContext())) {
                outRect.right = DimensionUtils2.roundToInt(DpConverter2.dpToPx(edge));
            } else {
                outRect.left = DimensionUtils2.roundToInt(DpConverter2.dpToPx(edge));
            }
        } else if (childAdapterPosition == itemCount - 1) {
            spacing = DimensionUtils2.roundToInt(DpConverter2.dpToPx(edge));
        }
        // The end side is written for every item. Other items keep their incoming start side.
        if (RtlUtils6.isRtl(view.getContext())) {
            outRect.left = spacing;
        } else {
            outRect.right = spacing;
        }
    }

    public final void startSpacingAfterFirst(Rect outRect, View view, RecyclerView parent, RecyclerState state) {
        if (parent.getChildAdapterPosition(view) != 0) {
            // Uses the child's own layout direction, not the parent's. Direction 1 is
            // right-to-left, where the start side is the right.
            if (view.getLayoutDirection() != 1) {
                outRect.left = DimensionUtils2.roundToInt(DpConverter2.dpToPx(8));
                return;
            }
            outRect.right = DimensionUtils2.roundToInt(DpConverter2.dpToPx(8));
        }
    }

    public final void rightSpacingExceptLast(Rect outRect, View view, RecyclerView parent, RecyclerState state) {
        int childAdapterPosition = parent.getChildAdapterPosition(view);
        RecyclerAdapter adapter = parent.getAdapter();
        // With no adapter the count is 0, so position -1 equals itemCount - 1 and gets right 0.
        int itemCount = adapter != null ? adapter.getItemCount() : 0;
        if (childAdapterPosition == itemCount - 1) {
            outRect.right = 0;
        } else {
            outRect.right = DimensionUtils2.roundToInt(DpConverter2.dpToPx(2));
        }
    }

    /**
     * The first item keeps its incoming top, and all others get the offset derived from 12.
     */
    public final void topSpacingTwelveAfterFirst(Rect outRect, View view, RecyclerView parent, RecyclerState state) {
        if (parent.getChildAdapterPosition(view) == 0) {
            return;
        }
        outRect.top = DimensionUtils2.roundToInt(DpConverter2.dpToPx(12));
    }

    public final void bottomSpacingForLast(Rect outRect, View view, RecyclerView parent, RecyclerState state) {
        int childAdapterPosition = parent.getChildAdapterPosition(view);
        RecyclerAdapter adapter = parent.getAdapter();
        int itemCount = adapter != null ? adapter.getItemCount() : 0;
        // The position >= 0 check stops a view without an adapter position from matching the last
        // index -1 when the count is 0.
        if (childAdapterPosition >= 0 && childAdapterPosition == itemCount - 1) {
            outRect.bottom = ViewHider.dpToPx(16);
        }
    }

    public final void edgeSpacing(Rect outRect, View view, RecyclerView parent, RecyclerState state) {
        // The superclass fills the rectangle first. Unlike edgeSpacingForMultipleItems, a single
        // item is not skipped and gets the first-item left edge.
        super.getItemOffsets(outRect, view, parent, state);
        int childAdapterPosition = parent.getChildAdapterPosition(view);
        Integer edge = 16;
        if (childAdapterPosition == 0) {
            outRect.left = DimensionUtils2.roundToInt(DpConverter2.dpToPx(edge));
            return;
        }
        // Example with 2 items: position 0 gets left 16, and position 1 gets left 8 and right 16.
        if (parent.getChildAdapterPosition(view) == state.getItemCount() - 1) {
            outRect.left = DimensionUtils2.roundToInt(DpConverter2.dpToPx(8));
            outRect.right = DimensionUtils2.roundToInt(DpConverter2.dpToPx(edge));
            return;
        }
        outRect.left = DimensionUtils2.roundToInt(DpConverter2.dpToPx(8));
    }

    public final void topSpacingResetForFirst(Rect outRect, View view, RecyclerView parent, RecyclerState state) {
        // Top is always written, 0 for the first item and the value from 8 otherwise, so stale
        // values are cleared.
        outRect.top = parent.getChildAdapterPosition(view) == 0 ? 0 : DimensionUtils2.roundToInt(DpConverter2.dpToPx(8));
    }

    public final void overlapAfterFirst(Rect outRect, View view, RecyclerView parent, RecyclerState state) {
        // The superclass fills the rectangle first, and then only the leading side of non-first
        // items is overwritten.
        super.getItemOffsets(outRect, view, parent, state);
        if (parent.getChildAdapterPosition(view) != 0) {
            // Negative offset makes consecutive items overlap.
            int offset = (int) DisplayUtils3.dpToPx(-4.0f);
            if (!DisplayUtils3.isRtl()) {
                outRect.left = offset;
                return;
            }
            outRect.right = offset;
        }
    }

    public final void verticalListSpacing(Rect outRect, View view, RecyclerView parent, RecyclerState state) {
        int childAdapterPosition = parent.getChildAdapterPosition(view);
        RecyclerAdapter adapter = parent.getAdapter();
        // With no adapter, lastPosition becomes -1, so a view at position -1 takes the last-item
        // branch.
        int lastPosition = (adapter != null ? adapter.getItemCount() : 0) - 1;
        if (childAdapterPosition == 0) {
            // One item is both first and last, so it gets the first-item top from 24 and the
            // last-item bottom from 86.
            if (lastPosition == 0) {
                outRect.set(0, DimensionUtils2.roundToInt(DpConverter2.dpToPx(24)), 0, DimensionUtils2.roundToInt(DpConverter2.dpToPx(86)));
                return;
            }
            outRect.set(0, DimensionUtils2.roundToInt(DpConverter2.dpToPx(24)), 0, 0);
            return;
        }
        // set replaces all four sides. Later items get the top from 20, and only the last one adds
        // the bottom from 86.
        if (childAdapterPosition == lastPosition) {
            outRect.set(0, DimensionUtils2.roundToInt(DpConverter2.dpToPx(20)), 0, DimensionUtils2.roundToInt(DpConverter2.dpToPx(86)));
            return;
        }
        outRect.set(0, DimensionUtils2.roundToInt(DpConverter2.dpToPx(20)), 0, 0);
    }

    public final void horizontalListSpacing(Rect outRect, View view, RecyclerView parent, RecyclerState state) {
        int childAdapterPosition = parent.getChildAdapterPosition(view);
        // The first item's left is set without returning, so a one-item list also gets the
        // last-item right below, giving 16 on both sides.
        if (childAdapterPosition == 0) {
            outRect.left = DensityUtils9.dpToPx(16.0d);
        }
        if (childAdapterPosition == parent.getAdapter().getItemCount() - 1) {
            outRect.right = DensityUtils9.dpToPx(16.0d);
            return;
        }
        // Non-last items get a right gap from 4.0, and their left keeps its incoming value unless
        // they are first.
        outRect.right = DensityUtils9.dpToPx(4.0d);
    }

    public final void horizontalAndBottomSpacing(Rect outRect, View view, RecyclerView parent, RecyclerState state) {
        Integer spacing = 4;
        outRect.left = DimensionUtils2.roundToInt(DpConverter2.dpToPx(spacing));
        outRect.right = DimensionUtils2.roundToInt(DpConverter2.dpToPx(spacing));
        outRect.bottom = DimensionUtils2.roundToInt(DpConverter2.dpToPx(10));
    }

    public final void bottomSpacingForLastItem(Rect outRect, View view, RecyclerView parent, RecyclerState state) {
        super.getItemOffsets(outRect, view, parent, state);
        if (parent.getChildAdapterPosition(view) == state.getItemCount() - 1) {
            outRect.bottom = DimensionUtils2.roundToInt(DpConverter2.dpToPx(20));
        }
    }

    public final void layoutPositionHorizontalSpacing(Rect outRect, View view, RecyclerView parent, RecyclerState state) {
        // Layout position is used here, while the count comes from the adapter. Layout and adapter
        // positions can differ while adapter changes are still pending.
        int childLayoutPosition = parent.getChildLayoutPosition(view);
        RecyclerAdapter adapter = parent.getAdapter();
        int itemCount = adapter != null ? adapter.getItemCount() : 0;
        // Example with 3 items: position 0 gets 16 and 4, position 2 gets 4 and 16, and position 1
        // gets 4 on both sides. set clears top and bottom each time.
        if (childLayoutPosition == 0) {
            outRect.set(DimensionUtils2.roundToInt(DpConverter2.dpToPx(16.0d)), 0, DimensionUtils2.roundToInt(DpConverter2.dpToPx(4.0d)), 0);
            return;
        }
        if (childLayoutPosition == itemCount - 1) {
            outRect.set(DimensionUtils2.roundToInt(DpConverter2.dpToPx(4.0d)), 0, DimensionUtils2.roundToInt(DpConverter2.dpToPx(16.0d)), 0);
            return;
        }
        outRect.set(DimensionUtils2.roundToInt(DpConverter2.dpToPx(4.0d)), 0, DimensionUtils2.roundToInt(DpConverter2.dpToPx(4.0d)), 0);
    }

    /**
     * Gives exactly the same result as horizontalSpacingFour; variants 12 and 33 are
     * interchangeable.
     */
    public final void horizontalSpacingFourSecondary(Rect outRect, View view, RecyclerView parent, RecyclerState state) {
        Integer spacing = 4;
        outRect.left = DimensionUtils2.roundToInt(DpConverter2.dpToPx(spacing));
        outRect.right = DimensionUtils2.roundToInt(DpConverter2.dpToPx(spacing));
    }

    public final void largeBottomSpacingForLast(Rect outRect, View view, RecyclerView parent, RecyclerState state) {
        int childAdapterPosition = parent.getChildAdapterPosition(view);
        RecyclerAdapter adapter = parent.getAdapter();
        int itemCount = adapter != null ? adapter.getItemCount() : 0;
        // Bottom is written in both branches, so items that are no longer last after a data change
        // lose the large gap instead of keeping it.
        if (childAdapterPosition >= 0 && childAdapterPosition == itemCount - 1) {
            outRect.bottom = ViewHider.dpToPx(106);
        } else {
            outRect.bottom = 0;
        }
    }

    /**
     * Same rule as edgeAwareEndSpacing, but it starts from the superclass offsets, so top, bottom
     * and the untouched start side come from there.
     */
    public final void edgeAwareEndSpacingWithSuper(Rect outRect, View view, RecyclerView parent, RecyclerState state) {
        super.getItemOffsets(outRect, view, parent, state);
        int childAdapterPosition = parent.getChildAdapterPosition(view);
        int itemCount = state.getItemCount();
        int spacing = DimensionUtils2.roundToInt(DpConverter2.dpToPx(10));
        Integer edge = 16;
        if (childAdapterPosition == 0) {
            if (RtlUtils6.isRtl(view.getContext())) {
                outRect.right = DimensionUtils2.roundToInt(DpConverter2.dpToPx(edge));
            } else {
                outRect.left = DimensionUtils2.roundToInt(DpConverter2.dpToPx(edge));
            }
        } else if (childAdapterPosition == itemCount - 1) {
            spacing = DimensionUtils2.roundToInt(DpConverter2.dpToPx(edge));
        }
        if (RtlUtils6.isRtl(view.getContext())) {
            outRect.left = spacing;
        } else {
            outRect.right = spacing;
        }
    }

    /**
     * Gives the same result as leftSpacingSixteenAfterFirst, including calling the superclass
     * first; variants 7 and 36 are interchangeable.
     */
    public final void leftSpacingSixteenAfterFirstSecondary(Rect outRect, View view, RecyclerView parent, RecyclerState state) {
        super.getItemOffsets(outRect, view, parent, state);
        if (parent.getChildAdapterPosition(view) != 0) {
            outRect.left = DimensionUtils2.roundToInt(DpConverter2.dpToPx(16));
        }
    }

    public final void edgeHorizontalSpacing(Rect outRect, View view, RecyclerView parent, RecyclerState state) {
        int childAdapterPosition = parent.getChildAdapterPosition(view);
        RecyclerAdapter adapter = parent.getAdapter();
        int itemCount = adapter != null ? adapter.getItemCount() : 0;
        // Each side is chosen on its own. A one-item list gets 16 on both sides, and middle items
        // get 8 on both sides. Top and bottom are not written.
        outRect.left = DimensionUtils2.roundToInt(DpConverter2.dpToPx(childAdapterPosition == 0 ? 16 : 8));
        outRect.right = DimensionUtils2.roundToInt(DpConverter2.dpToPx(childAdapterPosition == itemCount - 1 ? 16 : 8));
    }
}
