/*
 * Read-only property reference that returns the stickyHeaderEvent field of a TakoFragmentState
 * receiver, shared through INSTANCE.
 */
package app.ui;

public final class StickyHeaderEventRef extends PropertyReference {
   public static final StickyHeaderEventRef INSTANCE = new StickyHeaderEventRef();

   @Override
   public final Object get(Object receiver) {
      return ((TakoFragmentState)receiver).stickyHeaderEvent;
   }

   public StickyHeaderEventRef() {
      super(TakoFragmentState.class, "stickyHeaderEvent", "getStickyHeaderEvent()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
   }
}
