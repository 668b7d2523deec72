/*
 * Holds one config reference, fixed at construction.
 */
package app.ui;

public final class StateHolder15 {
    public final DanmakuConfig state;

    public StateHolder15(DanmakuConfig config) {
        this.state = config;
    }
}
