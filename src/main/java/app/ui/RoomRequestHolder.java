package app.ui;

/**
 * Immutable wrapper that carries one HangoutLoadEvent to LiveHostView.bindRequest.
 */
public final class RoomRequestHolder {
    public final HangoutLoadEvent request;

    public RoomRequestHolder(HangoutLoadEvent request) {
        this.request = request;
    }
}
