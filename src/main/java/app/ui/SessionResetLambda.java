/*
 * One-argument Kotlin lambda that decorates a GuestEventSender with the source and reset flag
 * captured at construction, plus the adapter's session.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.multihost.core.adapter.MultiHostCrossAdapterImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SessionResetLambda extends Lambda implements Function1 {
    public final MultiHostCrossAdapterImpl adapter;
    public final boolean isResetSession;
    public final String source;

    public SessionResetLambda(String str, boolean z, MultiHostCrossAdapterImpl multiHostCrossAdapterImpl) {
        super(1);
        this.source = str;
        this.isResetSession = z;
        this.adapter = multiHostCrossAdapterImpl;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument must be a GuestEventSender; anything else fails the cast.
        GuestEventSender guestEventSender2 = (GuestEventSender) obj;
        // withExtra takes the value first and the key second.
        guestEventSender2.withExtra(this.source, "source");
        guestEventSender2.withExtra(this.isResetSession, "isResetSession");
        // session is read when the lambda runs, not when it is built, so the session current at
        // that moment is attached.
        guestEventSender2.withSession(this.adapter.session);
        return Unit.INSTANCE;
    }
}
