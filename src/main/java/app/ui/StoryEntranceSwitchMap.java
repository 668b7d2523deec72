/*
 * Maps the StoryEntranceType constants to switch case numbers: FOLLOW_SKYLIGHT 1, FRIENDS_SKYLIGHT
 * 2, INBOX_TOP_LIST 3, FYP_SKYLIGHT 4, STORY_GUIDE_CARD 5.
 */
package app.ui;

/** Switch indices for StoryEntranceType constants. */
public final class StoryEntranceSwitchMap {
    public static final int[] $SwitchMap$app$ui$StoryEntranceType;

    static {
        // The array is sized from values(), so every ordinal has a slot, and constants not listed
        // here stay 0.
        int[] mapping = new int[StoryEntranceType.values().length];
        // A missing constant raises NoSuchFieldError, which is caught so the remaining entries
        // still load.
        try {
            mapping[StoryEntranceType.FOLLOW_SKYLIGHT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[StoryEntranceType.FRIENDS_SKYLIGHT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[StoryEntranceType.INBOX_TOP_LIST.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[StoryEntranceType.FYP_SKYLIGHT.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[StoryEntranceType.STORY_GUIDE_CARD.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$app$ui$StoryEntranceType = mapping;
    }
}
