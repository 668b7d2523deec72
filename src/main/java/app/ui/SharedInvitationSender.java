/*
 * Consumer that ignores its input and, inside a TraceLogger span, sends the configured invite text
 * through the current link room's layout controller. When there is no link room or no layout
 * state, only the trace span is recorded.
 */
package app.ui;

public final class SharedInvitationSender<T> implements Consumer2 {

    public static final SharedInvitationSender INSTANCE = new SharedInvitationSender<>();

    @Override
    public final void accept(Object value) {
        TraceLogger.begin("MultiGuestInviteRoutingCapabilityImpl@18e5.sendSharedInvitation$1");
        LinkRoomController linkRoom = LiveInteractServices.getMultiGuestV3Service().getLinkRoom();
        // Either the link room or its state may be missing; both cases skip sending.
        LinkMicLayoutController context = linkRoom != null ? linkRoom.getLinkRoomState() : null;
        if (context != null) {
            context.sendInvitation(LinkMicSettingsStore.getInviteText());
        }
        TraceLogger.end("MultiGuestInviteRoutingCapabilityImpl@18e5.sendSharedInvitation$1");
    }
}
