/*
 * A shared key whose get() always returns one fixed string, exposed through INSTANCE.
 */
package app.ui;

public final class StoryEditEffectsKey<T> implements LazyProvider2 {
    public static final StoryEditEffectsKey INSTANCE = new StoryEditEffectsKey();

    @Override 
    public final Object get() {
        return "story-editeffects";
    }
}
