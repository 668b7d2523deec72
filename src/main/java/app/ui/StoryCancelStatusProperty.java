/*
 * Singleton property reference for the cancelStatus event of StoryEditFilterState; get casts its
 * argument and returns getCancelStatus.
 */
package app.ui;

import com.ss.android.ugc.aweme.social.creation.edit.component.filter.core.story.StoryEditFilterState;

public final class StoryCancelStatusProperty extends StatePropertyReference {
    public static final StoryCancelStatusProperty INSTANCE = new StoryCancelStatusProperty();

    public StoryCancelStatusProperty() {
        super(StoryEditFilterState.class, "cancelStatus", "getCancelStatus()Lcom/bytedance/jedi/arch/JediUnitEvent;", 0);
    }

    @Override // editor.StatePropertyReference
    public final Object get(Object obj) {
        return ((StoryEditFilterState) obj).getCancelStatus();
    }
}
