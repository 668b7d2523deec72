/*
 * Receives SpecSelectorLayout's item selection from onItemClick, item binding with the row's view
 * from onItemBind, and size-guide container attachment from bindSpecData. In each of these the
 * item may be null.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.SizeGuide;

public interface SpecClickListener {
    void onSpecItemSelected(int groupPos, int itemPos, SkuValueItem item);
    void onSpecItemBound(View view, int groupPos, int itemPos, SkuValueItem item);
    void onSizeGuideViewAttached(View container);
    void onSizeGuideClick(SizeGuide sizeGuide);
}
