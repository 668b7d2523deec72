/*
 * Singleton property reference for the curFilter event of StoryEditFilterState; get casts its
 * argument and returns getCurFilter.
 */
package app.ui;

import com.ss.android.ugc.aweme.social.creation.edit.component.filter.core.story.StoryEditFilterState;

public final class StoryCurFilterProperty extends StatePropertyReference {
    public static final StoryCurFilterProperty INSTANCE = new StoryCurFilterProperty();

    public StoryCurFilterProperty() {
        super(StoryEditFilterState.class, "curFilter", "getCurFilter()Lcom/bytedance/jedi/arch/Event;", 0);
    }

    @Override // editor.StatePropertyReference
    public final Object get(Object obj) {
        return ((StoryEditFilterState) obj).getCurFilter();
    }
}
