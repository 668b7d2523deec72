/*
 * Function reference that forwards two strings to PlayerSessionSubscriber.subscribe, just as
 * StringPairSubscriberSecond does. The receiver is the Releasable2 passed in, and a cast error is
 * thrown when it has another type.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class StringPairSubscriberThird extends FunctionReferenceImpl implements Function2<String, String, Unit> {
    public StringPairSubscriberThird(Releasable2 releasable2) {
        super(2, releasable2, PlayerSessionSubscriber.class, "subscribe", "subscribe(Ljava/lang/String;Ljava/lang/String;)V", 0);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Unit invoke(String str, String str2) {
        String str3 = str;
        String str4 = str2;
        ((PlayerSessionSubscriber) this.receiver).subscribe(str3, str4);
        return Unit.LIZ;
    }
}
