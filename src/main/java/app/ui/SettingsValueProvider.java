/*
 * Resolves a value provider key by reading it from the common params store.
 */
package app.ui;

public final class SettingsValueProvider implements ValueProvider9 {
    @Override
    public final Object getValue(String key) {
        return CommonParams6.get(key);
    }
}
