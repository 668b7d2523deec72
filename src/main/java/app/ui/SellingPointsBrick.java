/*
 * Wraps the selling points from SellingPointsResolver, in non-full-screen mode, as at most one
 * list item; a null result yields an empty list.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.pdp.vm.PdpViewModel;

import java.util.ArrayList;
import java.util.List;

public final class SellingPointsBrick extends BaseModule {
    @Override
    public final List generateListItems(Object viewModelObj, Object paramsObj) {
        PdpViewModel viewModel = (PdpViewModel) viewModelObj;
        ProductPackParams params = (ProductPackParams) paramsObj;
        List result = new ArrayList<>();
        GlobalStaticSellingPointVO vo = SellingPointsResolver.resolve(viewModel, params, false);
        if (vo != null) {
            result.add(vo);
        }
        return result;
    }
}
