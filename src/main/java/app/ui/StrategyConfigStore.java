/*
 * Holds strategy platform data read from key-value storage and provides static helpers that
 * reconcile two such data sets. Loading reads the string stored under a key, deserializes and maps
 * it, then records the data, the key and a loaded flag on the store and reports one timing sample.
 * The accessors read that stored data and fall back to empty or null when nothing was loaded. The
 * merge helpers mutate their first argument's maps and lists in place.
 */
package app.ui;

import com.bytedance.keva.Keva;
import com.ss.android.ugc.aweme.im.strategy.IBusinessConfig;
import com.ss.android.ugc.aweme.im.strategy.StrategyConfigData;
import com.ss.android.ugc.aweme.im.strategy.commonresource.LightInteractionCommonResource;
import com.ss.android.ugc.aweme.im.strategy.decisiontree.DecisionTree;
import com.ss.android.ugc.aweme.im.strategy.scene.SceneConfigData;
import com.ss.android.ugc.aweme.im.strategy.scene.StrategyPlatformData;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class StrategyConfigStore {
    /**
     * Created on first getValue; loadConfig casts the value to Keva.
     */
    public final DeferredValue2 kevaLazy = LazyFactory2.create(new KevaInitializer());
    /**
     * Null until a load maps data, and reset to null when loading fails or the stored string does
     * not deserialize.
     */
    public StrategyPlatformData platformData = null;
    /**
     * Set by every loadConfig that completes its inner try or inner catch, whether or not data was
     * obtained.
     */
    public String loadedName = null;
    public boolean loaded = false;
    public final DeferredValue2 listLazy = LazyFactory2.create(new ListInitializer());
    /**
     * Supplies the target Type handed to GsonUtils6.fromJson.
     */
    public final DeferredValue2 typeLazy = LazyFactory2.create(new ConfigTypeInitializer());

    /**
     * Falls back to EmptySet.INSTANCE when nothing is loaded, the list is null, or
     * ListUtils17.toSet yields null.
     */
    public final Set<String> getResourceScenes() {
        StrategyPlatformData strategyPlatformData = this.platformData;
        if (strategyPlatformData != null) {
            List<String> list = strategyPlatformData.resourceScenes;
            if (list != null) {
                Set set = ListUtils17.toSet(list);
                if (set != null) {
                    return set;
                }
            }
        }
        return EmptySet.INSTANCE;
    }

    /**
     * Returns the stored map itself, so changes made later by the merge helpers are visible
     * through it; empty map when nothing is loaded.
     */
    public final Map<String, DecisionTree> getDecisionTree() {
        StrategyPlatformData strategyPlatformData = this.platformData;
        if (strategyPlatformData != null) {
            Map<String, DecisionTree> map = strategyPlatformData.decisionTree;
            if (map != null) {
                return map;
            }
        }
        return MapUtilsKt.emptyMap();
    }

    /**
     * Names configs after their map keys: each COMMON_LIGHT_INTERACTION entry keyed k gets
     * setInteractionName(k), and while ActionBarSwitch is enabled each ACTION_BAR_BASE_STATE entry
     * keyed k gets setConfigName(k).
     */
    public static void fillConfigNames(StrategyPlatformData platformData) {
        Map<SceneType12, SceneConfigData> sceneMap = platformData.sceneMap;
        Map<String, IBusinessConfig> map = null;
        SceneConfigData value;
        Map<String, IBusinessConfig> map2;
        if (sceneMap != null && (value = sceneMap.get(SceneType12.COMMON_LIGHT_INTERACTION)) != null) {
            map2 = value.data;
        } else {
            map2 = null;
        }
        // The instanceof test also rejects null, covering a missing scene map, scene entry or data
        // map.
        if (map2 instanceof Map) {
            // Every value here must be a LightInteractionCommonResource, or the cast throws
            // ClassCastException.
            for (Map.Entry<String, IBusinessConfig> entry : map2.entrySet()) {
                ((LightInteractionCommonResource) entry.getValue()).setInteractionName(entry.getKey());
            }
        }
        if (ActionBarSwitch.isEnabled()) {
            Map<SceneType12, SceneConfigData> sceneMap3 = platformData.sceneMap;
            if (sceneMap3 != null) {
                SceneConfigData sceneConfigData = sceneMap3.get(SceneType12.ACTION_BAR_BASE_STATE);
                if (sceneConfigData != null) {
                    map = sceneConfigData.data;
                }
            }
            if (map instanceof Map) {
                for (Map.Entry<String, IBusinessConfig> entry2 : map.entrySet()) {
                    String str2 = entry2.getKey();
                    entry2.getValue().setConfigName(str2);
                }
            }
        }
    }

    /**
     * A key with no stored value reads the default argument instead of failing.
     */
    public static void loadConfig(StrategyConfigStore store, String key) {
        Keva keva = (Keva) store.kevaLazy.getValue();
        store.getClass();
        long currentTimeMillis = System.currentTimeMillis();
        // reported as the failure flag; cleared only after a successful read
        boolean failed = true;
        try {
            try {
                // The timestamps around the read are discarded; only the start time feeds the
                // reported elapsed time.
                System.currentTimeMillis();
                String string = keva.getString(key, "");
                System.currentTimeMillis();
                StrategyConfigData strategyConfigData = null;
                // A deserialization exception is swallowed, leaving strategyConfigData null, so
                // platformData becomes null while the load still counts as successful.
                try {
                    strategyConfigData = (StrategyConfigData) GsonUtils6.fromJson(string, (Type) store.typeLazy.getValue());
                } catch (Exception unused) {
                }
                StrategyPlatformData strategyPlatformData = null;
                if (strategyConfigData != null) {
                    strategyPlatformData = StrategyDataMapper.mapToPlatformData(strategyConfigData);
                }
                // Reached only when read and mapping both complete; an exception from getString or
                // mapToPlatformData goes to the inner catch instead.
                store.platformData = strategyPlatformData;
                store.loadedName = key;
                store.loaded = true;
                failed = false;
            } catch (Exception unused2) {
                keva.erase(key);
                store.platformData = null;
                store.loadedName = key;
                store.loaded = true;
            }
        } catch (Throwable e) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            StrategyPerformanceReporter.report("init", EmptyList2.INSTANCE, false, elapsed);
            throw e;
        }
        // Normal completion reports once, with milliseconds since the start and failed true only
        // when the inner catch ran.
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        StrategyPerformanceReporter.report("init", EmptyList2.INSTANCE, failed, elapsed);
    }

    /**
     * Prunes names in list (which must be an ArrayList) except those in errScenes. A non-resource
     * name lacking either its config or its decision tree in platformData is removed from the
     * scene maps and trees of both arguments; a resource name with no platformData config loses
     * only its targetData config and its platformData tree. Example: name n, not an error or
     * resource scene, with a config but no tree, leaves all four maps.
     */
    public static void removeStaleScenes(List list, StrategyPlatformData platformData, StrategyPlatformData targetData) {
        for (String str2 : (ArrayList<String>) list) {
            List<String> list2 = platformData.errScenes;
            if (!(list2 != null && list2.contains(str2))) {
                List<String> list3 = platformData.resourceScenes;
                if (!(list3 != null && list3.contains(str2))) {
                    // scenes that still have both config and decision tree are kept
                    Map<SceneType12, SceneConfigData> sceneMap = platformData.sceneMap;
                    if (sceneMap != null) {
                        SceneType12.Companion.getClass();
                        if (sceneMap.get(SceneLookup.findScene(str2)) != null) {
                            Map<String, DecisionTree> decisionTree = platformData.decisionTree;
                            if (decisionTree != null && decisionTree.containsKey(str2)) {
                                continue;
                            }
                        }
                    }
                    Map<SceneType12, SceneConfigData> sceneMap2 = targetData.sceneMap;
                    if (sceneMap2 != null) {
                        SceneType12.Companion.getClass();
                        sceneMap2.remove(SceneLookup.findScene(str2));
                    }
                    Map<String, DecisionTree> decisionTree2 = targetData.decisionTree;
                    if (decisionTree2 != null) {
                        decisionTree2.remove(str2);
                    }
                    Map<SceneType12, SceneConfigData> sceneMap3 = platformData.sceneMap;
                    if (sceneMap3 != null) {
                        SceneType12.Companion.getClass();
                        sceneMap3.remove(SceneLookup.findScene(str2));
                    }
                    Map<String, DecisionTree> decisionTree3 = platformData.decisionTree;
                    if (decisionTree3 != null) {
                        decisionTree3.remove(str2);
                    }
                } else {
                    // For resource scenes the decision tree is not checked; only a missing config
                    // triggers removal.
                    Map<SceneType12, SceneConfigData> sceneMap4 = platformData.sceneMap;
                    boolean present = false;
                    if (sceneMap4 != null) {
                        SceneType12.Companion.getClass();
                        present = sceneMap4.get(SceneLookup.findScene(str2)) != null;
                    }
                    if (!present) {
                        Map<SceneType12, SceneConfigData> sceneMap5 = targetData.sceneMap;
                        if (sceneMap5 != null) {
                            SceneType12.Companion.getClass();
                            sceneMap5.remove(SceneLookup.findScene(str2));
                        }
                        Map<String, DecisionTree> decisionTree4 = platformData.decisionTree;
                        if (decisionTree4 != null) {
                            decisionTree4.remove(str2);
                        }
                    }
                }
            }
        }
    }

    /**
     * Fills gaps in platformData from targetData for every SceneType12 value without overwriting
     * existing entries. Configs are copied only when platformData.sceneMap exists; trees only for
     * keys not listed in platformData.resourceScenes.
     */
    public static void mergeScenes(StrategyPlatformData platformData, StrategyPlatformData targetData) {
        for (SceneType12 scene : SceneType12.values()) {
            Map<SceneType12, SceneConfigData> sceneMap = platformData.sceneMap;
            if (!(sceneMap != null && sceneMap.get(scene) != null)) {
                Map<SceneType12, SceneConfigData> sceneMap2 = targetData.sceneMap;
                if (sceneMap2 != null) {
                    SceneConfigData sceneConfigData = sceneMap2.get(scene);
                    if (sceneConfigData != null) {
                        Map<SceneType12, SceneConfigData> sceneMap3 = platformData.sceneMap;
                        if (sceneMap3 != null) {
                            sceneMap3.put(scene, sceneConfigData);
                        }
                    }
                }
            }
            // Ensures the tree map exists before the copy below.
            if (platformData.decisionTree == null) {
                platformData.decisionTree = new LinkedHashMap();
            }
            Map<String, DecisionTree> decisionTree = platformData.decisionTree;
            if (!(decisionTree != null && decisionTree.containsKey(scene.getKey()))) {
                List<String> list = platformData.resourceScenes;
                if (!(list != null && list.contains(scene.getKey()))) {
                    Map<String, DecisionTree> decisionTree2 = targetData.decisionTree;
                    if (decisionTree2 != null) {
                        DecisionTree decisionTree3 = decisionTree2.get(scene.getKey());
                        if (decisionTree3 != null) {
                            Map<String, DecisionTree> decisionTree4 = platformData.decisionTree;
                            if (decisionTree4 != null) {
                                decisionTree4.put(scene.getKey(), decisionTree3);
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Always replaces platformData.resourceScenes with a new ArrayList, even when both inputs are
     * null. Platform entries come first in order, then what ListUtils17.difference yields for
     * target against platform; the LinkedHashSet drops duplicates, keeping first-seen order.
     */
    public static void mergeResourceScenes(List list, StrategyPlatformData platformData, StrategyPlatformData targetData) {
        List<String> list2 = platformData.resourceScenes;
        if (list2 == null) {
            list2 = EmptyList2.INSTANCE;
        }
        List<String> list3 = targetData.resourceScenes;
        if (list3 == null) {
            list3 = EmptyList2.INSTANCE;
        }
        Set set = new LinkedHashSet(list2);
        set.addAll(ListUtils17.toSet(ListUtils17.difference(list3, list2)));
        ArrayList arrayList = new ArrayList(set);
        List<String> list4 = platformData.resourceScenes;
        if (list4 == null) {
            list4 = EmptyList2.INSTANCE;
        }
        // list4 re-reads the field, which still holds the original platform list at this point.
        arrayList.removeAll(ListUtils17.without(list, ListUtils17.toSet(list4)));
        platformData.resourceScenes = arrayList;
    }

    /**
     * For each name in the first argument's errScenes, copies the second argument's config data
     * and decision tree over the first's. A null errScenes list changes nothing, not even a null
     * decisionTree.
     */
    public static void restoreErrScenes(StrategyPlatformData strategyPlatformData, StrategyPlatformData strategyPlatformData2) {
        List<String> list = strategyPlatformData.errScenes;
        if (list != null) {
            for (String str : list) {
                Map<SceneType12, SceneConfigData> sceneMap = strategyPlatformData2.sceneMap;
                if (sceneMap != null) {
                    SceneType12.Companion.getClass();
                    SceneConfigData value = sceneMap.get(SceneLookup.findScene(str));
                    if (value != null) {
                        Map<String, IBusinessConfig> map = value.data;
                        if (map != null) {
                            Map<SceneType12, SceneConfigData> sceneMap2 = strategyPlatformData.sceneMap;
                            if (sceneMap2 != null) {
                                SceneType12.Companion.getClass();
                                // Wraps the source data map in a new SceneConfigData keyed by the
                                // resolved scene's key; nothing is written when the first argument
                                // has no sceneMap or the source lacks data.
                                sceneMap2.put(SceneLookup.findScene(str), new SceneConfigData(SceneLookup.findScene(str).getKey(), map));
                            }
                        }
                    }
                }
                // A name whose tree is missing in the source leaves any existing tree entry
                // unchanged.
                if (strategyPlatformData.decisionTree == null) {
                    strategyPlatformData.decisionTree = new LinkedHashMap();
                }
                Map<String, DecisionTree> map2 = strategyPlatformData2.decisionTree;
                if (map2 != null) {
                    DecisionTree decisionTree = map2.get(str);
                    if (decisionTree != null) {
                        Map<String, DecisionTree> map3 = strategyPlatformData.decisionTree;
                        if (map3 != null) {
                            map3.put(str, decisionTree);
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns null when nothing is loaded, the scene map is null, or it has no entry for the
     * resolved scene.
     */
    public static Map findSceneData(StrategyConfigStore strategyConfigStore, String str) {
        StrategyPlatformData strategyPlatformData = strategyConfigStore.platformData;
        strategyConfigStore.getClass();
        if (strategyPlatformData != null) {
            Map<SceneType12, SceneConfigData> sceneMap = strategyPlatformData.sceneMap;
            if (sceneMap != null) {
                SceneType12.Companion.getClass();
                SceneConfigData sceneConfigData = sceneMap.get(SceneLookup.findScene(str));
                if (sceneConfigData != null) {
                    return sceneConfigData.data;
                }
            }
        }
        return null;
    }
}
