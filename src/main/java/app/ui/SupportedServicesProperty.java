/*
 * Shared property reference that reads supportedServices from an onboarding view model state. It
 * is described by its getter name and signature.
 */
package app.ui;

public final class SupportedServicesProperty extends StatePropertyReference {
    public static final SupportedServicesProperty INSTANCE = new SupportedServicesProperty();

    public SupportedServicesProperty() {
        super(PcsOnboardingVmState.class, "supportedServices", "getSupportedServices()Ljava/util/List;", 0);
    }

    @Override
    public final Object get(Object state) {
        return ((PcsOnboardingVmState) state).supportedServices;
    }
}
