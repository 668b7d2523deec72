/*
 * Sends each shown selling point to the event tracker with the sku_top position and a null
 * exposure flag. The id is a fixed prefix plus the index, so index 0 gives c2885.d5592_i0.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.aweme.ecommerce.base.pdp.modulesdui.sea.pageitem.sellingpoints.model.SeaPdpSellingPointsItem;

public final class SkuTopExposureListener implements ExposureCallback {
    @Override
    public final void bindSellingPoint(View view, int i, SeaPdpSellingPointsItem seaPdpSellingPointsItem) {
        StringBuilder newBuilder = StringBuilderUtils.newBuilder();
        newBuilder.append("c2885.d5592_i");
        newBuilder.append(i);
        SellingPointsEventTracker.trackSellingPointEvent(view, i, seaPdpSellingPointsItem, "sku_top", null, StringBuilderUtils.buildString(newBuilder));
    }
}
