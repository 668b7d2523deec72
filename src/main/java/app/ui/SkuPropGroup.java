package app.ui;

import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.aweme.ecommerce.base.sku.model.dto.SaleProp;

/**
 * Contract interface for a group of SKU property selectors.
 */
public interface SkuPropGroup {
    /**
     * Binds one sale property's data to the group.
     */
    void bindProp(SaleProp prop);
    SkuFlowView getSkuChooseGroupView();
    TuxTextView getTitleTextView();
}
