/*
 * Binds one selling point item model to a view at a given index.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.aweme.ecommerce.base.pdp.modulesdui.sea.pageitem.sellingpoints.model.SeaPdpSellingPointsItem;

public interface SellingPointsBinder {
    void bindSellingPoint(View view, int index, SeaPdpSellingPointsItem model);
}
