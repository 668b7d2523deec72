/*
 * Produces a single SpotlightVO for the pack's self-operated slogan, or an empty list when the
 * params are in preview mode or the pack has no slogan info.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.pdp.modulesdui.global.listitem.shop.spotlight.SpotlightVO;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.SelfOperatedSloganInfo;

import java.util.ArrayList;
import java.util.List;

public final class SelfOperatedSloganModule extends BaseModule {
    @Override
    public final List createItems(Object pdpViewModel, Object params) {
        // params must be a ProductPackParams; outside preview mode, productPack must be non-null,
        // or the field read throws NullPointerException.
        ProductPackParams productPackParams = (ProductPackParams) params;
        ArrayList arrayList = new ArrayList();
        if (!productPackParams.isPreview) {
            SelfOperatedSloganInfo selfOperatedSloganInfo = productPackParams.productPack.selfOperatedSloganInfo;
            if (selfOperatedSloganInfo != null) {
                arrayList.add(new SpotlightVO(selfOperatedSloganInfo));
            }
        }
        return arrayList;
    }
}
