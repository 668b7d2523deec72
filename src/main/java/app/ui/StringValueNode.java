/*
 * Semantics node that publishes its mutable string under PropertyKeys.VALUE and reports itself
 * neither focusable nor clearable.
 */
package app.ui;

public final class StringValueNode extends ModifierNodeBase2 implements SemanticsValue {
    public String value;

    public StringValueNode(String value) {
        super();
        this.value = value;
    }

    @Override
    public boolean isFocusable() {
        return false;
    }

    @Override
    public boolean isClearable() {
        return false;
    }

    @Override
    public void applyValue(SemanticsPropertyReceiver semantics) {
        // Reads the field at call time, so a value changed since construction is what gets set.
        String currentValue = this.value;
        KProperty[] properties = TextSetter.PROPERTIES;
        PropertyKey key = PropertyKeys.VALUE;
        KProperty[] propertiesAgain = TextSetter.PROPERTIES;
        semantics.setProperty(key, currentValue);
    }
}
