/*
 * Sizes the placeholder views of a skeleton loading layout to fit a two-column grid.
 * applySkeletonSizes first asks computeSize for the column width. It then asks for six tile
 * heights, each the column width times a ratio taken from the caller's list, or a fallback ratio.
 * One branch sets heights on six tiles and widths on two sets of six bars; the other sets heights
 * only, optionally 44dp taller under a feature flag. Both branches apply a 12dp corner radius to
 * their tiles.
 */
package app.ui;

import android.content.Context;
import android.view.ViewGroup;

import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.bytedance.tux.skeleton.TuxSkeletonLayout;
import com.ss.android.ugc.aweme.shortvideo.ScreenUtils;
import com.ss.android.ugc.tiktok.lite.R;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Pair;

public final class SkeletonLayoutHelper {
    public static final List<Float> landscapeRatios;
    public static final List<Float> portraitRatios;
    public static final SecureRandom random;

    static {
        // The portrait table is 1.3333334, 1.7777778, 1.3333334, 1.3333334. The landscape table
        // swaps the first two entries. Both are built once at class load.
        List<Float> listOf = ListUtils16.listOf(new Float[]{Float.valueOf(1.3333334f), Float.valueOf(1.7777778f), Float.valueOf(1.3333334f), Float.valueOf(1.3333334f)});
        portraitRatios = listOf;
        landscapeRatios = ListUtils16.listOf(new Float[]{Float.valueOf(1.7777778f), Float.valueOf(1.3333334f), Float.valueOf(1.3333334f), Float.valueOf(1.3333334f)});
        random = new SecureRandom();
    }

    /**
     * z selects the layout variant: true sizes the six tiles from n27 to n2b plus two groups of
     * six bars, and false sizes only the tiles from n21 to n26. list supplies per-position height
     * ratios. It must be non-null because computeSize calls list.size(), and entries past index 5
     * are never read.
     */
    public static void applySkeletonSizes(TuxSkeletonLayout tuxSkeletonLayout, boolean z, List list) {
        // Index -1 lies outside any list, so only the first component, the shared column width, is
        // used here; the fallback height in the second component is discarded.
        float floatValue = computeSize(-1, tuxSkeletonLayout.getContext(), list).component1().floatValue();
        ArrayList arrayList = new ArrayList();
        int i = 0;
        // Runs exactly six times, for i = 0..5, giving one height per tile. With an empty list
        // every height is 1.7777778 times the column width.
        while (true) {
            arrayList.add(computeSize(i, tuxSkeletonLayout.getContext(), list).component2());
            i++;
            if (i >= 6) {
                break;
            }
        }
        // Corner radius of 12dp, applied to every tile in either branch.
        float dpToPx = DensityUtils8.dpToPx(12.0f, tuxSkeletonLayout.getContext());
        if (z) {
            ArrayList arrayList2 = new ArrayList();
            // Every id must resolve in this layout, since a null from findViewById would make
            // getLayoutParams throw.
            arrayList2.add((PlaceholderView3) tuxSkeletonLayout.findViewById(R.id.n27));
            arrayList2.add((PlaceholderView3) tuxSkeletonLayout.findViewById(R.id.n28));
            arrayList2.add((PlaceholderView3) tuxSkeletonLayout.findViewById(R.id.n29));
            arrayList2.add((PlaceholderView3) tuxSkeletonLayout.findViewById(R.id.n2_));
            arrayList2.add((PlaceholderView3) tuxSkeletonLayout.findViewById(R.id.n2a));
            arrayList2.add((PlaceholderView3) tuxSkeletonLayout.findViewById(R.id.n2b));
            int i2 = 0;
            for (Object obj : arrayList2) {
                int i3 = i2 + 1;
                if (i2 < 0) {
                    ListUtils16.throwIndexOverflow();
                }
                PlaceholderView3 placeholderView = (PlaceholderView3) obj;
                ViewGroup.LayoutParams layoutParams = placeholderView.getLayoutParams();
                // Tile k takes precomputed height k, truncated to int: with a 492 px column, ratio
                // 1.3333334 gives 656 and the fallback gives 874.
                layoutParams.height = (int) ((Number) ListProtector.get(arrayList, i2)).floatValue();
                placeholderView.setSkeletonHeight(layoutParams.height);
                ViewUtils5.applyLayoutParams(placeholderView, layoutParams);
                placeholderView.setRadius(dpToPx);
                i2 = i3;
            }
            ArrayList arrayList3 = new ArrayList();
            arrayList3.add((PlaceholderView3) tuxSkeletonLayout.findViewById(R.id.n3_));
            arrayList3.add((PlaceholderView3) tuxSkeletonLayout.findViewById(R.id.n3a));
            arrayList3.add((PlaceholderView3) tuxSkeletonLayout.findViewById(R.id.n3b));
            arrayList3.add((PlaceholderView3) tuxSkeletonLayout.findViewById(R.id.n3c));
            arrayList3.add((PlaceholderView3) tuxSkeletonLayout.findViewById(R.id.n3d));
            arrayList3.add((PlaceholderView3) tuxSkeletonLayout.findViewById(R.id.n3e));
            Iterator it = arrayList3.iterator();
            while (it.hasNext()) {
                PlaceholderView3 placeholderView2 = (PlaceholderView3) it.next();
                ViewGroup.LayoutParams layoutParams2 = placeholderView2.getLayoutParams();
                // Wider bars at 90% of the column width: a 492 px column gives 442.8, truncated to
                // 442.
                layoutParams2.width = (int) (floatValue * 0.9d);
                placeholderView2.setSkeletonWidth(layoutParams2.width);
                ViewUtils5.applyLayoutParams(placeholderView2, layoutParams2);
            }
            ArrayList arrayList4 = new ArrayList();
            arrayList4.add((PlaceholderView3) tuxSkeletonLayout.findViewById(R.id.n2d));
            arrayList4.add((PlaceholderView3) tuxSkeletonLayout.findViewById(R.id.n2e));
            arrayList4.add((PlaceholderView3) tuxSkeletonLayout.findViewById(R.id.n2f));
            arrayList4.add((PlaceholderView3) tuxSkeletonLayout.findViewById(R.id.n2g));
            arrayList4.add((PlaceholderView3) tuxSkeletonLayout.findViewById(R.id.n2h));
            arrayList4.add((PlaceholderView3) tuxSkeletonLayout.findViewById(R.id.n2i));
            Iterator it2 = arrayList4.iterator();
            while (it2.hasNext()) {
                PlaceholderView3 placeholderView3 = (PlaceholderView3) it2.next();
                ViewGroup.LayoutParams layoutParams3 = placeholderView3.getLayoutParams();
                // Narrower bars at half the column width, for example 246 px for a 492 px column.
                layoutParams3.width = (int) (floatValue * 0.5d);
                placeholderView3.setSkeletonWidth(layoutParams3.width);
                ViewUtils5.applyLayoutParams(placeholderView3, layoutParams3);
            }
        } else {
            // This variant uses the same six heights, but no bar widths are changed.
            ArrayList arrayList5 = new ArrayList();
            arrayList5.add((PlaceholderView3) tuxSkeletonLayout.findViewById(R.id.n21));
            arrayList5.add((PlaceholderView3) tuxSkeletonLayout.findViewById(R.id.n22));
            arrayList5.add((PlaceholderView3) tuxSkeletonLayout.findViewById(R.id.n23));
            arrayList5.add((PlaceholderView3) tuxSkeletonLayout.findViewById(R.id.n24));
            arrayList5.add((PlaceholderView3) tuxSkeletonLayout.findViewById(R.id.n25));
            arrayList5.add((PlaceholderView3) tuxSkeletonLayout.findViewById(R.id.n26));
            int i4 = 0;
            for (Object obj2 : arrayList5) {
                int i5 = i4 + 1;
                if (i4 < 0) {
                    ListUtils16.throwIndexOverflow();
                }
                PlaceholderView3 placeholderView4 = (PlaceholderView3) obj2;
                ViewGroup.LayoutParams layoutParams4 = placeholderView4.getLayoutParams();
                float floatValue2 = ((Number) ListProtector.get(arrayList, i4)).floatValue();
                // When the flag is on, each tile grows by 44dp on top of its ratio height, added
                // before the truncation to int.
                if (((Boolean) FeatureFlag15.flag.getValue()).booleanValue()) {
                    floatValue2 += DensityUtils8.dpToPx(44.0f, tuxSkeletonLayout.getContext());
                }
                layoutParams4.height = (int) floatValue2;
                placeholderView4.setSkeletonHeight(layoutParams4.height);
                ViewUtils5.applyLayoutParams(placeholderView4, layoutParams4);
                placeholderView4.setRadius(dpToPx);
                i4 = i5;
            }
        }
    }

    /**
     * Returns the pair (column width, column width x ratio). The ratio is list[i] when 0 <= i <
     * list.size() and 1.7777778 otherwise, so out-of-range indices such as -1 never reach the
     * list.
     */
    public static Pair<Float, Float> computeSize(int i, Context context, List list) {
        float dpToPxSystem = DisplayUtils.dpToPxSystem(12.0f);
        // The column width is the screen width minus 12dp margins on both sides and an 8dp gap,
        // then halved. Example: on a 1080 px screen where 12dp is 36 px and 8dp is 24 px, (1080 -
        // 72 - 24) / 2 = 492.
        float screenWidth = (ScreenUtils.getScreenWidth(context) - (dpToPxSystem * 2)) - DisplayUtils.dpToPxSystem(8.0f);
        float f = 2;
        float f2 = screenWidth / f;
        return new Pair<>(Float.valueOf(f2), Float.valueOf((i < list.size() && i >= 0 ? ((Number) ListProtector.get(list, i)).floatValue() : 1.7777778f) * f2));
    }
}
