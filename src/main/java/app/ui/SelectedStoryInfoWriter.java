/*
 * Shared INSTANCE of a property reference whose get only reads selectedStoryInfo from a
 * StoryViewerListState; name and getter signature go to StatePropertyReference, and other state
 * types fail the cast.
 */
package app.ui;

public final class SelectedStoryInfoWriter extends StatePropertyReference {
   public static final SelectedStoryInfoWriter INSTANCE = new SelectedStoryInfoWriter();

   public SelectedStoryInfoWriter() {
      super(StoryViewerListState.class, "selectedStoryInfo", "getSelectedStoryInfo()Lcom/ss/android/ugc/aweme/story/feed/immersive/gallery/SelectedStoryInfo;", 0);
   }

   public final Object get(Object state) {
      return ((StoryViewerListState)state).selectedStoryInfo;
   }
}
