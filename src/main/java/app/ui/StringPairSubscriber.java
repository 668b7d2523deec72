/*
 * Function reference that forwards two strings to StandardPlayerSession.subscribe on the receiver.
 * The receiver is the Releasable2 given to the constructor; the call throws a cast error if it is
 * not a StandardPlayerSession.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class StringPairSubscriber extends FunctionReferenceImpl implements Function2<String, String, Unit> {
    public StringPairSubscriber(Releasable2 releasable2) {
        super(2, releasable2, StandardPlayerSession.class, "subscribe", "subscribe(Ljava/lang/String;Ljava/lang/String;)V", 0);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Unit invoke(String str, String str2) {
        String str3 = str;
        String str4 = str2;
        ((StandardPlayerSession) this.receiver).subscribe(str3, str4);
        return Unit.LIZ;
    }
}
