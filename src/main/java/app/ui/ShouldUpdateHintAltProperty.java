/*
 * A singleton accessor that reads the shouldUpdateHint value from a BotCenterState. It registers
 * the owner class, property name and long-returning getter descriptor with its parent.
 */
package app.ui;

public final class ShouldUpdateHintAltProperty
        extends StatePropertyReference {

    public static final ShouldUpdateHintAltProperty INSTANCE = new ShouldUpdateHintAltProperty();

    public ShouldUpdateHintAltProperty() {
        super(BotCenterState.class, "shouldUpdateHint", "getShouldUpdateHint()J", 0);
    }

    @Override
    public Object get(Object input) {
        return ((BotCenterState) input).shouldUpdateHint;
    }
}
