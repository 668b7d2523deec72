/*
 * Property reference that reads the selectedStoryInfo field directly from a StoryViewerListState,
 * with one shared INSTANCE for all uses.
 */
package app.ui;

public final class SelectedStoryInfoProperty extends PropertyReference {
    public static final SelectedStoryInfoProperty INSTANCE = new SelectedStoryInfoProperty();

    public SelectedStoryInfoProperty() {
        super(StoryViewerListState.class, "selectedStoryInfo", "getSelectedStoryInfo()Lcom/ss/android/ugc/aweme/story/feed/immersive/gallery/SelectedStoryInfo;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((StoryViewerListState) obj).selectedStoryInfo;
    }
}
