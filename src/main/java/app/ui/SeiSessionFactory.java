/*
 * Creates a SpecialLinkStrategy from the session's linker, RTC room host and subscriber manager,
 * installs it as the session delegate and returns it. Each call replaces the previous delegate
 * with a new one.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class SeiSessionFactory extends LambdaBase implements Function0 {
    public final LinkMicSession context;

    public SeiSessionFactory(LinkMicSession context) {
        super(0);
        this.context = context;
    }

    @Override
    public final Object invoke() {
        LinkMicSession session = context;
        SpecialLinkStrategy strategy = new SpecialLinkStrategy(session.linker, session.rtcRoomHost, session.subscriberManager);
        context.sessionDelegate = strategy;
        return strategy;
    }
}
