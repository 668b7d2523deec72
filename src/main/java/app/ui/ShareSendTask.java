/*
 * Finishes a share to a group chat when onDismiss fires. It marks the package shared for the
 * session and notifies the share callback, then sends the package to chatId through the internal
 * share service and saves the contacts as recent share. onExtrasReady forwards its map to the
 * callback unchanged.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.contacts.api.model.IMContact;
import com.ss.android.ugc.aweme.im.sharepanel.impl.share.controller.helper.ShareStateHelper;
import com.ss.android.ugc.aweme.internalshare.api.IInternalShareApi;
import com.ss.android.ugc.aweme.sharer.model.SharePackage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class ShareSendTask implements MentionCallback2 {
    public final ShareCallback7 callback;
    public final String chatId;
    public final List<IMContact> contacts;
    public final String sessionId;
    public final SharePackage sharePackage;

    public ShareSendTask(String sessionId, SharePackage sharePackage, List<? extends IMContact> list, ShareCallback7 shareCallback2, String str) {
        this.sessionId = sessionId;
        this.sharePackage = sharePackage;
        // Unchecked cast of the wildcard list; the same list is marked, copied for sending and
        // saved.
        this.contacts = (List<IMContact>) list;
        this.callback = shareCallback2;
        this.chatId = str;
    }

    @Override
    public final void onDismiss() {
        String str = this.sessionId;
        SharePackage sharePackage = this.sharePackage;
        List<IMContact> list = this.contacts;
        ShareStateHelper.markShared(sharePackage, str, list);
        ShareCallback7 shareCallback2 = this.callback;
        if (shareCallback2 != null) {
            this.contacts.size();
            // onContactsSelected runs before onContactsPicked. Both are skipped when no callback
            // was given, but marking, sending and saving still run.
            shareCallback2.onContactsSelected(this.sharePackage);
        }
        if (shareCallback2 != null) {
            shareCallback2.onContactsPicked(this.sharePackage);
        }
        IInternalShareApi.Companion.getClass();
        // sendToGroup gets a new ArrayList copy of the contacts and a timestamp taken at dismiss
        // time.
        InternalShareApiHolder2.getApi().getShareService().sendToGroup(this.sharePackage, this.chatId, new ArrayList(this.contacts), System.currentTimeMillis(), ServiceLocator15.instance.getCurrent(), -1);
        ShareMessageHelper2 helper = ShareMessageHelper2.INSTANCE;
        List<IMContact> list2 = this.contacts;
        helper.getClass();
        // Saved under the recent share key, the same key ShareResultHandler uses.
        ShareManager.getInstance().saveContacts("recent share", list2);
    }

    @Override
    public final void onExtrasReady(HashMap<String, String> hashMap) {
        ShareCallback7 shareCallback2 = this.callback;
        if (shareCallback2 != null) {
            shareCallback2.onExtrasReady(hashMap);
        }
    }
}
