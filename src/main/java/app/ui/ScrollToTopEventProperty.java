/*
 * Reflective property reference to the scrollToTopEvent field of MessageRequestPageState.
 */
package app.ui;

public final class ScrollToTopEventProperty extends PropertyReference3 {
   public static final ScrollToTopEventProperty SCROLL_TO_TOP_EVENT = new ScrollToTopEventProperty();

   public ScrollToTopEventProperty() {
      super(MessageRequestPageState.class, "scrollToTopEvent", "getScrollToTopEvent()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
   }

   @Override
   public final Object get(Object state) {
      // Returns the stored event object itself; a wrong argument type throws ClassCastException.
      return ((MessageRequestPageState)state).scrollToTopEvent;
   }
}
