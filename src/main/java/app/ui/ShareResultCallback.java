/*
 * Reports share outcomes from the share panel to a bridge caller through a CompletionBlock. A
 * successful share or a contact selection builds a ShareResult for the bridge's container id,
 * marks it successful and passes it on with the message "success". A contact selection also shows
 * a share toast or posts a share-complete event. Cancel, success and contact selection each
 * dismiss the share panel when a context is present. Cancel never calls the callback.
 */
package app.ui;

import android.content.Context;

import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock;
import com.ss.android.ugc.aweme.IShareMessageToastHelper;
import com.ss.android.ugc.aweme.im.contacts.api.model.IMContact;
import com.ss.android.ugc.aweme.sharer.model.SharePackage;

import java.util.List;

public final class ShareResultCallback extends ShareCallbackBase {
    /**
     * Bridge whose SDK context supplies the container id; a null SDK context gives a null id.
     */
    public final ShareBridgeMethod bridge;
    public final CompletionBlock<ShareResult> callback;
    /**
     * May be null, in which case the panel is not dismissed.
     */
    public final Context context;

    @Override
    public final void onCancel() {
        Context context = this.context;
        if (context != null) {
            SharePanelCloser.dismissSharePanel(context);
        }
    }

    @Override
    public final void onShareSuccess(SharePackage sharePackage) {
        String containerID;
        ContainerContext containerContext = this.bridge.IBridgeSdkContext;
        if (containerContext == null) {
            containerID = null;
        } else {
            containerID = containerContext.getContainerID();
        }
        // The result model is created for the container id, which may be null.
        ShareResult t = (ShareResult) ModelFactory.create(ShareResult.class, containerID);
        t.setSuccess(Boolean.TRUE);
        this.callback.onSuccess(t, "success");
        Context context = this.context;
        if (context != null) {
            SharePanelCloser.dismissSharePanel(context);
        }
    }

    @Override
    public final void refreshItems() {
    }

    @Override
    public final void onSharePrepare(SharePackage sharePackage) {
    }

    public ShareResultCallback(ShareBridgeMethod bridge, CompletionBlock<ShareResult> completionBlock, Context context) {
        this.bridge = bridge;
        this.callback = completionBlock;
        this.context = context;
    }

    @Override
    public final void onContactsSelected(SharePackage sharePackage, boolean multiSelect, List<? extends IMContact> list) {
        String containerID;
        ContainerContext containerContext = this.bridge.IBridgeSdkContext;
        if (containerContext == null) {
            containerID = null;
        } else {
            containerID = containerContext.getContainerID();
        }
        ShareResult t = (ShareResult) ModelFactory.create(ShareResult.class, containerID);
        t.setSuccess(Boolean.TRUE);
        this.callback.onSuccess(t, "success");
        Context context = this.context;
        // Without a context, neither the toast nor the event happens, but the callback has already
        // succeeded.
        if (context != null) {
            // The share-complete event is posted unless a custom toast was shown
            notify: {
                if (list != null) {
                    String itemType = sharePackage.itemType;
                    // Either of these extras being true rules out the toast path.
                    boolean cancelToast = sharePackage.extras.getBoolean("cancel_story_share_toast", false);
                    boolean showTipsUntilCancel = sharePackage.extras.getBoolean("show_tips_until_cancel", false);
                    if (!cancelToast && !showTipsUntilCancel) {
                        IShareMessageToastHelper helper = IShareMessageToastHelper.Companion.getInstance();
                        // The toast is used only when the helper exists and reports isToastShown
                        // for this item type. Otherwise the event is posted.
                        if (helper != null && helper.isToastShown(itemType)) {
                            IShareMessageToastHelper toastHelper = IShareMessageToastHelper.Companion.getInstance();
                            if (toastHelper != null) {
                                toastHelper.showShareToast(new ShareToastRequest(list, itemType, "search_panel_JSB", "minis_share_send", null, sharePackage.extras.getBoolean("is_new_group", false), sharePackage.extras.getBoolean("is_create_group_and_share", false), 0, ContactIdExtractor.extractIds(list), null, null, null, false, false, 15872));
                                // Leaving the labelled block skips the event post but still
                                // dismisses the panel below.
                                break notify;
                            }
                        }
                    }
                    // Passes the unique contact count and the total size, and marks the share as
                    // multiple when there is more than one contact. For example, three contacts
                    // give size 3 and true.
                    ShareCompleteEvent shareCompleteEvent = new ShareCompleteEvent((List) list, ListUtils.countUnique(list), list.size(), list.size() > 1, sharePackage.itemType, "search_panel_JSB", "minis_share_send", "", null, sharePackage.extras.getBoolean("is_new_group", false), sharePackage.extras.getBoolean("is_create_group_and_share", false), cancelToast);
                    // The show_tips_until_cancel flag is carried over as forceNotInbox.
                    shareCompleteEvent.forceNotInbox = showTipsUntilCancel;
                    // A missing context_id extra gives 0.
                    shareCompleteEvent.contextId = sharePackage.extras.getInt("context_id", 0);
                    ShareEventPoster.post(shareCompleteEvent);
                }
            }
            SharePanelCloser.dismissSharePanel(context);
        }
    }
}
