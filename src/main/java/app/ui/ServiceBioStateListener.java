/*
 * Marker-interface implementation that only keeps a reference to its service bio container.
 */
package app.ui;

public final class ServiceBioStateListener implements MarkerInterfaceA {
    public final ServiceBioContainer container;

    public ServiceBioStateListener(ServiceBioContainer serviceBioContainer) {
        this.container = serviceBioContainer;
    }
}
