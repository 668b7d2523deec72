/*
 * Declares SKU panel operations: reading the SKU key, setting the SKU id, refreshing the panel,
 * and selecting a SKU with a callback that receives the product info wrapper and the chosen
 * SkuItem.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.sku.model.dto.SkuItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

// SKU 面板相关操作接口。
public interface SkuPanelApi extends Operator2 {
    String getSkuKey();

    Object refreshSkuPanel(Continuation<? super Unit> continuation);

    Object selectSku(PackSkuParams packSkuParams, Function2<? super ProductInfoWrapper, ? super SkuItem, Unit> function2, Continuation<? super Unit> continuation);

    void setSkuId(String str);
}
