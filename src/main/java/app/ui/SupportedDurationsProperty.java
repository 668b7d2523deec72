/*
 * A property reference that reads supportedDurationsSec from an AiCreateConfigurationState and is
 * shared through a single INSTANCE.
 */
package app.ui;

public final class SupportedDurationsProperty extends StatePropertyReference {
    public static final SupportedDurationsProperty INSTANCE = new SupportedDurationsProperty();

    public SupportedDurationsProperty() {
        // The descriptor gives a List return type; the name says the durations are in seconds.
        super(AiCreateConfigurationState.class, "supportedDurationsSec", "getSupportedDurationsSec()Ljava/util/List;", 0);
    }

    @Override
    public final Object get(Object obj) {
        // Any other object type throws ClassCastException.
        return ((AiCreateConfigurationState) obj).supportedDurationsSec;
    }
}
