/*
 * Each callback refreshes DeviceIdHolder first, then publishes Local or Remote on
 * ConfigSourceEvents.subject.
 */
package app.ui;

public final class SessionStateNotifier implements AppLogStateListener {
    @Override
    public void onLocal() {
        DeviceIdHolder.refresh();
        ConfigSourceEvents.subject.onNext(ConfigSource.Local);
    }

    @Override
    public void onRemote() {
        DeviceIdHolder.refresh();
        ConfigSourceEvents.subject.onNext(ConfigSource.Remote);
    }
}
