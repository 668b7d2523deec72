/*
 * Singleton accessor whose get returns the systemError string of a SaveCardViewState receiver;
 * other receiver types throw ClassCastException.
 */
package app.ui;

import X._18oh;

public final class SystemErrorProperty extends _18oh {
    public static final SystemErrorProperty INSTANCE = new SystemErrorProperty();

    public SystemErrorProperty() {
        super(SaveCardViewState.class, "systemError", "getSystemError()Ljava/lang/String;", 0);
    }

    @Override
    public final Object get(Object $this) {
        return ((SaveCardViewState) $this).systemError;
    }
}
