/*
 * Listener that, on resume, shares a package into a group chat created earlier. The conversation
 * is read from a shared ValueBox only when onResume fires, so the box must be filled before then,
 * and an empty box means nothing happens. Only SharePackage instances are shared. For those, the
 * extras get is_new_group and the entry method is logged, and then the share goes to the one
 * converted conversation.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.contacts.api.model.IMContact;
import com.ss.android.ugc.aweme.im.contacts.api.model.IMConversation;
import com.ss.android.ugc.aweme.im.contacts.api.service.IIMContactUtilService;
import com.ss.android.ugc.aweme.share.base.model.BaseSharePackage;
import com.ss.android.ugc.aweme.sharer.model.SharePackage;

import java.util.List;

public final class ShareToNewGroupTask extends EmptyChatListener {
    public final ValueBox<Conversation> conversationRef;
    public final CreateGroupShareItem shareItem;
    public final BaseSharePackage sharePackage;

    public ShareToNewGroupTask(ValueBox<Conversation> valueBox, CreateGroupShareItem createGroupShareItem, BaseSharePackage baseShare) {
        this.conversationRef = valueBox;
        this.shareItem = createGroupShareItem;
        this.sharePackage = baseShare;
    }

    @Override
    public final void onResume() {
        Conversation cv = this.conversationRef.element;
        if (cv != null) {
            CreateGroupShareItem createGroupShareItem = this.shareItem;
            BaseSharePackage baseShare = this.sharePackage;
            createGroupShareItem.getClass();
            String entranceType = "create_group_button";
            if (baseShare instanceof SharePackage) {
                baseShare.extras.putBoolean("is_new_group", true);
                ViewUtils.logEvent("enter_method", entranceType, baseShare.extras);
                SharePackage sharePackage = (SharePackage) baseShare;
                IMContact[] contacts = new IMContact[1];
                IIMContactUtilService contactUtilService = ContactUtilServiceHolder.getContactUtilService();
                // If there is no contact util service or no IM conversation for the chat, the
                // share is skipped without any report.
                IMConversation conversation = contactUtilService != null ? contactUtilService.getConversation(cv) : null;
                if (conversation != null) {
                    contacts[0] = conversation;
                    List list = ListUtils.toList(contacts);
                    // The target list holds only the new group.
                    ShareHelper.shareTo(sharePackage, list, null, null, true, null, null);
                }
            }
        }
    }
}
