/*
 * On success, stores the returned info as the fragment's pending share info. It then always
 * requests share data with the fragment's args and that info, even after a failure.
 */
package app.ui;

import com.ss.android.ugc.aweme.minis.page.main.fragment.ShareSheetPanelFragment;

public final class SharePreviewCallback implements ShareResultListener {
    public final ShareSheetPanelFragment fragment;

    public SharePreviewCallback(ShareSheetPanelFragment shareSheetPanelFragment) {
        this.fragment = shareSheetPanelFragment;
    }

    @Override
    public final void onResult(boolean z, MinisShareInfo minisShareInfo) {
        if (z) {
            this.fragment.pendingShareInfo = minisShareInfo;
        }
        ShareSheetPanelFragment shareSheetPanelFragment = this.fragment;
        shareSheetPanelFragment.requestShareData(shareSheetPanelFragment.args, minisShareInfo);
    }
}
