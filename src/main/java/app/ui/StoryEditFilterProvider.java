/*
 * A KeyedProvider bound to the shared StoryEditFilterKey, which getKey() returns on every call.
 */
package app.ui;

public final class StoryEditFilterProvider extends
                                           KeyedProvider {
    public final StoryEditFilterKey key;

    public StoryEditFilterProvider() {
        this.key = StoryEditFilterKey.INSTANCE;
    }

    @Override
    public final LazyProvider2<String> getKey() {
        return this.key;
    }
}
