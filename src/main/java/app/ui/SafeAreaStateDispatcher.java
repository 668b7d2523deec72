/*
 * Turns an integer safe-area state into edge visibility on a billboard safe-area view. Each known
 * state selects which edges to show. An unknown or null state hides the whole view, and a null
 * view makes every case do nothing.
 */
package app.ui;

public final class SafeAreaStateDispatcher {
    public static final void applySafeAreaState(BillboardSafeAreaView billboardSafeAreaView, Integer num) {
        if (num != null) {
            // State mapping: 1 top, 2 bottom, 4 left, 5 right, 6 top and left, 7 top and right, 8
            // bottom and left, 9 right and bottom.
            if (num.intValue() == 1) {
                if (billboardSafeAreaView != null) {
                    // In every case the mask holds exactly the bits of the edges passed false, for
                    // example 14 = 2 + 4 + 8 for right, bottom and left, so it never clears a
                    // requested edge.
                    BillboardSafeAreaView.applyVisibility(billboardSafeAreaView, true, false, false, false, 14);
                    return;
                }
                return;
            } else if (num.intValue() == 2) {
                if (billboardSafeAreaView != null) {
                    BillboardSafeAreaView.applyVisibility(billboardSafeAreaView, false, false, true, false, 11);
                    return;
                }
                return;
            } else if (num.intValue() == 4) {
                if (billboardSafeAreaView != null) {
                    BillboardSafeAreaView.applyVisibility(billboardSafeAreaView, false, false, false, true, 7);
                    return;
                }
                return;
            } else if (num.intValue() == 5) {
                if (billboardSafeAreaView != null) {
                    BillboardSafeAreaView.applyVisibility(billboardSafeAreaView, false, true, false, false, 13);
                    return;
                }
                return;
            } else if (num.intValue() == 6) {
                if (billboardSafeAreaView != null) {
                    BillboardSafeAreaView.applyVisibility(billboardSafeAreaView, true, false, false, true, 6);
                    return;
                }
                return;
            } else if (num.intValue() == 7) {
                if (billboardSafeAreaView != null) {
                    BillboardSafeAreaView.applyVisibility(billboardSafeAreaView, true, true, false, false, 12);
                    return;
                }
                return;
            } else if (num.intValue() == 8) {
                if (billboardSafeAreaView != null) {
                    BillboardSafeAreaView.applyVisibility(billboardSafeAreaView, false, false, true, true, 3);
                    return;
                }
                return;
            } else if (num.intValue() == 9) {
                if (billboardSafeAreaView != null) {
                    BillboardSafeAreaView.applyVisibility(billboardSafeAreaView, false, true, true, false, 9);
                    return;
                }
                return;
            }
        }
        // Reached for null, 3 and every other unlisted value, which fall through the chain and
        // hide the view.
        if (billboardSafeAreaView != null) {
            LiveUtilsKt.setGone(billboardSafeAreaView);
        }
    }
}
