/*
 * Shared INSTANCE of a property reference that reads the storyAnalyticsItem event from a
 * StoryViewerListState, passing its name and getter signature to StatePropertyReference.
 */
package app.ui;

public final class StoryAnalyticsItemProperty extends StatePropertyReference {
   public static final StoryAnalyticsItemProperty INSTANCE = new StoryAnalyticsItemProperty();

   public StoryAnalyticsItemProperty() {
      super(StoryViewerListState.class, "storyAnalyticsItem", "getStoryAnalyticsItem()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
   }

   public final Object get(Object state) {
      return ((StoryViewerListState)state).storyAnalyticsItem;
   }
}
