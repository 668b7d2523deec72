/*
 * Interceptor that holds back a submit until a SKU is chosen. When the state has no selected item,
 * it opens a selection UI, logs the interception and returns the SKU outcome.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.aweme.ecommerce.base.osp.bottom.OspBottomViewModel;
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.BillInfoData;
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.SkuSelection;
import com.ss.android.ugc.aweme.ecommerce.base.osp.vm.OrderSubmitAssemViewModel;

public final class SkuSelectionAction implements IdentityResultFactory {
    public final OrderSubmitAssemViewModel viewModel;
    public final View view;
    public final OspBottomViewModel bottomViewModel;

    public SkuSelectionAction(View view, OspBottomViewModel ospBottomViewModel, OrderSubmitAssemViewModel orderSubmitAssemViewModel) {
        this.viewModel = orderSubmitAssemViewModel;
        this.view = view;
        this.bottomViewModel = ospBottomViewModel;
    }

    @Override // app.ui.IdentityResultFactory
    public final InterceptType create(String s, String str) {
        // An item is already selected, so null lets the submit continue without any tracking.
        if (((OrderSubmitState) this.viewModel.getState()).selectSkuItem != null) {
            return null;
        }
        OrderSubmitAssemViewModel orderSubmitAssemViewModel = this.viewModel;
        // Opens the full selection from the bill's SKU selection when isBillLoaded is null or the
        // create-order limit is not met. Only a non-null flag together with a met limit shows the
        // SKU panel, with argument 1, instead.
        if (orderSubmitAssemViewModel.isBillLoaded == null || !orderSubmitAssemViewModel.isMeetCreateOrderLimit()) {
            OrderSubmitAssemViewModel orderSubmitAssemViewModel2 = this.viewModel;
            View view = this.view;
            BillInfoData billInfoData = orderSubmitAssemViewModel2.billInfo;
            // If no bill is loaded, a null selection is passed rather than failing.
            SkuSelection skuSelection = billInfoData != null ? billInfoData.skuSelection : null;
            orderSubmitAssemViewModel2.openSkuSelection(view, skuSelection, orderSubmitAssemViewModel2.extraInfo);
        } else {
            this.viewModel.showSkuPanel(1);
        }
        // Both branches reach this point, so every interception is logged once before returning
        // the SKU outcome.
        InterceptEventTracker eventTracker = InterceptEventTracker.INSTANCE;
        OrderSubmitAssemViewModel orderSubmitAssemViewModel3 = this.viewModel;
        eventTracker.getClass();
        InterceptEventTracker.track(s, orderSubmitAssemViewModel3, str, this.bottomViewModel);
        return InterceptType.SKU;
    }
}
