/*
 * Same dismiss flow as the group share task, with chatId fixed to null and a ShareSource stored.
 * onDismiss marks the package shared, notifies the callback, sends to the null chat id and saves
 * the contacts as recent share. onExtrasReady first passes the map, package and chat id to
 * ShareMessageHelper2.appendShareParams, then forwards the same map to the callback.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.contacts.api.model.IMContact;
import com.ss.android.ugc.aweme.im.sharepanel.impl.share.controller.helper.ShareStateHelper;
import com.ss.android.ugc.aweme.internalshare.api.IInternalShareApi;
import com.ss.android.ugc.aweme.sharer.model.SharePackage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class ShareSendWithTypeTask implements MentionCallback2 {
    public final String chatId;
    public final List<IMContact> contacts;
    public final ShareCallback7 callback;
    public final String sessionId;
    public final SharePackage sharePackage;
    public final ShareSource shareType;

    /**
     * The raw list is stored without a check; its elements are later read as IMContact, so they
     * must all be IMContact.
     */
    public ShareSendWithTypeTask(String str, SharePackage sharePackage, List list, ShareCallback7 shareCallback2, ShareSource shareSource) {
        this.sessionId = str;
        this.sharePackage = sharePackage;
        this.contacts = list;
        this.callback = shareCallback2;
        // No chat id is accepted, so sendToGroup and appendShareParams always receive null here.
        this.chatId = null;
        this.shareType = shareSource;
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
            // Callback order matches the group share task: selected, then picked, both skipped
            // without a callback.
            shareCallback2.onContactsSelected(this.sharePackage);
        }
        if (shareCallback2 != null) {
            shareCallback2.onContactsPicked(this.sharePackage);
        }
        IInternalShareApi.Companion.getClass();
        InternalShareApiHolder2.getApi().getShareService().sendToGroup(this.sharePackage, this.chatId, new ArrayList(this.contacts), System.currentTimeMillis(), ServiceLocator15.instance.getCurrent(), -1);
        // Either ShareSource value saves the contacts under the recent share key.
        if (this.shareType == ShareSource.RECENT_SHARED) {
            ShareManager.getInstance().saveContacts("recent share", this.contacts);
        } else {
            ShareManager.getInstance().saveContacts("recent share", this.contacts);
        }
    }

    @Override
    public final void onExtrasReady(HashMap<String, String> hashMap) {
        ShareMessageHelper2 helper = ShareMessageHelper2.INSTANCE;
        helper.getClass();
        // The helper gets the map before the callback does, so the callback receives the map after
        // the helper has had it.
        ShareMessageHelper2.appendShareParams(this.sharePackage, hashMap, this.chatId);
        ShareCallback7 shareCallback2 = this.callback;
        if (shareCallback2 != null) {
            shareCallback2.onExtrasReady(hashMap);
        }
    }
}
