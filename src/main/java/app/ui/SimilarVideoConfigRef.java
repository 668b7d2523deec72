/*
 * Property reference bound to one SimilarVideoListVM; each get call returns that view model's
 * current config through AssemListViewModel.getConfig.
 */
package app.ui;

import com.bytedance.ext_power_list.AssemListViewModel;
import com.ss.android.ugc.aweme.similarvideo.detail.viewmodel.SimilarVideoListVM;

public final class SimilarVideoConfigRef extends PropertyReferenceBase {
    @Override
    public final Object get() {
        // Reads the bound receiver rather than an argument, so get takes no parameter.
        return ((AssemListViewModel) this.receiver).getConfig();
    }

    public SimilarVideoConfigRef(SimilarVideoListVM similarVideoListVM) {
        super(similarVideoListVM, SimilarVideoListVM.class, "config", "getConfig()Lcom/bytedance/ies/powerlist/page/config/PowerPageConfig;", 0);
    }
}
