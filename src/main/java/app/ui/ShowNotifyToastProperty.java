/*
 * Exposes ItemFilterState's showNotifyToast event as a property accessor through one shared
 * singleton.
 */
package app.ui;

public final class ShowNotifyToastProperty extends PropertyAccessor {
   public static final ShowNotifyToastProperty INSTANCE = new ShowNotifyToastProperty();

   @Override
   public final Object get(Object receiver) {
      // Any receiver other than an ItemFilterState throws ClassCastException.
      return ((ItemFilterState)receiver).showNotifyToast;
   }

   public ShowNotifyToastProperty() {
      super(ItemFilterState.class, "showNotifyToast", "getShowNotifyToast()Lcom/bytedance/als/ui/state/UIEvent;", 0);
   }
}
