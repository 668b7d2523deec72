/*
 * Runs only when the seamless anchor setting is on and the corner optimisation is off, and clears
 * the container's seamless flag before aligning. Spot edges appear to be fractions of the area,
 * with 0 to 1 covering it fully. Every pair of spots is compared once. A pair that shares a top
 * and has a small horizontal gap, or shares a left and has a small vertical gap, is closed by
 * moving edges to the gap's midpoint. Spot objects are edited in place, so changes show in the
 * spot map and affect the pairs compared later.
 */
package app.ui;

import com.bytedance.android.livesdk.livesetting.linkmic.LinkMicSeamlessAnchor;
import com.bytedance.mt.protector.impl.collections.ListProtector;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.Triple;

/**
 * Closes small gaps between adjacent spots of the seamless multi-guest layout
 * by moving both facing edges to the middle of the gap.
 */
public final class SeamlessLayoutAligner {

    /**
     * A gap counts only when it is above zero and strictly below this value. Touching or
     * overlapping spots are left unchanged.
     */
    private static final double MAX_SEAMLESS_GAP = 0.01;

    public static final void alignSeamlessLayout(CohostLayoutInfo cohostLayoutInfo) {
        // The XOR with true negates the setting, so this returns when seamless is off or the
        // corner optimisation is on.
        if ((LinkMicSeamlessAnchor.INSTANCE.enable() ^ true) || AllLayoutCornerOptCheck.isAllLayoutCornerOptEnabled()) {
            return;
        }
        cohostLayoutInfo.linkLayoutContainer.seamless = false;
        Collection values = cohostLayoutInfo.spotMap.values();
        // The copy holds the same spot objects as the map, so edits made through the list change
        // the map's spots.
        List<LayoutSpotInfo> list = new ArrayList<LayoutSpotInfo>(values);
        if (list.size() > 1) {
            // A spot covering the whole area leaves nothing to align.
            for (LayoutSpotInfo layoutSpotInfo : list) {
                // Only an exact match of all four edges ends the method early. A spot that merely
                // nears the full area does not.
                if (layoutSpotInfo.top == 0.0d && layoutSpotInfo.left == 0.0d && layoutSpotInfo.bottom == 1.0d && layoutSpotInfo.right == 1.0d) {
                    if (layoutSpotInfo != null) {
                        return;
                    }
                    break;
                }
            }
            int size = list.size();
            // Each unordered pair is visited once. Edges moved by an earlier pair are what later
            // pairs are compared against.
            for (int i = 0; i < size; i++) {
                int size2 = list.size();
                for (int i2 = i + 1; i2 < size2; i2++) {
                    LayoutSpotInfo layoutSpotInfo2 = (LayoutSpotInfo) ListProtector.get(list, i);
                    LayoutSpotInfo layoutSpotInfo3 = (LayoutSpotInfo) ListProtector.get(list, i2);
                    // third: 0 = side by side, 1 = one above the other; first is the left or upper spot
                    Triple<LayoutSpotInfo, LayoutSpotInfo, Integer> triple;
                    // Side-by-side spots must have exactly equal tops, and stacked spots exactly
                    // equal lefts. Equality is exact double comparison.
                    if (layoutSpotInfo2.top == layoutSpotInfo3.top) {
                        if (layoutSpotInfo3.left > layoutSpotInfo2.right && layoutSpotInfo3.left - layoutSpotInfo2.right < MAX_SEAMLESS_GAP) {
                            triple = new Triple<>(layoutSpotInfo2, layoutSpotInfo3, 0);
                        } else if (layoutSpotInfo2.left > layoutSpotInfo3.right && layoutSpotInfo2.left - layoutSpotInfo3.right < MAX_SEAMLESS_GAP) {
                            triple = new Triple<>(layoutSpotInfo3, layoutSpotInfo2, 0);
                        } else {
                            continue;
                        }
                    } else {
                        if (layoutSpotInfo2.left != layoutSpotInfo3.left) {
                            continue;
                        }
                        if (layoutSpotInfo3.top > layoutSpotInfo2.bottom && layoutSpotInfo3.top - layoutSpotInfo2.bottom < MAX_SEAMLESS_GAP) {
                            triple = new Triple<>(layoutSpotInfo2, layoutSpotInfo3, 1);
                        } else if (layoutSpotInfo2.top > layoutSpotInfo3.bottom && layoutSpotInfo2.top - layoutSpotInfo3.bottom < MAX_SEAMLESS_GAP) {
                            triple = new Triple<>(layoutSpotInfo3, layoutSpotInfo2, 1);
                        } else {
                            continue;
                        }
                    }
                    LayoutSpotInfo layoutSpotInfo4 = (LayoutSpotInfo) triple.getFirst();
                    LayoutSpotInfo layoutSpotInfo5 = (LayoutSpotInfo) triple.getSecond();
                    int iIntValue = ((Number) triple.getThird()).intValue();
                    if (iIntValue == 0) {
                        double d = layoutSpotInfo5.left;
                        double d2 = layoutSpotInfo4.right;
                        // Example: a right edge of 0.495 and a next left edge of 0.505 give a
                        // half-gap of 0.005, so both edges move to 0.5. Every spot with exactly
                        // that right edge, or that left edge, moves too, which aligns whole
                        // columns. A spot matching the right edge has only that edge moved.
                        double d3 = (d - d2) / 2.0d;
                        for (LayoutSpotInfo layoutSpotInfo6 : list) {
                            if (layoutSpotInfo6.right == d2) {
                                layoutSpotInfo6.right += d3;
                            } else if (layoutSpotInfo6.left == d) {
                                layoutSpotInfo6.left -= d3;
                            }
                        }
                    } else if (iIntValue == 1) {
                        double d4 = layoutSpotInfo5.top;
                        double d5 = layoutSpotInfo4.bottom;
                        // This works the same way vertically. Every bottom equal to the upper
                        // spot's bottom moves down by half the gap, and every top equal to the
                        // lower spot's top moves up by the same amount.
                        double d6 = (d4 - d5) / 2.0d;
                        for (LayoutSpotInfo layoutSpotInfo7 : list) {
                            if (layoutSpotInfo7.bottom == d5) {
                                layoutSpotInfo7.bottom += d6;
                            } else if (layoutSpotInfo7.top == d4) {
                                layoutSpotInfo7.top -= d6;
                            }
                        }
                    }
                }
            }
        }
    }
}
