/*
 * A KeyedProvider whose getKey() returns the shared StoryEditEffectsKey, assigned once in the
 * constructor.
 */
package app.ui;

public final class StoryEditEffectsProvider extends
                                           KeyedProvider {
    public final StoryEditEffectsKey key;

    public StoryEditEffectsProvider() {
        this.key = StoryEditEffectsKey.INSTANCE;
    }

    @Override
    public final LazyProvider2<String> getKey() {
        return this.key;
    }
}
