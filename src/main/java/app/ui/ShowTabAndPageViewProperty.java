/*
 * Property reference to showTabAndPageView; get reads that UI event from a TextStickerState
 * receiver.
 */
package app.ui;

public final class ShowTabAndPageViewProperty extends PropertyReference {
   public static final ShowTabAndPageViewProperty INSTANCE = new ShowTabAndPageViewProperty();

   public ShowTabAndPageViewProperty() {
      super(TextStickerState.class, "showTabAndPageView", "getShowTabAndPageView()Lcom/bytedance/als/ui/state/UIEvent;", 0);
   }

   @Override
   public final Object get(Object receiver) {
      return ((TextStickerState)receiver).showTabAndPageView;
   }
}
