/*
 * Singleton property reference to CommentKeyboardState.softKeyboardStatus; the descriptor marks a
 * boolean getter.
 */
package app.ui;

public final class SoftKeyboardStatusProperty extends PropertyReference3 {
    public static final SoftKeyboardStatusProperty INSTANCE = new SoftKeyboardStatusProperty();

    public SoftKeyboardStatusProperty() {
        super(CommentKeyboardState.class, "softKeyboardStatus", "getSoftKeyboardStatus()Z", 0);
    }

    @Override
    public final Object get(Object obj) {
        // Reads the field directly from the cast state.
        return ((CommentKeyboardState) obj).softKeyboardStatus;
    }
}
