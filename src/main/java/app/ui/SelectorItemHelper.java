/*
 * Static helpers that resolve contact display names, explain by toast why an item cannot be
 * chosen, and send selection updates through the template's contract. Toast text comes from the
 * factory's context and is shown through SelectorToastUtils.
 */
package app.ui;

import android.content.Context;

import com.ss.android.ugc.aweme.im.common.model.BaseContact;
import com.ss.android.ugc.aweme.im.contacts.api.model.IMContact;
import com.ss.android.ugc.aweme.im.contacts.api.model.IMUser;
import com.ss.android.ugc.aweme.im.saas.host.api.friends.IMFriendsService;
import com.ss.android.ugc.tiktok.lite.R;

/**
 * Helpers for contact display names, disable-reason hints and selection updates.
 */
public final class SelectorItemHelper {
    /**
     * For IMUser contacts, the friends service supplies the name, with the contact's own display
     * name as a fallback; a missing service or a null answer gives the empty string. Other
     * contacts use their own name, or the empty string.
     */
    public static final String resolveDisplayName(IMContact iMContact) {
        if (iMContact instanceof IMUser) {
            IMFriendsService service = IMFriendsServiceProvider.getFriendsService();
            if (service != null) {
                String name = service.getDisplayName(iMContact.getUid(), iMContact.getDisplayName());
                if (name != null) {
                    return name;
                }
            }
        } else {
            String displayName = iMContact.getDisplayName();
            if (displayName != null) {
                return displayName;
            }
        }
        return "";
    }

    public static final void showDisableReason(SelectorContactItem selectorContactItem,
                                               BaseInviteTemplate template) {
        // The reason stored in extras picks the message. No-group-permission and
        // no-chat-permission each show their own toast and return. In-group, any other reason or a
        // missing reason falls through to the generic check below.
        Object obj = selectorContactItem.extras.get("item_disable_reason");
        if (obj != DisableReason.IN_GROUP) {
            if (obj == DisableReason.NO_GROUP_PERMISSION) {
                SelectorToastUtils.showToast(template,
                        template.getFactory().getContext().getString(R.string.grm));
                return;
            }
            if (obj == DisableReason.NO_CHAT_PERMISSION) {
                Context context = template.getFactory().getContext();
                BaseContact contactUser = ContactListUtilsKt.getContactUser(selectorContactItem);
                // A missing contact user or nickname is formatted as the empty string.
                String nickName = contactUser != null ? contactUser.getNickName() : null;
                SelectorToastUtils.showToast(template, context.getString(R.string.gk1,
                        nickName != null ? nickName : ""));
                return;
            }
        }
        ContactSelectorContract cv = template.contract;
        // The generic toast needs selection to be enabled and an item that is neither selected nor
        // always disabled; otherwise nothing is shown.
        if (cv != null
                && cv.isSelectionEnabled()
                && !selectorContactItem.isCurrentSelected
                && !selectorContactItem.isAlwaysDisable) {
            SelectorToastUtils.showToast(template,
                    template.getFactory().getContext().getString(R.string.jes));
        }
    }

    /**
     * Submits a selection change for the section if the contract can build it.
     */
    public static final void submitSelectionChange(BaseInviteTemplate template, SelectorSection section, boolean selected) {
        if (section == null) return;

        ContactSelectorContract cv = template.contract;
        // Only a section the contract can build gets its selected flag updated.
        if (cv == null || cv.buildSection(section) == null) return;

        ContactSelectorContract core = template.contract;
        if (core != null) core.submitItems(
                new ButtonStateUpdateEvent(section, null, null,
                        Boolean.valueOf(selected), 14), false);
    }
}
