/*
 * Rebuilds SeaPdpSectionBuilder's items on each call. It keeps the PdpSectionMarkerM entries,
 * which that builder set invisible, and the PdpNoticeItem entries, in their original order.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.vm.SeaPdpViewModel;

import java.util.ArrayList;
import java.util.List;

public final class SeaPdpVisibleItemsFilter extends ModuleProviderBase {

    @Override
    public final List build(Object viewModel, Object context) {
        SeaPdpViewModel model = (SeaPdpViewModel) viewModel;
        ListBodyParams params = (ListBodyParams) context;
        ArrayList result = new ArrayList();

        SeaPdpSectionBuilder.INSTANCE.getClass();

        List sections = SeaPdpSectionBuilder.buildSections(model, params);

        for (Object o : (ArrayList) sections) {
            // PdpSectionMarkerL entries and anything else are dropped here; SeaPdpGroupItemsFilter
            // is the one that keeps the L markers.
            if (o instanceof PdpSectionMarkerM || o instanceof PdpNoticeItem) {
                result.add(o);
            }
        }
        return result;
    }
                       }
