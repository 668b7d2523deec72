/*
 * Callback contract for string values, key-value pairs and resets.
 */
package app.ui;

public abstract interface StringEventListener {
    void onValue(String value);
    void onReset();
    void onPair(String key, String value);
}
