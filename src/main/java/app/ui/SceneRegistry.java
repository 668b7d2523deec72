/*
 * Registers social-search strategy scenes: registerDefaults asks TTMStrategyCenterManager to
 * register eight fixed scene keys asynchronously, each with a StrategyLoadCallback bound to this
 * registry and key. getScene reads from a concurrent map keyed by scene key; this class itself
 * never writes to that map.
 */
package app.ui;

import com.tiktok.strategycenterengine.manager.TTMStrategyCenterManager;

import java.util.concurrent.ConcurrentHashMap;

public final class SceneRegistry {
    /**
     * Access goes through holder.getRegistry(), which lazily creates the single instance stored in
     * the volatile field below.
     */
    public static final SceneRegistryHolder holder = new SceneRegistryHolder();
    public static volatile SceneRegistry instance;
    public boolean initialized;
    /**
     * getScene returns null for any key that has not been loaded or was never registered.
     */
    public final ConcurrentHashMap<String, PSPScene> scenes = new ConcurrentHashMap<>();

    public final void registerScene(String sceneKey) {
        // Each key gets its own config with fresh SceneInitParams, whose construction refreshes
        // the current user; persistent stays false and executor stays null.
        SceneConfigBuilder sceneConfigBuilder = new SceneConfigBuilder();
        sceneConfigBuilder.params = new SceneInitParams();
        sceneConfigBuilder.enabled = true;
        TaskConfig2 build = sceneConfigBuilder.build();
        TTMStrategyCenterManager.asyncRegisterSceneWithSceneKey(sceneKey, EmptyList2.INSTANCE, build, new StrategyLoadCallback(this, sceneKey));
    }

    public final PSPScene getScene(String sceneKey) {
        return this.scenes.get(sceneKey);
    }

    public final void registerDefaults() {
        registerScene("social_search_config");
        registerScene("social_search_matcher");
        registerScene("social_search_matching_condition");
        registerScene("social_search_ranking_strategy");
        registerScene("social_search_preprocessor");
        registerScene("social_search_threading_config");
        registerScene("social_search_matching_filter");
        registerScene("social_search_typing_feature");
    }
}
