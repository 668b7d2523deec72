/*
 * Holds the story experiment mode and lazy flags derived from it, plus five shared readiness
 * flags. Every derived flag is built from one of the check classes, and each check reads the mode
 * through getMode, which reads modeValue. storyLayoutPreload also depends on modeOneToFive, so
 * that flag is read before any executor is chosen.
 */
package app.ui;

import java.util.concurrent.atomic.AtomicBoolean;

public final class StoryExperimentConfig {
    /**
     * getMode unboxes this value as a Number, so its supplier must produce a numeric result or the
     * cast throws.
     */
    public static final DeferredValue modeValue = LazyFactory.createLazy(new UltimateInflaterPreloadFlag());
    public static final DeferredValue modeOneToFive = LazyFactory.createLazy(new ModeOneToFiveCheck());
    public static final DeferredValue modeOneOrTwo = LazyFactory.createLazy(new ModeOneOrTwoCheck());
    public static final DeferredValue modeThreeToFive = LazyFactory.createLazy(new ModeThreeToFiveCheck());
    public static final DeferredValue isModeFive = LazyFactory.createLazy(new ModeFiveCheck());
    public static final DeferredValue storyLayoutPreload = LazyFactory.createLazy(new StoryExecutorProvider());
    /**
     * Five independent flags, all false after class initialisation; nothing in this class changes
     * them.
     */
    public static final AtomicBoolean firstReadyFlag;
    public static final AtomicBoolean secondReadyFlag;
    public static final AtomicBoolean thirdReadyFlag;
    public static final AtomicBoolean fourthReadyFlag;
    public static final AtomicBoolean fifthReadyFlag;

    static {
        firstReadyFlag = new AtomicBoolean(false);
        secondReadyFlag = new AtomicBoolean(false);
        thirdReadyFlag = new AtomicBoolean(false);
        fourthReadyFlag = new AtomicBoolean(false);
        fifthReadyFlag = new AtomicBoolean(false);
    }

    public static int getMode() {
        return ((Number) modeValue.getValue()).intValue();
    }
}
