/*
 * When the dialog shows, configures the sheet container's BottomSheetBehavior to start expanded,
 * skip collapsing, ignore drags and refuse hiding. It then stores the behavior on the assem and
 * attaches a SkuPanelSheetCallback, which also pushes the sheet back to expanded if it is dragged.
 */
package app.ui;

import android.content.DialogInterface;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.ss.android.ugc.aweme.ecommerce.base.sku.strategy.SkuPanelAssem;
import com.ss.android.ugc.tiktok.lite.R;

public final class SkuPanelShowListener implements DialogInterface.OnShowListener {
    public final SkuPanelAssem assem;

    public SkuPanelShowListener(SkuPanelAssem skuPanelAssem) {
        this.assem = skuPanelAssem;
    }

    @Override // android.content.DialogInterface.OnShowListener
    public final void onShow(DialogInterface dialogInterface) {
        // The cast assumes that every dialog using this listener is a BaseDialog4; any other type
        // throws ClassCastException.
        View view = ((BaseDialog4) dialogInterface).findViewById(R.id.fdf);
        if (view != null) {
            SkuPanelAssem skuPanelAssem = this.assem;
            BottomSheetBehavior from = BottomSheetBehavior.from(view);
            from.setState(3);
            from.setSkipCollapsed(true);
            from.setDraggable(false);
            from.setHideable(false);
            // The behavior is stored before the callback is attached, because the callback reads
            // it from the assem.
            skuPanelAssem.bottomSheetBehavior = from;
            SkuPanelAssem skuPanelAssem2 = this.assem;
            BottomSheetBehavior<FrameLayout> bottomSheetBehavior = skuPanelAssem2.bottomSheetBehavior;
            if (bottomSheetBehavior != null) {
                bottomSheetBehavior.setBottomSheetCallback(new SkuPanelSheetCallback(skuPanelAssem2));
            }
        }
    }
}
