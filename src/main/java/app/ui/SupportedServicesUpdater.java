/*
 * State update that sets LoadingEvent, the supported services and the enabled flag. Mask 114
 * clears bits 0, 2 and 3, so those three arguments are replaced and the other four keep their
 * current values.
 */
package app.ui;

import java.util.List;

import kotlin.jvm.functions.Function1;

import webcast.api.sub.SupportedServiceInfo;

public final class SupportedServicesUpdater extends AbstractLambda implements Function1 {
    public final List<SupportedServiceInfo> services;
    public final boolean enabled;

    public SupportedServicesUpdater(List<SupportedServiceInfo> services, boolean enabled) {
        super(1);
        this.services = services;
        this.enabled = enabled;
    }

    @Override
    public final Object invoke(Object state) {
        return PcsOnboardingVmState.copy$default((PcsOnboardingVmState) state, LoadingEvent.INSTANCE, null, this.services, this.enabled, null, null, null, 114);
    }
}
