/*
 * Declares what a host of a SKU panel view model must supply: sale tabs, panel height, the show
 * decision, refresh and entry state.
 */
package app.ui;

import androidx.lifecycle.ViewModel;

import com.ss.android.ugc.aweme.ecommerce.base.sku.SkuPanelStarter;

public interface SkuVmHost<VM extends ViewModel> extends PanelViewModelHost<VM> {
    String[] getSaleTabs(SkuPanelStarter.SkuEnterParams enterParams);
    int getPanelHeight();

    boolean shouldShowPanel(SkuPanelStarter.SkuEnterParams params);

    void refreshPanel();

    SkuTypeHolder getEnterState(SkuPanelStarter.SkuEnterParams params);
}
