/*
 * A function reference of arity 1 to onSendToDM that records the receiver, owner class, name and
 * signature. invoke casts the argument to IMContact and the receiver to SystemShareFragment, then
 * returns Unit.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.contacts.api.model.IMContact;
import com.ss.android.ugc.aweme.share.systemshare.SystemShareFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SendToDmFunction extends FunctionReferenceBase implements Function1 {
    public SendToDmFunction(Object fragment) {
        super(1, fragment, SystemShareFragment.class, "onSendToDM", "onSendToDM(Lcom/ss/android/ugc/aweme/im/contacts/api/model/IMContact;)V", 0);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object o) {
        IMContact p1 = (IMContact) o;
        ((SystemShareFragment) this.receiver).onSendToDM(p1);
        return Unit.INSTANCE;
    }
}
