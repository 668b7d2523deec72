/*
 * Singleton read-only property reference. Its get casts the argument to CAStepUIStateFull and
 * returns its isTTAccountError Boolean, which may be null.
 */
package app.ui;

public final class TTAccountErrorProperty extends ReadOnlyPropertyRef {
    public static final TTAccountErrorProperty INSTANCE = new TTAccountErrorProperty();

    @Override
    public final Object get(Object obj) {
        return ((CAStepUIStateFull) obj).isTTAccountError;
    }

    public TTAccountErrorProperty() {
        super(CAStepUIStateFull.class, "isTTAccountError", "isTTAccountError()Ljava/lang/Boolean;", 0);
    }
}
