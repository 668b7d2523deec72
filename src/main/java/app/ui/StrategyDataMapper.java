/*
 * Converts strategy data in both directions between the scene-keyed StrategyPlatformData and the
 * field-per-scene StrategyConfigData. applyPlatformData copies the shared decision tree and scene
 * lists, and assigns each typed scene map to its own setter. It also serializes two scenes into
 * JSON strings inside the dynamic config map. extractPlatformData rebuilds a scene map from the
 * non-null typed fields, then parses three scenes back out of the dynamic config. Both methods
 * read ActionBarSwitch.isEnabled() to choose which action bar scenes take part, so the switch must
 * give the same value at both calls for action bar data to survive a round trip.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.strategy.DynamicConfigData;
import com.ss.android.ugc.aweme.im.strategy.IBusinessConfig;
import com.ss.android.ugc.aweme.im.strategy.StrategyConfigData;
import com.ss.android.ugc.aweme.im.strategy.businessconfig.ActionBarStrategyConf;
import com.ss.android.ugc.aweme.im.strategy.businessconfig.ActionBarStrategyTransferConf;
import com.ss.android.ugc.aweme.im.strategy.businessconfig.ChatFeatureListConf;
import com.ss.android.ugc.aweme.im.strategy.businessconfig.ChatRoomTitleBarLabelConf;
import com.ss.android.ugc.aweme.im.strategy.businessconfig.LightInteractionEntryConf;
import com.ss.android.ugc.aweme.im.strategy.businessconfig.PreshownStickerConfigResolvingResult;
import com.ss.android.ugc.aweme.im.strategy.businessconfig.PreshownStickerScoreUpdatingResult;
import com.ss.android.ugc.aweme.im.strategy.businessconfig.StreakMilestoneConf;
import com.ss.android.ugc.aweme.im.strategy.businessconfig.TitleBarRightIconConf;
import com.ss.android.ugc.aweme.im.strategy.commonresource.GreetingCardResource;
import com.ss.android.ugc.aweme.im.strategy.commonresource.LightInteractionCommonResource;
import com.ss.android.ugc.aweme.im.strategy.scene.SceneConfigData;
import com.ss.android.ugc.aweme.im.strategy.scene.StrategyPlatformData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Pair;
import kotlin.Unit;

/**
 * 平台数据合并
 */
public final class StrategyDataMapper {

    /** 平台数据 -> 配置数据 */
    public static final void applyPlatformData(StrategyConfigData strategyConfig, StrategyPlatformData platform) {
        // These three values pass to the config unchanged, null included.
        strategyConfig.setDecisionTree(platform.decisionTree);
        strategyConfig.setResourceScenes(platform.resourceScenes);
        strategyConfig.setErrScenes(platform.errScenes);

        SceneConfigData sceneConfigData;
        Map<String, IBusinessConfig> sceneData;

        // Lookup pattern repeated for every scene below: if sceneMap is null, or has no entry for
        // the scene, sceneData becomes null; otherwise it is that entry's data map, which may
        // itself be null.
        Map<SceneType12, SceneConfigData> sceneMap = platform.sceneMap;
        sceneData = sceneMap != null
                && (sceneConfigData = sceneMap.get(SceneType12.LIGHT_INTERACTION_ENTRY)) != null
                ? sceneConfigData.data : null;
        // The instanceof test is false for null, so a missing scene sets the field to null rather
        // than keeping its old value. The cast is unchecked: the values are not verified to be
        // LightInteractionEntryConf here, and a wrong type would surface as a ClassCastException
        // only where a value is read as one.
        strategyConfig.setLightInteractionEntry(sceneData instanceof Map
                ? (Map<String, LightInteractionEntryConf>) (Map) sceneData
                : null);

        sceneMap = platform.sceneMap;
        sceneData = sceneMap != null
                && (sceneConfigData = sceneMap.get(SceneType12.STREAK_MILESTONE)) != null
                ? sceneConfigData.data : null;
        strategyConfig.setStreakMilestone(sceneData instanceof Map
                ? (Map<String, StreakMilestoneConf>) (Map) sceneData
                : null);

        // The test variant of the entry scene goes to its own field and is never merged with
        // LIGHT_INTERACTION_ENTRY.
        sceneMap = platform.sceneMap;
        sceneData = sceneMap != null
                && (sceneConfigData = sceneMap.get(SceneType12.LIGHT_INTERACTION_ENTRY_TEST)) != null
                ? sceneConfigData.data : null;
        strategyConfig.setLightInteractionEntryTest(sceneData instanceof Map
                ? (Map<String, LightInteractionEntryConf>) (Map) sceneData
                : null);
        // COMMON_LIGHT_INTERACTION is stored through setLightInteractionCommonResource, under the
        // same null-clears rule.
        sceneMap = platform.sceneMap;
        sceneData = sceneMap != null
                && (sceneConfigData = sceneMap.get(SceneType12.COMMON_LIGHT_INTERACTION)) != null
                ? sceneConfigData.data : null;
        strategyConfig.setLightInteractionCommonResource(sceneData instanceof Map
                ? (Map<String, LightInteractionCommonResource>) (Map) sceneData
                : null);

        // With the switch on, the base-state and transfer scenes are written and setActionBarEntry
        // is not called, so any earlier entry value stays. With it off, only ACTION_BAR is written
        // and the two state fields keep whatever they held.
        if (ActionBarSwitch.isEnabled()) {
            sceneMap = platform.sceneMap;
            sceneData = sceneMap != null
                    && (sceneConfigData = sceneMap.get(SceneType12.ACTION_BAR_BASE_STATE)) != null
                    ? sceneConfigData.data : null;
            strategyConfig.setActionBarBaseState(sceneData instanceof Map
                    ? (Map<String, ActionBarStrategyConf>) (Map) sceneData
                    : null);
            sceneMap = platform.sceneMap;
            sceneData = sceneMap != null
                    && (sceneConfigData = sceneMap.get(SceneType12.ACTION_BAR_STATE_TRANSFER)) != null
                    ? sceneConfigData.data : null;
            strategyConfig.setActionBarStateTransfer(sceneData instanceof Map
                    ? (Map<String, ActionBarStrategyTransferConf>) (Map) sceneData
                    : null);
        } else {
            sceneMap = platform.sceneMap;
            sceneData = sceneMap != null
                    && (sceneConfigData = sceneMap.get(SceneType12.ACTION_BAR)) != null
                    ? sceneConfigData.data : null;
            strategyConfig.setActionBarEntry(sceneData instanceof Map
                    ? (Map<String, ActionBarStrategyConf>) (Map) sceneData
                    : null);
        }

        // The sticker and chat feature scenes below follow the same null-clears rule as the scenes
        // above.
        sceneMap = platform.sceneMap;
        sceneData = sceneMap != null
                && (sceneConfigData = sceneMap.get(SceneType12.PRESHOWN_STICKER)) != null
                ? sceneConfigData.data : null;
        strategyConfig.setPreshownStickerConfigResolvingResult(sceneData instanceof Map
                ? (Map<String, PreshownStickerConfigResolvingResult>) (Map) sceneData
                : null);

        sceneMap = platform.sceneMap;
        sceneData = sceneMap != null
                && (sceneConfigData = sceneMap.get(SceneType12.PRESHOWN_STICKER_SCORE)) != null
                ? sceneConfigData.data : null;
        strategyConfig.setPreshownStickerScoreUpdatingResult(sceneData instanceof Map
                ? (Map<String, PreshownStickerScoreUpdatingResult>) (Map) sceneData
                : null);

        sceneMap = platform.sceneMap;
        sceneData = sceneMap != null
                && (sceneConfigData = sceneMap.get(SceneType12.CHAT_FEATURE_LIST)) != null
                ? sceneConfigData.data : null;
        strategyConfig.setChatFeaturesConfig(sceneData instanceof Map
                ? (Map<String, ChatFeatureListConf>) (Map) sceneData
                : null);

        // Starts from a copy of the current dynamic config so keys not handled here survive; a
        // null config yields an empty map. LinkedHashMap keeps the existing key order and appends
        // new keys at the end, and it fits the HashMap variable because it extends HashMap.
        Map<String, DynamicConfigData> existingConfig = strategyConfig.getConfig();
        HashMap<String, DynamicConfigData> mergedConfig = existingConfig != null
                ? new LinkedHashMap<String, DynamicConfigData>(existingConfig)
                : new LinkedHashMap<String, DynamicConfigData>();

        // 标题栏右侧图标：逐项序列化为字符串后写入动态配置
        sceneMap = platform.sceneMap;
        sceneData = sceneMap != null
                && (sceneConfigData = sceneMap.get(SceneType12.CHAT_ROOM_TITLE_BAR_RIGHT_ICON)) != null
                ? sceneConfigData.data : null;
        // Unlike the typed scenes, a missing title bar icon scene leaves any earlier serialized
        // entry in place instead of removing it.
        if (sceneData instanceof Map) {
            ArrayList<Pair<String, String>> serializedIcons = new ArrayList<>(sceneData.size());
            for (Map.Entry<String, IBusinessConfig> entry : sceneData.entrySet()) {
                // Each value becomes a JSON string. A scene map with keys a and b turns into a map
                // with the same two keys, each holding the JSON text of its config object.
                serializedIcons.add(new Pair<>(entry.getKey(), JsonHelper.toJson(entry.getValue(), false)));
            }
            Map<String, String> serializedIconMap = PairMaps.toMap(serializedIcons);
            if (serializedIconMap != null) {
                // Stored under the scene's string key, replacing any previous entry; nothing is
                // written when PairMaps.toMap returns null.
                mergedConfig.put(SceneType12.CHAT_ROOM_TITLE_BAR_RIGHT_ICON.getKey(), new DynamicConfigData(serializedIconMap));
            }
        }

        // 问候卡片公共资源：同上
        sceneMap = platform.sceneMap;
        sceneData = sceneMap != null
                && (sceneConfigData = sceneMap.get(SceneType12.GREETING_CARD_COMMON_RESOURCE)) != null
                ? sceneConfigData.data : null;
        // Same encoding and same keep-old-when-missing rule as the title bar icons, stored under
        // the greeting card scene's key.
        if (sceneData instanceof Map) {
            ArrayList<Pair<String, String>> serializedCards = new ArrayList<>(sceneData.size());
            for (Map.Entry<String, IBusinessConfig> entry : sceneData.entrySet()) {
                serializedCards.add(new Pair<>(entry.getKey(), JsonHelper.toJson(entry.getValue(), false)));
            }
            Map<String, String> serializedCardMap = PairMaps.toMap(serializedCards);
            if (serializedCardMap != null) {
                mergedConfig.put(SceneType12.GREETING_CARD_COMMON_RESOURCE.getKey(), new DynamicConfigData(serializedCardMap));
            }
        }

        // The merged copy replaces the config map even when neither serialized scene was present.
        strategyConfig.setConfig(mergedConfig);
    }

    /** 配置数据 -> 平台数据 */
    public static final StrategyPlatformData extractPlatformData(StrategyConfigData strategyConfig) {
        // Insertion order becomes the scene order of the result: typed scenes in the fixed order
        // below, then decoded dynamic scenes in the config map's iteration order.
        HashMap<SceneType12, SceneConfigData> sceneMap = new LinkedHashMap<SceneType12, SceneConfigData>();

        Map<String, LightInteractionEntryConf> lightInteractionEntry = strategyConfig.getLightInteractionEntry();
        // A null field adds no entry, which applyPlatformData later turns back into a null field.
        if (lightInteractionEntry != null) {
            SceneType12 scene12 = SceneType12.LIGHT_INTERACTION_ENTRY;
            sceneMap.put(scene12, new SceneConfigData(scene12.getKey(), lightInteractionEntry));
        }
        Map<String, StreakMilestoneConf> streakMilestone = strategyConfig.getStreakMilestone();
        if (streakMilestone != null) {
            SceneType12 scene12 = SceneType12.STREAK_MILESTONE;
            sceneMap.put(scene12, new SceneConfigData(scene12.getKey(), streakMilestone));
        }
        Map<String, LightInteractionEntryConf> lightInteractionEntryTest = strategyConfig.getLightInteractionEntryTest();
        if (lightInteractionEntryTest != null) {
            SceneType12 scene12 = SceneType12.LIGHT_INTERACTION_ENTRY_TEST;
            sceneMap.put(scene12, new SceneConfigData(scene12.getKey(), lightInteractionEntryTest));
        }
        Map<String, LightInteractionCommonResource> lightInteractionCommonResource = strategyConfig.getLightInteractionCommonResource();
        if (lightInteractionCommonResource != null) {
            SceneType12 scene12 = SceneType12.COMMON_LIGHT_INTERACTION;
            sceneMap.put(scene12, new SceneConfigData(scene12.getKey(), lightInteractionCommonResource));
        }
        // Mirrors the branch in applyPlatformData. With the switch on, a stored ACTION_BAR entry
        // is not exported; with it off, the base-state and transfer fields are not exported.
        if (ActionBarSwitch.isEnabled()) {
            Map<String, ActionBarStrategyConf> actionBarBaseState = strategyConfig.getActionBarBaseState();
            if (actionBarBaseState != null) {
                SceneType12 scene12 = SceneType12.ACTION_BAR_BASE_STATE;
                sceneMap.put(scene12, new SceneConfigData(scene12.getKey(), actionBarBaseState));
            }
            Map<String, ActionBarStrategyTransferConf> actionBarStateTransfer = strategyConfig.getActionBarStateTransfer();
            if (actionBarStateTransfer != null) {
                SceneType12 scene12 = SceneType12.ACTION_BAR_STATE_TRANSFER;
                sceneMap.put(scene12, new SceneConfigData(scene12.getKey(), actionBarStateTransfer));
            }
        } else {
            Map<String, ActionBarStrategyConf> actionBarEntry = strategyConfig.getActionBarEntry();
            if (actionBarEntry != null) {
                SceneType12 scene12 = SceneType12.ACTION_BAR;
                sceneMap.put(scene12, new SceneConfigData(scene12.getKey(), actionBarEntry));
            }
        }
        Map<String, PreshownStickerConfigResolvingResult> preshownStickerConfigResolvingResult = strategyConfig.getPreshownStickerConfigResolvingResult();
        if (preshownStickerConfigResolvingResult != null) {
            SceneType12 scene12 = SceneType12.PRESHOWN_STICKER;
            sceneMap.put(scene12, new SceneConfigData(scene12.getKey(), preshownStickerConfigResolvingResult));
        }
        Map<String, PreshownStickerScoreUpdatingResult> preshownStickerScoreUpdatingResult = strategyConfig.getPreshownStickerScoreUpdatingResult();
        if (preshownStickerScoreUpdatingResult != null) {
            SceneType12 scene12 = SceneType12.PRESHOWN_STICKER_SCORE;
            sceneMap.put(scene12, new SceneConfigData(scene12.getKey(), preshownStickerScoreUpdatingResult));
        }
        Map<String, ChatFeatureListConf> chatFeaturesConfig = strategyConfig.getChatFeaturesConfig();
        if (chatFeaturesConfig != null) {
            SceneType12 scene12 = SceneType12.CHAT_FEATURE_LIST;
            sceneMap.put(scene12, new SceneConfigData(scene12.getKey(), chatFeaturesConfig));
        }
        // Dynamic config values are string maps. Only three scenes are decoded back into objects
        // here; every other key is left out of the platform data.
        Map<String, DynamicConfigData> dynamicConfig = strategyConfig.getConfig();
        if (dynamicConfig != null) {
            ArrayList<Unit> results = new ArrayList<>();
            for (Map.Entry<String, DynamicConfigData> entry : dynamicConfig.entrySet()) {
                SceneType12 scene12 = SceneTypeCompanion.fromKey(entry.getKey());
                // Keys that fromKey maps to UNREGISTER are skipped.
                if (scene12 != SceneType12.UNREGISTER) {
                    // 仅以下场景的动态配置会被反序列化回平台数据
                    Map parsedConfig;
                    // Inside this switch, continue moves straight to the next dynamic config
                    // entry, while break leaves parsedConfig set and falls through to the put
                    // below. Any scene not listed here hits default and is skipped, including the
                    // typed ones exported above.
                    switch (scene12) {
                        case CHAT_ROOM_TITLE_BAR_RIGHT_ICON:
                            {
                                Map<String, String> configuration = entry.getValue().configuration;
                                // A null configuration map skips the scene entirely instead of
                                // exporting an empty one.
                                if (configuration != null) {
                                    ArrayList<Pair<String, TitleBarRightIconConf>> parsedItems = new ArrayList<>();
                                    for (Map.Entry<String, String> item : configuration.entrySet()) {
                                        String itemKey = item.getKey();
                                        String itemValue = item.getValue();
                                        TitleBarRightIconConf conf;
                                        // Items are parsed one by one, and an item whose JSON
                                        // yields null or throws is dropped while the rest are
                                        // kept. For example, item x with valid JSON and item y
                                        // with text that fails to parse yield a map holding only
                                        // x.
                                        try {
                                            conf = (TitleBarRightIconConf) JsonHelper.fromJson(TitleBarRightIconConf.class,
                                                    itemValue);
                                            if (conf == null) {
                                                continue;
                                            }
                                        } catch (Exception e) {
                                            // 解析失败的项直接跳过
                                            String.valueOf(e);
                                            continue;
                                        }
                                        parsedItems.add(new Pair<>(itemKey, conf));
                                    }
                                    // parsedConfig can still be null here if toMap returns null;
                                    // the check after the switch handles that case.
                                    parsedConfig = PairMaps.toMap(parsedItems);
                                    break;
                                }
                                continue;
                            }
                        // applyPlatformData never writes the label scene, so it is exported only
                        // when the config already holds a string entry for it.
                        case CHAT_ROOM_TITLE_BAR_LABEL:
                            {
                                Map<String, String> configuration = entry.getValue().configuration;
                                if (configuration != null) {
                                    ArrayList<Pair<String, ChatRoomTitleBarLabelConf>> parsedItems = new ArrayList<>();
                                    for (Map.Entry<String, String> item : configuration.entrySet()) {
                                        String itemKey = item.getKey();
                                        String itemValue = item.getValue();
                                        ChatRoomTitleBarLabelConf conf;
                                        try {
                                            conf = (ChatRoomTitleBarLabelConf) JsonHelper.fromJson(ChatRoomTitleBarLabelConf.class,
                                                    itemValue);
                                            if (conf == null) {
                                                continue;
                                            }
                                        } catch (Exception e) {
                                            // 解析失败的项直接跳过
                                            String.valueOf(e);
                                            continue;
                                        }
                                        parsedItems.add(new Pair<>(itemKey, conf));
                                    }
                                    parsedConfig = PairMaps.toMap(parsedItems);
                                    break;
                                }
                                continue;
                            }
                        // Greeting card resources are decoded the same way as the title bar icons,
                        // back into GreetingCardResource objects.
                        case GREETING_CARD_COMMON_RESOURCE:
                            {
                                Map<String, String> configuration = entry.getValue().configuration;
                                if (configuration != null) {
                                    ArrayList<Pair<String, GreetingCardResource>> parsedItems = new ArrayList<>();
                                    for (Map.Entry<String, String> item : configuration.entrySet()) {
                                        String itemKey = item.getKey();
                                        String itemValue = item.getValue();
                                        GreetingCardResource resource;
                                        try {
                                            resource = (GreetingCardResource) JsonHelper.fromJson(GreetingCardResource.class,
                                                    itemValue);
                                            if (resource == null) {
                                                continue;
                                            }
                                        } catch (Exception e) {
                                            // 解析失败的项直接跳过
                                            String.valueOf(e);
                                            continue;
                                        }
                                        parsedItems.add(new Pair<>(itemKey, resource));
                                    }
                                    parsedConfig = PairMaps.toMap(parsedItems);
                                    break;
                                }
                                continue;
                            }
                        default:
                            continue;
                    }
                    // A decoded scene is stored under scene12.getKey(), not under the raw config
                    // key it was read from.
                    if (parsedConfig != null) {
                        sceneMap.put(scene12, new SceneConfigData(scene12.getKey(), parsedConfig));
                        Unit unit = Unit.INSTANCE;
                        if (unit != null) {
                            results.add(unit);
                        }
                    }
                }
            }
        }
        // The decision tree and scene lists pass through unchanged, mirroring the copy at the
        // start of applyPlatformData.
        return new StrategyPlatformData(strategyConfig.getDecisionTree(), strategyConfig.getResourceScenes(), strategyConfig.getErrScenes(), sceneMap);
    }
}
