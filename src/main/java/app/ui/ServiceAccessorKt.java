/*
 * Returns the MusicService2 registered in the service registry.
 */
package app.ui;

public final class ServiceAccessorKt {
    public static final MusicService2 getService() {
        return ServiceRegistry12.getRegistry().getService(MusicService2.class);
    }
}
