/*
 * A property reference that reads the supportedAspectRatios list from an
 * AiCreateConfigurationState and is shared through INSTANCE.
 */
package app.ui;

public final class SupportedAspectRatiosProperty extends StatePropertyReference {
    public static final SupportedAspectRatiosProperty INSTANCE = new SupportedAspectRatiosProperty();

    public SupportedAspectRatiosProperty() {
        // The descriptor states a java.util.List return type, with no element type.
        super(AiCreateConfigurationState.class, "supportedAspectRatios", "getSupportedAspectRatios()Ljava/util/List;", 0);
    }

    @Override
    public final Object get(Object obj) {
        // Any other object type throws ClassCastException.
        return ((AiCreateConfigurationState) obj).supportedAspectRatios;
    }
}
