/*
 * Keeps only the PdpSectionMarkerL entries from SeaPdpSectionBuilder's items, rebuilding them on
 * each call from the SeaPdpViewModel and ListBodyParams. Other entries are dropped and the order
 * is kept.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.vm.SeaPdpViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps only the PdpSectionMarkerL items of the SEA PDP sections.
 */
public final class SeaPdpGroupItemsFilter extends ModuleProviderBase {

    @Override
    public final List build(Object viewModel, Object context) {
        SeaPdpViewModel model = (SeaPdpViewModel) viewModel;
        ListBodyParams params = (ListBodyParams) context;
        ArrayList result = new ArrayList();

        SeaPdpSectionBuilder.INSTANCE.getClass();
        List sections = SeaPdpSectionBuilder.buildSections(model, params);

        // The cast expects buildSections to return an ArrayList; another List type throws
        // ClassCastException.
        for (Object o : (ArrayList) sections) {
            if (o instanceof PdpSectionMarkerL) {
                result.add(o);
            }
        }
        return result;
    }
                       }
