package app.ui;

import kotlin.Pair;

public final class SpacingPairs {
    /**
     * Returns a pixel pair of 16 and 3 dp for the first index, 3 and 16 dp for the last, and 3 and
     * 3 dp otherwise.
     */
    public static Pair getPairForIndex(int index, int count) {
        // Checked first, so with count 1 index 0 gets (16, 3), not the last-item pair.
        if (index == 0) {
            return new Pair(PxUtils.px(DpUtils.dp((Integer) 16)), PxUtils.px(DpUtils.dp((Integer) 3)));
        }
        if (index == count - 1) {
            return new Pair(PxUtils.px(DpUtils.dp((Integer) 3)), PxUtils.px(DpUtils.dp((Integer) 16)));
        }
        return new Pair(PxUtils.px(DpUtils.dp((Integer) 3)), PxUtils.px(DpUtils.dp((Integer) 3)));
    }
}
