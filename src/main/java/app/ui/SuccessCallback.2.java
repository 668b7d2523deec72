/*
 * Single-method callback; EffectLogger3 implements it to report panel figures and reset counts.
 */
package app.ui;

public interface SuccessCallback {
    void onSuccess();
}
