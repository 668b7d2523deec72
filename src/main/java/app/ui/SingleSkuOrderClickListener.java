/*
 * Handles a click on a single-SKU aggregation order cell. It points the cell's view model at the
 * order's free-shipping add-on panel, asks the view model's add-on interceptor to open that panel,
 * and then reports a module click with the tracking params, the same way
 * AggregationOrderClickListener handles its cell.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.aweme.ecommerce.base.osp.module.us.shop.USAggregationOrderSingleSkuCell;
import com.ss.android.ugc.aweme.ecommerce.base.osp.vm.OrderSubmitAssemViewModel;

import java.util.HashMap;

public final class SingleSkuOrderClickListener extends BaseClickListener {
    public final USAggregationOrderSingleSkuCell cell;
    public final AggregationOrderData orderData;
    public final HashMap trackParams;

    public SingleSkuOrderClickListener(USAggregationOrderSingleSkuCell cell, AggregationOrderData order, HashMap params) {
        super(700L);
        this.cell = cell;
        this.orderData = order;
        this.trackParams = params;
    }

    @Override
    public final void onThrottledClick(View it) {
        // A null view skips both the panel and the report.
        if (it != null) {
            USAggregationOrderSingleSkuCell skuCell = this.cell;
            OrderSubmitAssemViewModel viewModel40 = skuCell.getViewModel40();
            // Set first, so the view model already holds this order's panel when openAddonPanel
            // receives it.
            viewModel40.currentAddonPanel = this.orderData.freeShippingAddonPanel;
            OrderSubmitAssemViewModel viewModel = this.cell.getViewModel40();
            AddonInterceptUtils addonInterceptUtils = viewModel.addonInterceptor;
            // With no interceptor no panel opens, but the report below still runs.
            if (addonInterceptUtils != null) {
                addonInterceptUtils.openAddonPanel(it.getContext(), this.cell.getViewModel40());
            }
            USAggregationOrderSingleSkuCell.reportHideProductCardShow(this.cell, "tiktokec_module_click", this.trackParams);
        }
    }
}
