/*
 * Exposes promotionDealVO of a SeaPdpSkcPanelHeaderState as a singleton property object extending
 * _18oh.
 */
package app.ui;

import X._18oh;

import com.ss.android.ugc.aweme.ecommerce.base.sku.sea.widget.header.skc.SeaPdpSkcPanelHeaderState;

public final class SeaSkcPromotionDealVOProperty extends _18oh {
    public static final SeaSkcPromotionDealVOProperty INSTANCE = new SeaSkcPromotionDealVOProperty();

    @Override
    public final Object get(Object obj) {
        return ((SeaPdpSkcPanelHeaderState) obj).getPromotionDealVO();
    }

    public SeaSkcPromotionDealVOProperty() {
        // Although the property is named promotionDealVO, the signature gives its type as
        // PromotionLabelVO, which is the type get returns.
        super(SeaPdpSkcPanelHeaderState.class, "promotionDealVO", "getPromotionDealVO()Lcom/ss/android/ugc/aweme/ecommerce/base/pdp/repository/dto/PromotionLabelVO;", 0);
    }
}
