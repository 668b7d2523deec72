/*
 * Property reference to AssemHolder's onHolderSelectedEvent. The get method casts its argument to
 * read the field.
 */
package app.ui;

public final class SelectedEventGetter extends PropertyReference {
    public static final SelectedEventGetter INSTANCE = new SelectedEventGetter();

    public SelectedEventGetter() {
        super(AssemHolder.class, "onHolderSelectedEvent", "getOnHolderSelectedEvent()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object obj) {
        // An argument that isn't an AssemHolder throws ClassCastException.
        return ((AssemHolder) obj).onHolderSelectedEvent;
    }
}
