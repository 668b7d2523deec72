/*
 * Callback that takes a single String value and returns nothing.
 */
package app.ui;

public interface StringCallback {
    void onString(String v);
}
