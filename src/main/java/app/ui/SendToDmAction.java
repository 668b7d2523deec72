/*
 * Acts as a one-argument function bound to a SystemShareFragment: invoke casts its argument to
 * IMContact, calls onSendToDM on the receiver and returns Unit. An argument that is not an
 * IMContact throws ClassCastException.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.contacts.api.model.IMContact;
import com.ss.android.ugc.aweme.share.systemshare.SystemShareFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SendToDmAction extends FunctionReferenceBase implements Function1 {
    public SendToDmAction(Object fragment) {
        super(1, fragment, SystemShareFragment.class, "onSendToDM", "onSendToDM(Lcom/ss/android/ugc/aweme/im/contacts/api/model/IMContact;)V", 0);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object o) {
        IMContact iMContact2 = (IMContact) o;
        ((SystemShareFragment) this.receiver).onSendToDM(iMContact2);
        return Unit.INSTANCE;
    }
}
