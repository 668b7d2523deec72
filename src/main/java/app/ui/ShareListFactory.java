/*
 * Chooses where the contacts for a share panel come from, based on its config.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.contacts.api.model.IMUser;

import java.util.List;

public final class ShareListFactory {

    public static final ShareListFactory INSTANCE = new ShareListFactory();

    /**
     * A batch contact with at least one user yields a repository over just those users. A null
     * batch, a null list or an empty list falls back to ShareMoreContactsRepository, which is the
     * only one that receives i.
     */
    public static ShareMoreViewModelContract create(ShareConfig4 shareConfig, int i) {
        BatchContact batchContact = shareConfig.batchContact;
        if (batchContact != null) {
            List<IMUser> batchContacts = batchContact.getBatchContacts();
            if (batchContacts != null && !batchContacts.isEmpty()) {
                return new BatchContactsRepository(batchContacts);
            }
        }
        return new ShareMoreContactsRepository(shareConfig, i);
    }
}
