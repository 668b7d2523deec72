/*
 * Shared INSTANCE of a property reference that reads scrollToPositionEvent from a
 * StoryGalleryListState, passing its name and getter signature to StatePropertyReference; other
 * state types fail the cast.
 */
package app.ui;

public final class ScrollToPositionEventProperty4 extends StatePropertyReference {
   public static final ScrollToPositionEventProperty4 INSTANCE = new ScrollToPositionEventProperty4();

   public ScrollToPositionEventProperty4() {
      super(StoryGalleryListState.class, "scrollToPositionEvent", "getScrollToPositionEvent()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
   }

   public final Object get(Object state) {
      return ((StoryGalleryListState)state).scrollToPositionEvent;
   }
}
