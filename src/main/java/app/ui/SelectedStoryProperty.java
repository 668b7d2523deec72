/*
 * Shared INSTANCE of a property reference that reads the selected Aweme from a
 * StoryGalleryListState, passing its name and getter signature to StatePropertyReference.
 */
package app.ui;

public final class SelectedStoryProperty extends StatePropertyReference {
   public static final SelectedStoryProperty INSTANCE = new SelectedStoryProperty();

   public SelectedStoryProperty() {
      super(StoryGalleryListState.class, "selectedStory", "getSelectedStory()Lcom/ss/android/ugc/aweme/feed/model/Aweme;", 0);
   }

   public final Object get(Object state) {
      return ((StoryGalleryListState)state).selectedStory;
   }
}
