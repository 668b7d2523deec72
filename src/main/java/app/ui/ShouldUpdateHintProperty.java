/*
 * A shared singleton that returns shouldUpdateHint from a BotCenterState. It gives the parent the
 * owner class, property name and long-typed getter descriptor.
 */
package app.ui;

public final class ShouldUpdateHintProperty
        extends StatePropertyReference {

    public static final ShouldUpdateHintProperty INSTANCE = new ShouldUpdateHintProperty();

    public ShouldUpdateHintProperty() {
        super(BotCenterState.class, "shouldUpdateHint", "getShouldUpdateHint()J", 0);
    }

    @Override
    public Object get(Object input) {
        return ((BotCenterState) input).shouldUpdateHint;
    }
}
