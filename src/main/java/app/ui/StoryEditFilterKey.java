/*
 * Singleton key object; get() yields the same constant string on every call.
 */
package app.ui;

public final class StoryEditFilterKey<T> implements LazyProvider2 {
    public static final StoryEditFilterKey INSTANCE = new StoryEditFilterKey();
    @Override
    public final Object get() {
        return "story_new_editfilter";
    }
}
