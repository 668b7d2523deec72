/*
 * Singleton property reference whose get casts its argument to TextFilterRule and returns
 * showKeyboard as a boxed Boolean.
 */
package app.ui;

public final class ShowKeyboardAccessor extends PropertyReference3 {

    public static final ShowKeyboardAccessor INSTANCE = new ShowKeyboardAccessor();

    public ShowKeyboardAccessor() {
        super(TextFilterRule.class, "showKeyboard", "getShowKeyboard()Z", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((TextFilterRule) obj).showKeyboard;
    }
}
