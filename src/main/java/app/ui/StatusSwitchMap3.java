/*
 * Builds lookup tables from enum ordinals to case numbers 1 to 3 for SongUpdateType and PlayState,
 * filled once when the class loads.
 */
package app.ui;

public final class StatusSwitchMap3 {
    public static final int[] $SwitchMap$app$ui$SongUpdateType;
    public static final int[] $SwitchMap$app$ui$PlayState;

    static {
        // USER_INFO_CHANGED is not listed, so its slot in this table stays 0.
        int[] updateTypes = new int[SongUpdateType.values().length];
        try {
            // Each entry sits in its own try, so a constant missing at run time leaves its slot at
            // 0 without stopping the rest.
            updateTypes[SongUpdateType.FULL_UPDATE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            updateTypes[SongUpdateType.PLAY_STATUS.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            updateTypes[SongUpdateType.COVER_CHANGED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$SongUpdateType = updateTypes;
        int[] playStates = new int[PlayState.values().length];
        try {
            playStates[PlayState.IDLE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            playStates[PlayState.PLAYING.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            playStates[PlayState.PAUSE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$PlayState = playStates;
    }
}
