/*
 * A variant of the OSP v1 presenter that keeps the inherited data and loading handling. On load
 * failure it installs a fresh module manager with the US_OSP_V1 template, the scene
 * 7_split_express_checkout and the previous_page parameter.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.osp.vm.OrderSubmitAssemViewModel;
import com.ss.android.ugc.aweme.ecommerce.core.module.ModuleManager;

import java.util.HashMap;

public final class SplitExpressSubmitPresenter extends OspV1SubmitPresenter {
    @Override
    public final void onLoadFailed() {
        ((OrderSubmitAssemViewModel) getViewModel()).moduleManager = new ModuleManager();
        ModuleManager moduleManager = ((OrderSubmitAssemViewModel) getViewModel()).moduleManager;
        if (moduleManager != null) {
            moduleManager.template = EnterInfoCompanion.US_OSP_V1.getTemplate();
            moduleManager.scene = "7_split_express_checkout";
        }
        ModuleManager moduleManager2 = ((OrderSubmitAssemViewModel) getViewModel()).moduleManager;
        if (moduleManager2 != null) {
            HashMap<String, Object> hashMap = ((OrderSubmitAssemViewModel) getViewModel()).params;
            Object obj = hashMap == null ? null : hashMap.get("previous_page");
            // A previous_page value that is absent or not a String becomes an empty string.
            moduleManager2.previousPage = (String) (obj instanceof String ? obj : "");
        }
    }
}
