package app.ui;

/**
 * Switch over the integer tt_story_fyp_skylight setting, reached through instance.
 */
public final class SkylightFlag extends BaseSwitch<Integer> {
    public static final SkylightFlag instance = new SkylightFlag();
    /**
     * Built on first use from SkylightFlagSupplier's read of the same setting.
     */
    public static final LazyValue skylightLazy = LazyFactory2.create(new SkylightFlagSupplier());

    /**
     * Whether the tt_story_fyp_skylight setting is 1.
     */
    public static final boolean isSkylightEnabled() {
        int value = (Integer) SettingsReader2.getValue("tt_story_fyp_skylight", new IntValueSupplier());
        return value == 1;
    }

    /**
     * Whether the tt_story_fyp_skylight setting is non-zero and skylight is enabled.
     */
    public final boolean isSkylightAvailable() {
        return ((Integer) SettingsReader2.getValue("tt_story_fyp_skylight", new IntValueSupplier())).intValue() != 0
                && isSkylightEnabled();
    }
}
