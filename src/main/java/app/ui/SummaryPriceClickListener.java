/*
 * On click of a summary price row, dispatches a click tracking event on the row's root and shows
 * the prepared popup content in a bottom sheet titled with the item's title, with a CheckoutAction
 * attached. It then appends click_price_icon to the view model's defaultOrigin list. Tracking
 * comes first, so it is recorded even when no fragment or manager is available.
 */
package app.ui;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.ss.android.ugc.aweme.ecommerce.base.osp.module.us.summary.USOrderSummaryCell;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class SummaryPriceClickListener extends BaseClickListener {
    public final SummaryRowHolder viewModelHolder;
    public final USOrderSummaryCell cell;
    public final Map params;
    public final SummaryCellHolder item;
    public final OrderSummaryCellAdapter adapter;
    public final PopupContent content;

    public SummaryPriceClickListener(SummaryRowHolder viewModelHolder, USOrderSummaryCell cell, Map params, SummaryCellHolder item, OrderSummaryCellAdapter adapter, PopupContent content) {
        super(700L);
        this.viewModelHolder = viewModelHolder;
        this.cell = cell;
        this.params = params;
        this.item = item;
        this.adapter = adapter;
        this.content = content;
    }

    @Override
    public final void onThrottledClick(View view) {
        // A null view ends the click before any tracking.
        if (view == null) {
            return;
        }
        EventDispatcher3.dispatch(this.viewModelHolder.root, new ClickEventBuilder(), new ShippingDetailBuilderA(this.params, this.item, this.adapter));
        Fragment fragment = this.cell.getFragment();
        if (fragment != null) {
            FragmentManager fragmentManager = fragment.getFragmentManager();
            if (fragmentManager != null) {
                // The sheet's context comes from the row's item view, not from the fragment.
                BottomSheetHelper.showSheet(BottomSheetHelper.createBottomSheet(BottomSheetHelper.createOrderSummaryLayer(this.viewModelHolder.itemView.getContext(), this.content), this.item.title, false, false, null, 60), fragmentManager, null, new CheckoutAction(this.viewModelHolder, this.item, this.adapter, 3), 4);
            }
        }
        // Appended on every click, so repeated clicks add duplicate entries.
        List<String> list = this.cell.getOrderSubmitViewModel().defaultOrigin;
        if (list != null) {
            ((ArrayList) list).add("click_price_icon");
        }
    }
}
