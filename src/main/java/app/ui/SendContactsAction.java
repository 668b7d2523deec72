/*
 * Handles the title-bar buttons of the relation search panel in select mode. The right button
 * returns the panel to normal mode. The left button sends the selected contacts with the panel's
 * forward content and send source. Title taps do nothing.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.contacts.api.model.IMContact;
import com.ss.android.ugc.aweme.internalshare.api.IInternalShareApi;

public final class SendContactsAction implements ShareActionListener {
    public final RelationSearchHolder panel;

    public SendContactsAction(RelationSearchHolder panel) {
        this.panel = panel;
    }

    @Override
    public final void onRightClick() {
        this.panel.setupNormalMode();
    }

    @Override
    public final void onLeftClick() {
        MentionFormatter mentionFormatter = this.panel.adapter;
        // Sending is skipped when there is no adapter or no contact is selected.
        if (mentionFormatter != null && mentionFormatter.selectedContacts.size() > 0) {
            // Selected contacts are copied into an array. SendContactsCallback receives the panel,
            // and the string result goes to a callback that ignores it.
            IInternalShareApi.Companion.get().getContactsService().sendContacts(this.panel.activity, this.panel.forwardContent, mentionFormatter.selectedContacts.toArray(new IMContact[0]), this.panel.sendSource, new SendContactsCallback(this.panel), new IgnoredSendResultCallback());
        }
    }

    @Override
    public final void onTitleClick() {
    }

    @Override
    public final void onTitleLongClick() {
    }
}
