/*
 * Bottom-sheet callback that keeps the panel fragment's sheet expanded. Whenever the sheet reports
 * the dragging state (1), it is set straight back to expanded (3). Slide progress is ignored.
 */
package app.ui;

import android.view.View;
import android.widget.FrameLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.ss.android.ugc.aweme.ecommerce.base.sku.sea.strategy.SeaSkuPanelFragment;

public final class SeaSkuSheetCallback extends PoiSheetBottomCallbackBase {
    public final SeaSkuPanelFragment fragment;

    public SeaSkuSheetCallback(SeaSkuPanelFragment seaSkuPanelFragment) {
        this.fragment = seaSkuPanelFragment;
    }

    @Override // X.PoiSheetBottomCallbackBase
    public final void onSlide(View view, float f) {
    }

    @Override // X.PoiSheetBottomCallbackBase
    public final void onStateChanged(int newState, View view) {
        if (newState != 1) {
            return;
        }
        BottomSheetBehavior<FrameLayout> bottomSheetBehavior = this.fragment.bottomSheetBehavior;
        // The behavior is read from the fragment at each event, so nothing happens while that
        // field is null.
        if (bottomSheetBehavior != null) {
            bottomSheetBehavior.setState(3);
        }
    }
}
