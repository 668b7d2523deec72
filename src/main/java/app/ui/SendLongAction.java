/*
 * Stores a room id, a GuestInfo and a GuestPermission. When run against a LinkEventListener, it
 * reports all three, in that order, through onGuestStateChanged and returns Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SendLongAction extends LambdaBase implements Function1<LinkEventListener, Unit> {
    public final GuestPermission guestPermission;
    public final long roomId;
    public final GuestInfo guestInfo;
    
    public SendLongAction(RustLinkerBiz linkerBiz, long roomId, GuestInfo guestInfo, GuestPermission guestPermission) {
        super(1);
        this.roomId = roomId;
        this.guestInfo = guestInfo;
        this.guestPermission = guestPermission;
    }

    @Override
    public Unit invoke(LinkEventListener linkEventListener) {
        linkEventListener.onGuestStateChanged(roomId, guestInfo, guestPermission);
        return Unit.INSTANCE;
    }
}
