/*
 * Startup phases None, Init and Start; ordinals follow declaration order.
 */
package app.ui;

public enum StartupPhase {
    None,
    Init,
    Start;

    StartupPhase() {}
}
