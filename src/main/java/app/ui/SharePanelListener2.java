/*
 * Reacts to share-panel events for a ShareSheetPanelFragment. Cancel, a finished share and contact
 * selection each dismiss the panel through the fragment's activity, and only while that activity
 * is non-null. On refresh it re-requests share info only when no preview image is pending and the
 * view model does not match the panel's link. When the panel is shown, it sizes the panel by
 * whether the footer is visible.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.aweme.IShareMessageToastHelper;
import com.ss.android.ugc.aweme.im.contacts.api.model.IMContact;
import com.ss.android.ugc.aweme.minis.page.main.fragment.ShareSheetPanelFragment;
import com.ss.android.ugc.aweme.sharer.model.SharePackage;

import java.util.List;

public final class SharePanelListener2 extends SharePanelCallbackAdapter {
    public final ShareSheetPanelFragment fragment;

    public SharePanelListener2(ShareSheetPanelFragment shareSheetPanelFragment) {
        this.fragment = shareSheetPanelFragment;
    }

    @Override
    public final void onSharePrepare(SharePackage sharePackage) {
    }

    @Override
    public final void onRefreshItems() {
        String link;
        MinisSharePanelState minisSharePanelState = this.fragment.args;
        MiniDataProvider miniDataProvider;
        // The link stays null when the fragment has no args or no data provider.
        if (minisSharePanelState != null && (miniDataProvider = minisSharePanelState.miniDataProvider) != null) {
            link = miniDataProvider.getLink();
        } else {
            link = null;
        }
        MinisShareInfo minisShareInfo = this.fragment.pendingShareInfo;
        // A pending preview image skips the refresh entirely. Otherwise the refresh runs only when
        // matchesLink is false, passing the pending info, which may be null.
        if (minisShareInfo == null || minisShareInfo.previewImage == null) {
            MinisSharePanelState currentState = this.fragment.args;
            if (!MinisShareChecker.matchesLink(currentState != null ? currentState.viewModel : null, link)) {
                ShareSheetPanelFragment shareSheetPanelFragment = this.fragment;
                shareSheetPanelFragment.refreshShareInfo(shareSheetPanelFragment.pendingShareInfo);
            }
        }
    }

    @Override
    public final void onShareDone(SharePackage sharePackage) {
        HostActivity activity = this.fragment.getActivity();
        if (activity != null) {
            String pageId = ShareSheetPanelFragment._pnsPageId;
            SharePanelLauncher2.dismissSharePanel(activity);
        }
    }

    @Override
    public final void onPanelShown() {
        ShareSheetPanelFragment shareSheetPanelFragment = this.fragment;
        View view = shareSheetPanelFragment.footerLayout;
        // Visibility 0 is View.VISIBLE, so a missing, invisible or gone footer passes false.
        shareSheetPanelFragment.updatePanelHeight(view != null && view.getVisibility() == 0);
    }

    @Override
    public final void onCancel() {
        HostActivity activity = this.fragment.getActivity();
        if (activity != null) {
            String pageId = ShareSheetPanelFragment._pnsPageId;
            SharePanelLauncher2.dismissSharePanel(activity);
        }
    }

    @Override
    public final void onContactsSelected(SharePackage sharePackage, boolean z, List<? extends IMContact> list) {
        // The labelled block lets the toast path skip the event post while still reaching the
        // dismiss below. A null contact list skips both the toast and the event.
        notifyShare:
        {
            if (list != null) {
                String str2 = sharePackage.itemType;
                boolean z2 = sharePackage.extras.getBoolean("cancel_story_share_toast", false);
                boolean z3 = sharePackage.extras.getBoolean("show_tips_until_cancel", false);
                // The toast is tried only when neither extra flag is set and the helper reports
                // isToastShown for this item type. Any other case falls through to posting the
                // event.
                if (!z2 && !z3) {
                    IShareMessageToastHelper iShareMessageToastHelper = ShareToastHelperProvider.getHelper();
                    if (iShareMessageToastHelper != null && iShareMessageToastHelper.isToastShown(str2)) {
                        IShareMessageToastHelper iShareMessageToastHelper2 = ShareToastHelperProvider.getHelper();
                        if (iShareMessageToastHelper2 != null) {
                            iShareMessageToastHelper2.showShareToast(new ShareToastRequest(list, str2, "game_page", "minis_share_send", null, sharePackage.extras.getBoolean("is_new_group", false), sharePackage.extras.getBoolean("is_create_group_and_share", false), 0, ContactIdsHelper.getContactIds(list), null, null, sharePackage.extras.getString("panel_source"), sharePackage.extras.getBoolean("force_not_inbox", false), false, 9728));
                            // The toast takes the place of the share-complete event.
                            break notifyShare;
                        }
                    }
                }
                // The event gets the first contact or null, the contact count, and a group flag
                // that is true for more than one contact. It also carries the cancel-toast flag
                // read above.
                ShareCompleteEvent shareCompleteEvent = new ShareCompleteEvent(list, ListUtils17.firstOrNull(list), list.size(), list.size() > 1, sharePackage.itemType, "game_page", "minis_share_send", "", null, sharePackage.extras.getBoolean("is_new_group", false), sharePackage.extras.getBoolean("is_create_group_and_share", false), z2);
                shareCompleteEvent.showTipsUntilCancel = z3;
                // context_id defaults to 0 when the extras lack it.
                shareCompleteEvent.contextId = sharePackage.extras.getInt("context_id", 0);
                EventBus2.post(shareCompleteEvent);
            }
        }
        // Runs on every call, including a null contact list, so selecting contacts always closes
        // the panel.
        HostActivity activity = this.fragment.getActivity();
        if (activity != null) {
            String pageId = ShareSheetPanelFragment._pnsPageId;
            SharePanelLauncher2.dismissSharePanel(activity);
        }
    }
}
