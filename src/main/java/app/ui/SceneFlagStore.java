/*
 * Holds per-scene boolean flags in a process-wide, lazily created instance and answers eligibility
 * checks for feed items. Scene lookups build the key "scene_key_" plus the scene name, read it
 * from one of the maps and treat a missing entry as false. The store lookup and the item check
 * both return false whenever FeatureFlagB5 is off.
 */
package app.ui;

import com.ss.android.ugc.aweme.commercialize.promote.interfaces.ICommercePromoteService;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.AwemeExtKt;
import com.ss.android.ugc.aweme.feed.model.AwemeSaaSExtKt;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;

import java.util.LinkedHashMap;
import java.util.Map;

public final class SceneFlagStore {

    /**
     * Created on first access through SceneStoreFactory, with synchronized initialization.
     */
    public static final DeferredValue2<SceneFlagStore> instanceHolder = LazyFactory2.create(LazyMode.SYNCHRONIZED, new SceneStoreFactory());
    public volatile boolean initialized;
    public final Map<String, Boolean> sceneFlags = new LinkedHashMap<>();

    public final Map<Integer, Boolean> integerFlags = new LinkedHashMap<>();

    public final Map<String, Boolean> sceneStore = new LinkedHashMap<>();

    /**
     * True as soon as any value in sceneFlags is true; an empty map or all-false values give
     * false.
     */
    public final boolean hasActiveFlag() {
        for (Map.Entry<String, Boolean> entry : sceneFlags.entrySet()) {
            entry.getKey();
            if (entry.getValue()) {
                return true;
            }
        }
        return false;
    }

    /**
     * The item must be non-null and not promoted, live, photo-mode, matched by AwemeStateChecker
     * or excluded; the checks run in that order and stop at the first hit.
     */
    public static boolean isEligible(Aweme aweme) {
        if (!FeatureFlagB5.isEnabled()) {
            return false;
        }
        if (aweme == null) {
            return false;
        }
        return !ServiceManager.get().getService(ICommercePromoteService.class).isPromoteAweme(aweme)
                && !AwemeSaaSExtKt.isLive(aweme) && !AwemeExtKt.isPhotoMode(aweme) && !AwemeStateChecker.matches(aweme)
                && !AwemeFeatureChecker.isExcluded(aweme);
    }

    public final boolean isSceneStored(String scene) {
        if (!FeatureFlagB5.isEnabled()) {
            return false;
        }
        if (scene == null) {
            return false;
        }
        Map<String, Boolean> store = sceneStore;
        // E.g. scene "feed" is looked up as "scene_key_feed"; an absent key yields false.
        String key = StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("scene_key_").append(scene));
        Boolean bool = store.get(key);
        return bool != null ? bool.booleanValue() : false;
    }

    /**
     * Unlike isSceneStored, this reads sceneFlags and does not check FeatureFlagB5.
     */
    public final boolean isSceneFlagged(String scene) {
        boolean z = false;
        if (scene == null) {
            return false;
        }
        Map<String, Boolean> flags = sceneFlags;
        String key = StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("scene_key_").append(scene));
        Boolean bool = flags.get(key);
        if (bool != null) {
            z = bool.booleanValue();
        }
        return z;
    }
}
