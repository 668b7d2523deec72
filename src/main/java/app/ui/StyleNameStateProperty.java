/*
 * Shared INSTANCE naming the String styleNameState of AiCreateConfigurationState; get casts the
 * receiver and returns the field, so a null receiver throws NullPointerException.
 */
package app.ui;

public final class StyleNameStateProperty extends PropertyReference {

    public static final StyleNameStateProperty INSTANCE = new StyleNameStateProperty();

    public StyleNameStateProperty() {
        super(AiCreateConfigurationState.class, "styleNameState", "getStyleNameState()Ljava/lang/String;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((AiCreateConfigurationState) obj).styleNameState;
    }
}
