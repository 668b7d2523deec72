/*
 * Shared INSTANCE of a property reference reading selectedStoryInfo from a StoryViewerListState,
 * with its name and getter signature given to StatePropertyReference; a different state type
 * throws ClassCastException.
 */
package app.ui;

public final class SelectedStoryInfoProperty2 extends StatePropertyReference {
   public static final SelectedStoryInfoProperty2 INSTANCE = new SelectedStoryInfoProperty2();

   public SelectedStoryInfoProperty2() {
      super(StoryViewerListState.class, "selectedStoryInfo", "getSelectedStoryInfo()Lcom/ss/android/ugc/aweme/story/feed/immersive/gallery/SelectedStoryInfo;", 0);
   }

   public final Object get(Object state) {
      return ((StoryViewerListState)state).selectedStoryInfo;
   }
}
