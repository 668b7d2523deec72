/*
 * Contact entry that carries an icon style fixed at construction; the no-argument constructor
 * defaults it to ContactIconStyle.NORMAL.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.contacts.api.model.IMContact;

public final class ShareIconContact extends IMContact {
    public final ContactIconStyle iconStyle;

    public ShareIconContact() {
        this(ContactIconStyle.NORMAL);
    }

    public ShareIconContact(ContactIconStyle contactIconStyle) {
        this.iconStyle = contactIconStyle;
    }

    public final ContactIconStyle getIconStyle() {
        return this.iconStyle;
    }
}
