/*
 * A concrete SugEventBase event created with a null name; its protected constructor limits
 * creation to code in the same package.
 */
package app.ui;

public final class SugBaseEvent extends SugEventBase<SugBaseEvent> {
    public static final int VERSION = 0;

    protected SugBaseEvent() {
        super(null);
    }
}
