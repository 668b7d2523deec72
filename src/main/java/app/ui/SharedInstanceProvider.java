/*
 * Static shortcut that returns the value held in ApiHolder3.lazyInstance.
 */
package app.ui;

public final class SharedInstanceProvider {
    public static ApiHolder3 getInstance() {
        return ApiHolder3.lazyInstance.getValue();
    }
}
