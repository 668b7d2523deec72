/*
 * Lists the room modes used by link-mic and converts each to a compact integer and to the matching
 * LinkMicRoomMode constant. LinkerFactory picks a constant from the room's raw mode number, which
 * is numbered differently from intoInt.
 */
package app.ui;

public enum RoomMode {
    Normal,
    Obs,
    Media,
    Audio,
    Screen,
    LiveStudio,
    LiveVoice;

    public static final RoomModeCompanion Companion = new RoomModeCompanion();

    /**
     * Returns the declaration position, 0 for Normal through 6 for LiveVoice, so reordering the
     * constants changes nothing here but breaks ordinal-based code.
     */
    public final int intoInt() {
        switch (this) {
        case Normal: return 0;
        case Obs: return 1;
        case Media: return 2;
        case Audio: return 3;
        case Screen: return 4;
        case LiveStudio: return 5;
        case LiveVoice: return 6;
        }
        // Reached only if a constant were added without a case above.
        throw new NoWhenBranchException();
    }

    /**
     * Each constant maps one-to-one to the LinkMicRoomMode constant of the same meaning.
     */
    public final LinkMicRoomMode into() {
        switch (this) {
        case Normal: return LinkMicRoomMode.VAR_LINK_MIC_LIVE_ROOM_MODE_NORMAL;
        case Obs: return LinkMicRoomMode.VAR_LINK_MIC_LIVE_ROOM_MODE_OBS;
        case Media: return LinkMicRoomMode.VAR_LINK_MIC_LIVE_ROOM_MODE_MEDIA;
        case Audio: return LinkMicRoomMode.VAR_LINK_MIC_LIVE_ROOM_MODE_AUDIO;
        case Screen: return LinkMicRoomMode.VAR_LINK_MIC_LIVE_ROOM_MODE_SCREEN;
        case LiveStudio: return LinkMicRoomMode.VAR_LINK_MIC_LIVE_ROOM_MODE_LIVE_STUDIO;
        case LiveVoice: return LinkMicRoomMode.VAR_LINK_MIC_LIVE_ROOM_MODE_LIVE_VOICE;
        }
        throw new NoWhenBranchException();
    }
}
