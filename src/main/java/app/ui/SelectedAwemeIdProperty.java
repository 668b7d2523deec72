/*
 * Property reference reading selectedAwemeId, a String, from ThirdFieldState through the singleton
 * INSTANCE.
 */
package app.ui;

public final class SelectedAwemeIdProperty extends PropertyRefImpl {
   public static final SelectedAwemeIdProperty INSTANCE = new SelectedAwemeIdProperty();

   @Override
   public final Object get(Object receiver) {
      return ((ThirdFieldState) receiver).selectedAwemeId;
   }

   public SelectedAwemeIdProperty() {
      super(ThirdFieldState.class, "selectedAwemeId", "getSelectedAwemeId()Ljava/lang/String;", 0);
   }
}
