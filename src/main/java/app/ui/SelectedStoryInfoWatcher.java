/*
 * Shared INSTANCE of a property reference for the selectedStoryInfo field of a
 * StoryViewerListState; it passes the name and getter signature upward, and get throws
 * ClassCastException for other states.
 */
package app.ui;

public final class SelectedStoryInfoWatcher extends StatePropertyReference {
   public static final SelectedStoryInfoWatcher INSTANCE = new SelectedStoryInfoWatcher();

   public SelectedStoryInfoWatcher() {
      super(StoryViewerListState.class, "selectedStoryInfo", "getSelectedStoryInfo()Lcom/ss/android/ugc/aweme/story/feed/immersive/gallery/SelectedStoryInfo;", 0);
   }

   public final Object get(Object state) {
      return ((StoryViewerListState)state).selectedStoryInfo;
   }
}
