/*
 * Callback interface that receives each selling-point row's view, its adapter position and the
 * bound item.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.aweme.ecommerce.base.pdp.modulesdui.sea.pageitem.sellingpoints.model.SeaPdpSellingPointsItem;

public interface SellingPointsClickListener {
    void onItemShown(View view, int position, SeaPdpSellingPointsItem item);
}
