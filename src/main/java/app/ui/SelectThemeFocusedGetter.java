/*
 * Shared property reference for selectThemeFocused on EditAutoCutStates; the field is a primitive
 * boolean, boxed explicitly with Boolean.valueOf because get must return an Object.
 */
package app.ui;

// Property reference to EditAutoCutStates.selectThemeFocused.
public final class SelectThemeFocusedGetter extends StatePropertyReference {
    public static final SelectThemeFocusedGetter INSTANCE = new SelectThemeFocusedGetter();

    public SelectThemeFocusedGetter() {
        super(EditAutoCutStates.class, "selectThemeFocused", "getSelectThemeFocused()Z", 0);
    }

    @Override
    public Object get(Object receiver) {
        return Boolean.valueOf(((EditAutoCutStates) receiver).selectThemeFocused);
    }
}
