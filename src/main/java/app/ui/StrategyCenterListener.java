/*
 * Listener for the strategy center's lifecycle: scene results, start and stop, keyed failures and
 * incoming key-value messages.
 */
package app.ui;

public interface StrategyCenterListener {
    void onSceneResult(PSPScene scene, CallResult result);

    void onStart();

    void onStop();

    void onFailure(String key, FailResult throwable);

    void onMessage(KeyValuePair3 message);
}
