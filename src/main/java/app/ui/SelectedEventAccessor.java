/*
 * Property reference to AssemHolder's onHolderSelectedEvent. The get method casts its argument and
 * reads the field directly.
 */
package app.ui;

public final class SelectedEventAccessor extends PropertyReference {
    public static final SelectedEventAccessor INSTANCE = new SelectedEventAccessor();

    public SelectedEventAccessor() {
        super(AssemHolder.class, "onHolderSelectedEvent", "getOnHolderSelectedEvent()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object obj) {
        // An argument that isn't an AssemHolder throws ClassCastException.
        return ((AssemHolder) obj).onHolderSelectedEvent;
    }
}
