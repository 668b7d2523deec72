/*
 * Holds the deferred saf_clear_saf_after_scene_destroyed setting together with a constant
 * DEFAULT_VALUE of 1.
 */
package app.ui;

public final class SafClearConfigHolder {
    public static final DeferredValue configLazy = LazyFactory.create(new SafClearAfterSceneDestroyedValue());
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 1;
    }
}
