/*
 * Result listener that MinisLinkShareItem passes to MinisLinkFetcher. On success with share info,
 * it reads the current link from the item's data provider and asks the view model to request a
 * link, answered by a MinisLinkResponseCallback sharing the item's parameters. Afterwards it
 * closes the share panel with the context captured at share start.
 */
package app.ui;

import android.content.Context;

import com.ss.android.ugc.aweme.minis.page.main.fragment.ShareSheetPanelFragment;
import com.ss.android.ugc.aweme.minis.viewmodel.MinisViewModel;

public final class ShareLinkResultListener implements ShareListener {
    public final MinisLinkShareItem item;
    public final Context context;

    public ShareLinkResultListener(MinisLinkShareItem minisLinkShareItem, Context context) {
        this.item = minisLinkShareItem;
        this.context = context;
    }

    @Override // app.ui.ShareListener
    public final void onResult(boolean success, MinisShareInfo shareInfo) {
        int level = StackCompat.LEVEL;
        StringBuilderUtils.release(StringBuilderUtils.newBuilder().append("fetchMinisLink, jsb onResult, isSuccess:").append(success).append(", shareInfo:").append(shareInfo));
        if (success) {
            // Success with null share info returns here, the only path that leaves the panel open.
            if (shareInfo == null) {
                return;
            }
            MinisShareHost minisShareHost = this.item.state.minisDataProvider;
            // A missing data provider yields a null link, which is still sent with the request.
            String link = minisShareHost != null ? minisShareHost.getLink() : null;
            ShareActionParams params = this.item.state;
            StringBuilderUtils.release(StringBuilderUtils.newBuilder().append("fetchMinisLink, shareInfo:").append(shareInfo));
            MinisViewModel minisViewModel = params.viewModel;
            if (minisViewModel != null) {
                minisViewModel.requestMinisLink(params.appInfo, shareInfo, link, new MinisLinkResponseCallback(params));
            }
        }
        // On failure no request is made, and the panel is dismissed with the start context rather
        // than state.hostContext.
        String str = ShareSheetPanelFragment._pnsPageId;
        SharePanelLauncher.dismissSharePanel(this.context);
    }
}
