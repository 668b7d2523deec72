/*
 * Shared INSTANCE naming the String styleNameState of EditorProAIGCGeneratePanelStates; get casts
 * the receiver and returns the field directly.
 */
package app.ui;

public final class SecondaryStyleNameStateProperty extends PropertyReference {

    public static final SecondaryStyleNameStateProperty INSTANCE = new SecondaryStyleNameStateProperty();

    public SecondaryStyleNameStateProperty() {
        super(EditorProAIGCGeneratePanelStates.class, "styleNameState", "getStyleNameState()Ljava/lang/String;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((EditorProAIGCGeneratePanelStates) obj).styleNameState;
    }
}
