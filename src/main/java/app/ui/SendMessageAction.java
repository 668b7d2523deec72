/*
 * Captures a text string, a GuestInfo and a GuestStateInfo. When invoked, it forwards them, text
 * first, to the listener's onLinkStateUpdate before returning Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SendMessageAction extends LambdaBase implements Function1<LinkEventListener, Unit> {
    public final GuestStateInfo guestStateInfo;
    public final String text;
    public final GuestInfo guestInfo;
    
    public SendMessageAction(RustLinkerBiz linkerBiz, String string, GuestInfo guestInfo, GuestStateInfo guestStateInfo) {
        super(1);
        // The text is stored as given, so a null string reaches the listener unchanged.
        this.text = string;
        this.guestInfo = guestInfo;
        this.guestStateInfo = guestStateInfo;
    }

    @Override
    public Unit invoke(LinkEventListener linkEventListener) {
        linkEventListener.onLinkStateUpdate(text, guestInfo, guestStateInfo);
        return Unit.INSTANCE;
    }
}
