/*
 * Bundles two panel actions, showing a message and dismissing the fragment, and each one first
 * clears the SKU view model's loading flag.
 */
package app.ui;

import android.content.Context;

import com.bytedance.assem.arch.core.UIAssem;
import com.ss.android.ugc.aweme.ecommerce.base.sku.strategy.SkuPanelAssem;

public final class SkuPanelActions2 {
    public final SkuPanelAssem panelAssem;
    public final UIAssem uiAssem;

    public final void showMessage(String str) {
        // Loading is cleared even when no context is available and the message is skipped.
        this.panelAssem.getSkuViewModel().setLoading(false);
        Context context = this.uiAssem.getContext_2();
        if (context != null) {
            this.panelAssem.getSkuViewModel().showMessage(context, str, this.panelAssem.getFragment(), 1);
        }
    }

    public final void dismiss() {
        this.panelAssem.getSkuViewModel().setLoading(false);
        // dismissAllowingStateLoss dismisses even after the host's state has been saved, where a
        // plain dismiss would throw.
        this.panelAssem.getFragment().dismissAllowingStateLoss();
    }

    public SkuPanelActions2(SkuPanelAssem skuPanelAssem, UIAssem uIAssem) {
        this.panelAssem = skuPanelAssem;
        this.uiAssem = uIAssem;
    }
}
