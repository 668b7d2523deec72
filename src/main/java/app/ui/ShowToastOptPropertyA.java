/*
 * Singleton mutable property reference over the integer showToastOpt of NonPersonalizedState: get
 * returns it boxed, and set stores any Number converted with intValue.
 */
package app.ui;

public final class ShowToastOptPropertyA extends MutablePropertyReference {
   public static final ShowToastOptPropertyA INSTANCE = new ShowToastOptPropertyA();

   @Override
   public final Object get(Object receiver) {
      return ((NonPersonalizedState)receiver).showToastOpt;
   }

   @Override
   public final void set(Object receiver, Object value) {
      ((NonPersonalizedState)receiver).showToastOpt = ((Number)value).intValue();
   }

   public ShowToastOptPropertyA() {
      super(NonPersonalizedState.class, "showToastOpt", "getShowToastOpt()I", 0);
   }
}
