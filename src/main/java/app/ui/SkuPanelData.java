/*
 * Interface for a SKU panel's data: implementers report the entry params, the SKU info and item,
 * the quantity, stock and availability flags, and accept selection changes through
 * updateSelection.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.sku.SkuPanelStarter;
import com.ss.android.ugc.aweme.ecommerce.base.sku.model.dto.SkuInfo;
import com.ss.android.ugc.aweme.ecommerce.base.sku.model.dto.SkuItem;

public interface SkuPanelData {
    SkuPanelStarter.SkuEnterParams getEnterParams();

    int getQuantity();

    SkuInfo getSkuInfo();

    SkuItem getSkuItem();

    Integer getSkuTypeCode();

    int getStockCount();

    boolean isSelectable();

    boolean isSoldOut();

    void updateSelection(Integer position, String id);
}
