/*
 * Expands a clicked group avatar into its individual contacts and reports the click. It reads the
 * holder's viewModel and contactList at click time. It rewrites viewModel.items and the
 * shown-contacts list in place, sets each contact's displayPosition, and passes the new items to
 * viewModel.callback when one is set. Reporting runs whether or not expansion happened: one click
 * event with the group size, then one event per group contact.
 */
package app.ui;

import android.view.View;

import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.ss.android.ugc.aweme.im.contacts.api.model.IMContact;
import com.ss.android.ugc.aweme.internalshare.impl.viewmodel.SharePanelViewModel;
import com.ss.android.ugc.aweme.sharer.model.SharePackage;

import java.util.ArrayList;
import java.util.List;

public final class ShareAvatarClickListener extends BaseClickListener {
    public final ShareAvatarHolder holder;

    public ShareAvatarClickListener(ShareAvatarHolder shareAvatarHolder) {
        this.holder = shareAvatarHolder;
    }

    @Override
    public final void onClick(View view) {
        SharePanelViewModel viewModel = this.holder.viewModel;
        ContactListContact contactListItem = this.holder.contactList;
        List<IMContact> contacts;
        if (contactListItem != null) {
            contacts = contactListItem.getContacts();
        } else {
            contacts = null;
        }
        int count = 0;
        // A null group, or a null or empty contact list, skips the expansion, but the reporting
        // below still runs.
        if (contacts != null && !contacts.isEmpty()) {
            int indexOf = 0;
            // Only the first ContactListContact is expanded; indexOf counts the items before it,
            // and the break ends the scan before it iterates over the list it has just rebuilt.
            for (Object obj : ((ArrayList) viewModel.items)) {
                if (obj instanceof ContactListContact) {
                    if (indexOf >= 0) {
                        // Replace the grouped entry with its contacts, keeping the remaining items after them
                        ArrayList arrayList = new ArrayList();
                        ArrayList arrayList2 = new ArrayList();
                        arrayList.addAll(((ArrayList) viewModel.items).subList(0, indexOf));
                        ListProtector.remove(viewModel.items, indexOf);
                        arrayList.addAll(contacts);
                        // Example: items [A, G, B] with group G at index 1 and contacts [C1, C2]
                        // give prefix [A]; G is removed, the contacts are added, then B is
                        // appended, giving [A, C1, C2, B]. contains() keeps an item from appearing
                        // twice.
                        for (Object obj2 : ((ArrayList) viewModel.items)) {
                            if (!arrayList.contains(obj2)) {
                                arrayList.add(obj2);
                            }
                        }
                        ((ArrayList) viewModel.items).clear();
                        ((ArrayList) viewModel.items).addAll(arrayList);
                        // Group contacts go first in the shown list, followed by earlier shown
                        // contacts not among them, so C1 and C2 get displayPosition 0 and 1.
                        arrayList2.addAll(contacts);
                        for (Object obj2 : viewModel.getShownContacts()) {
                            if (!arrayList2.contains(obj2)) {
                                arrayList2.add(obj2);
                            }
                        }
                        viewModel.getShownContacts().clear();
                        viewModel.getShownContacts().addAll(arrayList2);
                        for (IMContact iMContact : contacts) {
                            iMContact.displayPosition = viewModel.getShownContacts().indexOf(iMContact);
                        }
                        ContactListListener listener = viewModel.callback;
                        if (listener != null) {
                            listener.onContactsDiffed(viewModel.items, contacts);
                        }
                    }
                    break;
                }
                indexOf++;
            }
        }
        ContactListContact contactList = this.holder.contactList;
        if (contactList != null) {
            List<IMContact> groupContacts = contactList.getContacts();
            if (groupContacts != null) {
                // count is 0 when there is no group or its list is null, whether or not expansion
                // ran.
                count = groupContacts.size();
            }
        }
        SharePackage sharePackage = this.holder.viewModel.sharePackage;
        AiAvatarEvents.report(count, sharePackage, "click");
        ContactListContact contactList2 = this.holder.contactList;
        if (contactList2 != null) {
            List<IMContact> groupContacts = contactList2.getContacts();
            if (groupContacts != null) {
                for (IMContact iMContact2 : groupContacts) {
                    SharePackage sharePackage2 = this.holder.viewModel.sharePackage;
                    // Per-contact events need a share package; without one, only the click event
                    // is sent.
                    if (sharePackage2 != null) {
                        JsonEventSenderHost e = ServiceLocator15.instance.getEventSender();
                        AiAvatarEvents.reportContact(sharePackage2, iMContact2, e);
                    }
                }
            }
        }
    }
}
