/*
 * Exposes StatusViewState's statusViewChangeVisibility flag as a property accessor through one
 * shared singleton.
 */
package app.ui;

public final class StatusViewVisibilityProperty extends PropertyAccessor {
   public static final StatusViewVisibilityProperty INSTANCE = new StatusViewVisibilityProperty();

   @Override
   public final Object get(Object receiver) {
      // The boolean field is returned boxed as a Boolean.
      return ((StatusViewState)receiver).statusViewChangeVisibility;
   }

   public StatusViewVisibilityProperty() {
      super(StatusViewState.class, "statusViewChangeVisibility", "getStatusViewChangeVisibility()Z", 0);
   }
}
