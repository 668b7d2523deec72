/*
 * Singleton string setting under key single_tab_type, with a null default and unchanged text
 * values.
 */
package app.ui;

public final class SingleTabTypeSetting extends AbstractStringSetting {
    public static final SingleTabTypeSetting INSTANCE = new SingleTabTypeSetting();
    public static final String KEY = "single_tab_type";

    @Override
    public final String getKey() {
        return KEY;
    }
}
