/*
 * Listens to share panel events for a Spark page and forwards two of them to the global
 * ShareDependService. When the panel opens, it reads the business's share id and calls
 * onPanelShow. When a share is canceled, it passes that id and the share package to recordShare.
 * Every other callback is empty. AwemeSharePanelHandler follows the same pattern with an aweme id
 * taken from an ad model.
 */
package app.ui;

import android.app.Activity;
import android.app.Dialog;

import com.ss.android.ugc.aweme.share.ShareDependService;
import com.ss.android.ugc.aweme.share.ShareDependServiceImpl;
import com.ss.android.ugc.aweme.share.base.model.BaseSharePackage;
import com.ss.android.ugc.aweme.spark.business.SparkShareBusiness;

import java.util.HashMap;

public final class SparkSharePanelHandler implements app.ui.ShareEventListener2 {

    /**
     * Source of the share id, which is read fresh in each of the two active callbacks.
     */
    public final SparkShareBusiness business;

    @Override
    public void onPanelOpened() {
        // The service is looked up on every call, not stored.
        ShareDependService shareService = ShareDependServiceImpl.getInstance();
        SparkShareBusiness bizRef = business;
        bizRef.getShareId();
        shareService.onPanelShow();
    }
    @Override
    public void onShareCanceled(BaseSharePackage sharePackage) {
        ShareDependService shareService = ShareDependServiceImpl.getInstance();
        SparkShareBusiness bizRef = business;
        String methodResultStr = bizRef.getShareId();
        // The id and the canceled package are recorded together, so the id must belong to the
        // share that was canceled.
        shareService.recordShare(methodResultStr, sharePackage);
    }

    @Override
    public void onDialogDismissed(Dialog dialog) {
    }
    @Override
    public void onPanelClosed() {
    }
    @Override
    public void onDialogShown(Dialog dialog) {
    }
    @Override
    public void onSharePrepared(BaseSharePackage sharePackage) {
    }
    @Override
    public void onShareStart(BaseSharePackage sharePackage) {
    }
    @Override
    public void onShareSuccess(BaseSharePackage sharePackage) {
    }
    @Override
    public void onShareFailed(BaseSharePackage sharePackage, String reason) {
    }
    @Override
    public void onParamsPrepared(HashMap<String, String> params) {
    }
    @Override
    public void onItemsPrepared(HashMap<String, String> items) {
    }
    @Override
    public void onExtrasPrepared(HashMap<String, String> extras) {
    }

    public SparkSharePanelHandler(Activity activity, SparkShareBusiness business) {
        this.business = business;
    }
}
