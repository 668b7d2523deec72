package app.ui;

/**
 * Maps a seek bar progress value to the ServerValueHolder level whose progress matches it exactly,
 * or returns null when no level matches.
 */
public final class SeekBarLevelUtil {
    // searches from the last level backwards
    public static ServerValueHolder findByProgress(float f) {
        ServerValueHolder[] levels = ServerValueHolder.values();
        // If two levels share a progress value, the later one in values() wins.
        for (int i = levels.length - 1; i >= 0; i--) {
            ServerValueHolder level = levels[i];
            // The test is exact float equality, so a progress that falls between two levels
            // matches none and the method returns null.
            if (level.getProgressValue() == f) {
                return level;
            }
        }
        return null;
    }
}
