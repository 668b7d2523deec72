/*
 * Declares how strategy parameters are built into a LiveFeature from a scene name and a key-value
 * pair.
 */
package app.ui;

public interface StrategyParamProvider {
    LiveFeature buildParams(String sceneName, String paramKey, String paramValue);
}
