/*
 * Debounced refresh-button handler for the SKU content assem, built with 300L for the debounce
 * base. A click with a non-null view asks the content fragment to reload its content.
 */
package app.ui;

import android.view.View;

import com.bytedance.android.livesdk.comp.impl.pcs.business.foundation.serviceplus.servicesku.assem.PcsServiceSkuContentAssem;

public final class SkuRefreshClickListener extends DebouncedClickListener9 {
    public final PcsServiceSkuContentAssem contentAssem;

    public SkuRefreshClickListener(PcsServiceSkuContentAssem pcsServiceSkuContentAssem) {
        super(300L);
        this.contentAssem = pcsServiceSkuContentAssem;
    }

    @Override
    public final void onDebouncedClick(View view) {
        if (view != null) {
            SkuContentController skuContentController = this.contentAssem.getContentFragment();
            // A missing content fragment means the click is ignored; the boolean from
            // refreshContent is not used.
            if (skuContentController != null) {
                skuContentController.refreshContent();
            }
        }
    }
}
