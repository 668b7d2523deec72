/*
 * When the dialog shows, finds the sheet container view, gets its BottomSheetBehavior and makes it
 * skip the collapsed state. It then stores the behavior on the panel fragment and attaches a
 * SeaSkuSheetCallback, which pushes the sheet back to expanded whenever it is dragged.
 */
package app.ui;

import android.content.DialogInterface;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.ss.android.ugc.aweme.ecommerce.base.sku.sea.strategy.SeaSkuPanelFragment;
import com.ss.android.ugc.tiktok.lite.R;

public final class SeaSkuShowListener implements DialogInterface.OnShowListener {
    public final SeaSkuPanelFragment fragment;

    public SeaSkuShowListener(SeaSkuPanelFragment seaSkuPanelFragment) {
        this.fragment = seaSkuPanelFragment;
    }

    @Override // android.content.DialogInterface.OnShowListener
    public final void onShow(DialogInterface dialogInterface) {
        // Only dialogs of the SharePanelController5 type are handled; any other dialog is left
        // untouched.
        if (dialogInterface instanceof SharePanelController5) {
            BaseDialog4 baseDialog4 = (BaseDialog4) dialogInterface;
            if (baseDialog4 != null) {
                View view = baseDialog4.findViewById(R.id.fdf);
                // If the view is absent, the fragment's behavior field keeps whatever it held
                // before.
                if (view != null) {
                    SeaSkuPanelFragment seaSkuPanelFragment = this.fragment;
                    // BottomSheetBehavior.from throws if the view's layout params carry no
                    // BottomSheetBehavior.
                    BottomSheetBehavior from = BottomSheetBehavior.from(view);
                    from.setSkipCollapsed(true);
                    seaSkuPanelFragment.bottomSheetBehavior = from;
                    SeaSkuPanelFragment seaSkuPanelFragment2 = this.fragment;
                    BottomSheetBehavior<FrameLayout> bottomSheetBehavior = seaSkuPanelFragment2.bottomSheetBehavior;
                    if (bottomSheetBehavior != null) {
                        // The callback reads the behavior back from the fragment, so the behavior
                        // has to be stored before the callback is attached.
                        bottomSheetBehavior.setBottomSheetCallback(new SeaSkuSheetCallback(seaSkuPanelFragment2));
                    }
                }
            }
        }
    }
}
