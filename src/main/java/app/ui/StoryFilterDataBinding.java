/*
 * Singleton property reference for the data map of StoryEditFilterState; it targets the same
 * property as StoryFilterDataProperty.
 */
package app.ui;

import com.ss.android.ugc.aweme.social.creation.edit.component.filter.core.story.StoryEditFilterState;

public final class StoryFilterDataBinding extends StatePropertyReference {
    public static final StoryFilterDataBinding INSTANCE = new StoryFilterDataBinding();

    public StoryFilterDataBinding() {
        super(StoryEditFilterState.class, "data", "getData()Ljava/util/Map;", 0);
    }

    @Override // editor.StatePropertyReference
    public final Object get(Object obj) {
        return ((StoryEditFilterState) obj).getData();
    }
}
