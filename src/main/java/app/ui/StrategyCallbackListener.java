/*
 * Listener for a strategy run: scene results, reset, failures and business results.
 */
package app.ui;

public interface StrategyCallbackListener {
    void onSceneResult(PSPScene scene, CallResult result);

    void onReset();

    void onError(FailResult error);

    void onBusinessResult(BusinessResult<?> result);
}
