/*
 * Getter-only contract for reading a SKU panel's entry parameters, selected SKU, quantity, stock
 * and availability; it declares no setters.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.sku.SkuPanelStarter;
import com.ss.android.ugc.aweme.ecommerce.base.sku.model.dto.SkuInfo;
import com.ss.android.ugc.aweme.ecommerce.base.sku.model.dto.SkuItem;

public interface SkuPanelTracker {
    SkuPanelStarter.SkuEnterParams getEnterParams();

    int getQuantity();

    SkuInfo getSkuInfo();

    SkuItem getSkuItem();

    int getStockCount();

    boolean isSelectable();

    boolean isSoldOut();
}
