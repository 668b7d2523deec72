/*
 * Property reference for a SearchEDMVideoDetailSharedVM config; get returns getConfig from the
 * receiver cast to AssemListViewModel on every call.
 */
package app.ui;

import com.bytedance.ext_power_list.AssemListViewModel;
import com.ss.android.ugc.aweme.search.detail.edm.viewmodel.SearchEDMVideoDetailSharedVM;

public final class SearchEdmConfigGetter extends PropertyReferenceBase {
    public SearchEdmConfigGetter(Object obj) {
        super(obj, SearchEDMVideoDetailSharedVM.class, "config", "getConfig()Lcom/bytedance/ies/powerlist/page/config/PowerPageConfig;", 0);
    }

    @Override
    public final Object get() {
        return ((AssemListViewModel) this.receiver).getConfig();
    }
}
