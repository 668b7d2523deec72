/*
 * Immutable pairing of a room id with the dislike action tied to it.
 */
package app.ui;

public final class RoomSwitchInfo {
    public final long roomId;
    public final DislikeAction action;

    public RoomSwitchInfo(long roomId, DislikeAction action) {
        this.roomId = roomId;
        this.action = action;
    }

}
