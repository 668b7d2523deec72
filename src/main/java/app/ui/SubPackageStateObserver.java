/*
 * Observes the up/downgrade product model for the package dialog and acts only once both the
 * privilege info and the product list are marked as set. It writes entrance, package count and
 * anchor into the dialog's params map and fills the pre-check scene. It then refetches the package
 * page for an up/downgrade scene, or shows the up/downgrade fragment when products exist. With no
 * products, it renders the error and clears both set flags.
 */
package app.ui;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.bytedance.android.livesdk.comp.impl.subscription.business.foundation.packagepage.ui.SubPackagePageDialog;
import com.bytedance.android.livesdk.comp.impl.subscription.business.foundation.packagepage.ui.SubUpdowngradePackageFragment;
import com.bytedance.android.livesdk.comp.impl.subscription.business.foundation.packagepage.viewmodel.PackagePageViewModel;
import com.bytedance.android.livesdk.comp.impl.subscription.business.foundation.packagepage.viewmodel.UpDowngradePackageViewModel;

import java.util.Map;

import webcast.api.sub.TemplateInfo;

public final class SubPackageStateObserver <T> implements Observer<UpdowngradeProductInfoModel> {
    public final SubPackagePageDialog dialog;

    public SubPackageStateObserver(SubPackagePageDialog subPackagePageDialog) {
        this.dialog = subPackagePageDialog;
    }

    @Override
    public final void onChanged(UpdowngradeProductInfoModel it) {
        // Both flags must be true; a model with only one part loaded is ignored.
        if (dialog.isViewValid && it.isPackagePrivilegeInfoSet && it.isProductListInfoSet) {
            Map<String, String> params = dialog.extraParams;
            // These puts change the dialog's own extraParams map, so later reports that reuse it
            // carry these keys; package_quantity is the product count as a string, for example "3"
            // for three products.
            if (params != null) {
                params.put("show_entrance", dialog.packageDetail.showEntrance);
                params.put("package_quantity", String.valueOf(it.productListInfo.size()));
                params.put("anchor_id", dialog.packageDetail.anchorId);
            }

            // The error code is boxed so that a model without errorInfo passes null.
            FaqLauncher.fillPreCheckScene(
                    (it.errorInfo != null) ? Integer.valueOf(it.errorInfo.code) : null,
                    it.productListInfo.size(),
                    dialog.sceneState,
                    it.extraCallbackData
            );

            if (SubscriptionSceneUtils.isUpdowngradePage(dialog.sceneState.pageName)) {
                PackagePageViewModel packagePageViewModel = dialog.packagePageViewModel;
                // Any link in the chain from view model to TemplateInfo may be null, and a null
                // link leaves pageSource null instead of the iapId.
                LiveData<SubscriptionProductInfo> liveData = packagePageViewModel != null ? packagePageViewModel.packageInfoLive : null;
                SubscriptionProductInfo value = liveData != null ? liveData.getValue() : null;
                ResultCallback resultCallback = value != null ? value.extraCallbackData : null;
                TemplateInfo templateInfo = resultCallback != null ? resultCallback.templateInfo : null;
                dialog.pageSource = templateInfo != null ? templateInfo.iapId : null;
                // The refetch uses params built from packageDetail with null as the second
                // argument, and passes false as the flag.
                dialog.fetchPackagePage(FaqLauncher.buildFetchParams(dialog.packageDetail, null), false);
            } else {
                if (it.productListInfo.size() > 0) {
                    PackageDetail packageDetail = dialog.packageDetail;
                    UpDowngradePackageViewModel upDowngradeViewModel = dialog.upDowngradeViewModel;
                    boolean planChangeFlag = dialog.planChangeFlag;
                    Map<String, String> extraParams = dialog.extraParams;
                    DismissDialogLambda dismissCallback = new DismissDialogLambda(dialog);
                    // The fragment's fields are set after construction and before showFragment
                    // hands it to the dialog, which is then told its content is shown.
                    SubUpdowngradePackageFragment fragment = new SubUpdowngradePackageFragment();
                    fragment.packageDetail = packageDetail;
                    fragment.upDowngradeViewModel = upDowngradeViewModel;
                    fragment.dismissCallback = dismissCallback;
                    fragment.planChangeFlag = planChangeFlag;
                    fragment.extraParams = extraParams;
                    dialog.showFragment(fragment);
                    dialog.onContentShown();
                } else {
                    // With no products the error is rendered, and the two set flags on the view
                    // model's current state are cleared, so the gate above stays closed until both
                    // parts are set again.
                    dialog.renderContent(it.errorInfo);
                    UpDowngradePackageViewModel upDowngradePackageViewModel = dialog.upDowngradeViewModel;
                    if (upDowngradePackageViewModel != null) {
                        UpdowngradeProductInfoModel value = upDowngradePackageViewModel.stateLive.getValue();
                        if (value != null) {
                            value.isPackagePrivilegeInfoSet = false;
                            value.isProductListInfoSet = false;
                        }
                    }
                }
            }
        }
    }
}
