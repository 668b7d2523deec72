/*
 * Share-panel callback that passes the chosen channel to a ShareBusiness from another package and
 * fires the share hook when a target shares; the other panel events are no-ops. It matches
 * CrossPlatformShareCallback apart from the business type.
 */
package app.ui;

import android.content.Context;
import android.view.View;

import com.ss.android.ugc.aweme.bullet.business.ShareBusiness;
import com.ss.android.ugc.aweme.share.base.model.BaseSharePackage;

import java.util.List;

import kotlin.Unit;

public final class ShareBusinessCallback implements BottomSheetCallback2 {

    /**
     * Receives each selected or copied channel key; it is set once in the constructor.
     */
    public final ShareBusiness business;

    @Override
    public final Object onTargetShare(Context context, BaseSharePackage sharePackage, PanelItem panelView, Continuation continuation) {
        // Runs the share hook first, then returns Unit.INSTANCE as the result.
        ShareTargetHooks.notifyShare();
        return Unit.INSTANCE;
    }

    @Override
    public final void onTargetSelected(PanelItem panelView, boolean isSecondary, BaseSharePackage sharePackage, Context context) {
        business.onChannelSelected(panelView.key());
    }

    @Override
    public final void onPanelHide(Context sharePackage, BaseSharePackage sharePanelView) {
    }

    @Override
    public final void onPanelDismiss(Context sharePackage, BaseSharePackage sharePanelView) {
    }

    @Override
    public final void onPanelItemClick(Context context, BaseSharePackage sharePackage, SharePanelItem sharePanelView) {
        // Only copy-link items report here, using the fixed key "copy".
        if (sharePanelView instanceof CopyLinkTask) {
            business.onChannelSelected("copy");
        }
    }

    @Override
    public final void onPanelItems(Context sharePackage, BaseSharePackage sharePanelView, List list) {
    }

    @Override
    public final void onPanelViewBound(View view, ProductListState2 productListState, SharePanelInfo2 sharePanelInfo) {
    }

    @Override
    public final void onPanelShow(Context context, BaseSharePackage sharePackage) {
    }

    public ShareBusinessCallback(ShareBusiness business) {
        this.business = business;
    }
}
