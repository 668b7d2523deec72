/*
 * Singleton property reference for the panelShow event of StoryEditFilterState, typed as a boolean
 * event, unlike the pair event of the edit state.
 */
package app.ui;

import com.ss.android.ugc.aweme.social.creation.edit.component.filter.core.story.StoryEditFilterState;

public final class StoryPanelShowProperty extends StatePropertyReference {
    public static final StoryPanelShowProperty INSTANCE = new StoryPanelShowProperty();

    public StoryPanelShowProperty() {
        super(StoryEditFilterState.class, "panelShow", "getPanelShow()Lcom/bytedance/jedi/arch/JediBooleanEvent;", 0);
    }

    @Override // editor.StatePropertyReference
    public final Object get(Object obj) {
        return ((StoryEditFilterState) obj).getPanelShow();
    }
}
