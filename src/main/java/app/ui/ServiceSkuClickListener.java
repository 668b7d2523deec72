/*
 * Hands its DebouncedClickListener9 base the value 300. Each onDebouncedClick with a non-null view
 * calls onFaqClick on the PcsServiceSkuContentAssem given to the constructor; a null view does
 * nothing.
 */
package app.ui;

import android.view.View;

import com.bytedance.android.livesdk.comp.impl.pcs.business.foundation.serviceplus.servicesku.assem.PcsServiceSkuContentAssem;

public final class ServiceSkuClickListener extends DebouncedClickListener9 {

    public final PcsServiceSkuContentAssem contentAssem;

    public ServiceSkuClickListener(PcsServiceSkuContentAssem pcsServiceSkuContentAssem) {
        super(300L);
        this.contentAssem = pcsServiceSkuContentAssem;
    }

    @Override // app.ui.DebouncedClickListener9
    public final void onDebouncedClick(View view) {
        if (view != null) {
            this.contentAssem.onFaqClick();
        }
    }
}
