/*
 * Mutable holder for one share: target contacts, two contact callbacks, a message and the package;
 * only the context is fixed at construction.
 */
package app.ui;

import android.content.Context;

import com.ss.android.ugc.aweme.im.contacts.api.model.IMContact;
import com.ss.android.ugc.aweme.sharer.model.SharePackage;

public final class ShareTargetState {
    public IMContact[] contacts;
    public ContactCallback shareCallback;
    public ContactCallback resultCallback;
    public String message;
    public SharePackage sharePackage;
    public final Context context;

    public ShareTargetState(Context context) {
        this.context = context;
    }
}
