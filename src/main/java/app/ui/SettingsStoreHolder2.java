/*
 * Concrete holder whose inherited instance field keeps the shared SettingsStore2.
 */
package app.ui;

public final class SettingsStoreHolder2 extends InstanceHolder19<SettingsStore2> {
}
