/*
 * Mutable property reference singleton for NonPersonalizedState.showToastOpt; reads return the
 * int, and writes accept any Number, converted with intValue after casting the receiver.
 */
package app.ui;

public final class ShowToastOptPropertyB extends MutablePropertyReference {
   public static final ShowToastOptPropertyB INSTANCE = new ShowToastOptPropertyB();

   @Override
   public final Object get(Object receiver) {
      return ((NonPersonalizedState)receiver).showToastOpt;
   }

   @Override
   public final void set(Object receiver, Object value) {
      ((NonPersonalizedState)receiver).showToastOpt = ((Number)value).intValue();
   }

   public ShowToastOptPropertyB() {
      super(NonPersonalizedState.class, "showToastOpt", "getShowToastOpt()I", 0);
   }
}
