/*
 * Shared property reference for the selectNone flag of EditAutoCutStates; the Z in the descriptor
 * marks a primitive boolean, which get returns boxed.
 */
package app.ui;

// Property reference to EditAutoCutStates.selectNone.
public final class SelectNoneGetter extends StatePropertyReference {
    public static final SelectNoneGetter INSTANCE = new SelectNoneGetter();

    public SelectNoneGetter() {
        super(EditAutoCutStates.class, "selectNone", "getSelectNone()Z", 0);
    }

    @Override
    public Object get(Object receiver) {
        return ((EditAutoCutStates) receiver).selectNone;
    }
}
