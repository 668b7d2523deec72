/*
 * Property reference that reads the setSingleSelect field of MaterialListState, whose getter
 * descriptor declares a primitive boolean.
 */
package app.ui;

public final class SetSingleSelectProperty extends PropertyReference3 {
   public static final SetSingleSelectProperty INSTANCE = new SetSingleSelectProperty();

   @Override
   public final Object get(Object state) {
      return ((MaterialListState) state).setSingleSelect;
   }

   public SetSingleSelectProperty() {
      super(MaterialListState.class, "setSingleSelect", "getSetSingleSelect()Z", 0);
   }
}
