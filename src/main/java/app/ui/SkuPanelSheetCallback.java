/*
 * Bottom-sheet callback that sends the panel's sheet back to the expanded state (3) whenever it
 * reports dragging (1), and ignores slide progress. It reads the behavior from the assem at each
 * event, so it does nothing while that field is null.
 */
package app.ui;

import android.view.View;
import android.widget.FrameLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.ss.android.ugc.aweme.ecommerce.base.sku.strategy.SkuPanelAssem;

public final class SkuPanelSheetCallback extends PoiSheetBottomCallbackBase {
    public final SkuPanelAssem assem;

    @Override // X.PoiSheetBottomCallbackBase
    public final void onSlide(View view, float f) {
    }

    public SkuPanelSheetCallback(SkuPanelAssem skuPanelAssem) {
        this.assem = skuPanelAssem;
    }

    @Override // X.PoiSheetBottomCallbackBase
    public final void onStateChanged(int newState, View view) {
        if (newState != 1) {
            return;
        }
        BottomSheetBehavior<FrameLayout> bottomSheetBehavior = this.assem.bottomSheetBehavior;
        if (bottomSheetBehavior != null) {
            bottomSheetBehavior.setState(3);
        }
    }
}
