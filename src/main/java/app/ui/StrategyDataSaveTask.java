/*
 * Persists a strategy resource for one user into the strategy, scene and package tables. Scene
 * configs are handled one at a time. Strategies with option type 1 or 2 are serialized and
 * inserted together with matching scene rows. Type 3 names are deleted and passed to the scene
 * DAO. Package details follow after all scenes: type 3 packages are deleted and every other type
 * is inserted.
 */
package app.ui;

import com.bytedance.mt.protector.impl.GsonProtectorUtils;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import webcast.api.room.BizStrategy;
import webcast.api.room.SceneStrategyRunConfig;
import webcast.api.room.StrategyResource;
import webcast.api.room.TtmStrategyDetail;

public final class StrategyDataSaveTask implements Runnable {
    public final StrategyResource resource;
    public final long uid;

    public StrategyDataSaveTask(long uid, StrategyResource resource) {
        this.resource = resource;
        this.uid = uid;
    }

    public final void saveStrategyData() {
        StrategyDao strategyDao = TtmDatabaseHolder.getDatabase().getStrategyDao();
        TtmDetailDao detailDao = TtmDatabaseHolder.getDatabase().getTtmDetailDao();
        SceneDao sceneDao = TtmDatabaseHolder.getDatabase().getSceneDao();
        List<SceneStrategyRunConfig> strategyRun = this.resource.strategyRun;
        long uid = this.uid;
        for (SceneStrategyRunConfig config : strategyRun) {
            // Both collections are rebuilt for each config, so removedNames only ever holds this
            // config's scene.
            List<StrategyEntity> strategies = new ArrayList<>();
            Map<String, List<String>> removedNames = new LinkedHashMap<>();
            String scene = config.scene;
            // A config with an empty scene name is skipped entirely, including its removals.
            if (scene.length() != 0) {
                for (BizStrategy strategy : config.strategies) {
                    String strategyName = strategy.strategyName;
                    // A strategy with an empty name is ignored.
                    if (strategyName.length() != 0) {
                        int optType = strategy.optType;
                        // Option types other than 1, 2 and 3 are skipped without any write.
                        if (optType != 1 && optType != 2) {
                            // Option type 3 removes the strategy from the scene
                            if (optType == 3) {
                                List<String> names = removedNames.get(scene);
                                if (names == null) {
                                    names = new ArrayList<>();
                                    removedNames.put(scene, names);
                                }
                                names.add(strategyName);
                            }
                            continue;
                        }
                        // The whole BizStrategy is stored as JSON alongside its separate columns.
                        String json = GsonProtectorUtils.toJson((Gson) TtmDatabaseHolder.gsonLazy.getValue(), strategy);
                        strategies.add(new StrategyEntity(0L, strategy.engineType, strategy.optType, strategyName,
                                strategy.md5, strategy.runPackageName, json));
                    }
                }
                // Deletions run before inserts, so a name listed with type 3 and also with type 1
                // in the same config is deleted and then inserted again.
                for (Map.Entry<String, List<String>> entry : removedNames.entrySet()) {
                    String key = entry.getKey();
                    List<String> names = entry.getValue();
                    if (!names.isEmpty()) {
                        strategyDao.deleteStrategies(names);
                        // The same removed names are also handed to the scene DAO for this uid and
                        // scene.
                        sceneDao.saveSceneStrategyNames(uid, key, names);
                    }
                }
                if (!strategies.isEmpty()) {
                    strategyDao.insertStrategies(strategies);
                    List<SceneEntity> scenes = new ArrayList<>();
                    for (StrategyEntity entity : strategies) {
                        String strategyName = entity.strategyName;
                        int sceneType = config.sceneType;
                        // For uid 42, scene "feed" and strategy "s1" the key is "42-feed-s1".
                        String sceneKey = StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(uid)
                                .append('-').append(scene).append('-').append(entity.strategyName));
                        scenes.add(new SceneEntity(uid, scene, sceneType, strategyName, sceneKey));
                    }
                    sceneDao.saveScenes(scenes);
                }
            }
        }

        // Packages are handled after all scene configs and do not depend on them.
        List<PackageEntity> details = new ArrayList<>();
        List<String> deletedPackages = new ArrayList<>();
        for (TtmStrategyDetail detail : this.resource.ttmStrategyDetail) {
            String packageName = detail.packageName;
            // A detail with an empty package name is ignored.
            if (packageName.length() != 0) {
                int optionType = detail.optionType;
                // Option type 3 removes the package; every other type stores it
                if (optionType == 3) {
                    deletedPackages.add(packageName);
                } else {
                    details.add(new PackageEntity(detail.ttmEngineType, packageName, detail.md5, detail.content,
                            Integer.valueOf(optionType)));
                }
            }
        }

        // The delete call comes before the insert call, so a package listed both ways is deleted
        // first. An empty list makes no DAO call.
        if (!deletedPackages.isEmpty()) {
            detailDao.deleteDetails(deletedPackages);
        }

        if (!details.isEmpty()) {
            detailDao.insertDetails(details);
        }
    }

    @Override
    public void run() {
        TraceLogger.begin("LiveTtmDBRoomHelper@7fd2.saveStrategyData$1");
        try {
            saveStrategyData();
        } catch (Throwable th) {
            // Ignored throwables are dropped. Others are rethrown, and in that case the end marker
            // below is skipped.
            if (!ExceptionFilter.shouldIgnore(th)) {
                throw th;
            }
        }
        TraceLogger.end("LiveTtmDBRoomHelper@7fd2.saveStrategyData$1");
    }
}
