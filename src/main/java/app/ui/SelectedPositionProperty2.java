/*
 * Shared INSTANCE of a property reference reading selectedPosition from a StoryGalleryListState;
 * get returns the int field boxed as an Integer.
 */
package app.ui;

public final class SelectedPositionProperty2 extends StatePropertyReference {
   public static final SelectedPositionProperty2 INSTANCE = new SelectedPositionProperty2();

   public SelectedPositionProperty2() {
      super(StoryGalleryListState.class, "selectedPosition", "getSelectedPosition()I", 0);
   }

   public final Object get(Object state) {
      return ((StoryGalleryListState)state).selectedPosition;
   }
}
