package app.ui;

/**
 * Resolves record bottom tag names for shoot modes
 */
public final class ShootModeNameResolver {
    
    public static final int DEFAULT_INDEX = 0;

    /**
     * Get the tag name for a shoot mode, or an empty string if there is none
     */
    public static String getModeName(TabType3 mode) {
        // Null and every mode other than STORY return the empty string.
        String name = "";

        if (mode != null) {
            switch (mode) {
                case STORY:
                    name = "RecordBottomStory";
                    break;
                default:
                    break;
            }
        }
        
        return name;
    }
}
