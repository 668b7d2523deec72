/*
 * Singleton property reference for the data map of StoryEditFilterState; get casts its argument
 * and returns getData.
 */
package app.ui;

import com.ss.android.ugc.aweme.social.creation.edit.component.filter.core.story.StoryEditFilterState;

public final class StoryFilterDataProperty extends StatePropertyReference {
    public static final StoryFilterDataProperty INSTANCE = new StoryFilterDataProperty();

    public StoryFilterDataProperty() {
        super(StoryEditFilterState.class, "data", "getData()Ljava/util/Map;", 0);
    }

    @Override // editor.StatePropertyReference
    public final Object get(Object obj) {
        return ((StoryEditFilterState) obj).getData();
    }
}
