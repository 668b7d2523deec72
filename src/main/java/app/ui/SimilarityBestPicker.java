/*
 * Narrows assets with two passes of the scanner's FilterSimilarity. splitBursts sorts by timestamp
 * and groups runs of at least two neighbours less than five minutes apart. Each group's ids go
 * through findSimilar at 0.6, then the survivors and all non-burst ids go through once more at
 * globalThreshold. Only assets whose id is in the final set are kept, in input order. Any
 * exception in filter returns the input unchanged, while findSimilar catches and logs its own
 * failures.
 */
package app.ui;

import com.bytedance.ilasdk.jni.ITMScan;
import com.bytedance.ilasdk.jni.StringVector;
import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.ss.android.ugc.aweme.mediachoose.helper.MediaModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import kotlin.Pair;

import X._03KS;
import X._0D0q;
import X._0nwa;
import X._0o4L;
import X._0zQT;

/**
 * 相似度最佳选择器
 *
 * 工作流程：
 * 1. 识别连拍（相邻间隔 300 秒内）
 * 2. 连拍内用 threshold=0.6 聚类，选最佳
 * 3. 全局用 threshold=0.8 去重
 */
public final class SimilarityBestPicker implements AssetFilter {

    @Override
    public final String getName() {
        return "SimilarityBestPicker";
    }

    /**
     * Used only for the global pass; the burst pass uses the literal 0.6f.
     */
    public final float globalThreshold = 0.8f;              // 全局阈值

    @Override
    public final Object filter(List<ClusterAsset> assets, ChainContext context, _03KS<? super List<ClusterAsset>> continuation) {
        // An empty input returns the same list before any scanner call.
        if (assets.isEmpty()) {
            return assets;
        }

        int beforeCount = assets.size();

        try {
            // 1. 分离连拍
            Pair<List<List<ClusterAsset>>, List<ClusterAsset>> split = splitBursts(assets);
            List<List<ClusterAsset>> bursts = split.getFirst();
            List<ClusterAsset> nonBurst = split.getSecond();

            // 2. 每个连拍组内去重
            Set<String> bestIds = new LinkedHashSet<>();
            // Burst groups are narrowed independently, so assets in different bursts are compared
            // only in the global pass.
            for (List<ClusterAsset> group : bursts) {
                // 构建assetId列表
                List<String> assetIdList = new ArrayList<>();
                for (ClusterAsset asset : group) {
                    assetIdList.add(((MediaModel) asset.mediaModel).id);
                }

                // 连拍内用0.6
                Set<String> filteredIds = findSimilar(0.6f, assetIdList);

                // 加入到全局结果
                bestIds.addAll(filteredIds);

                ToolsLog.log(LogTag3.DEFAULT, "AutoPick-SimilarityBestPicker",
                    "[" + getName() + "] Burst group: " +
                    group.size() + " -> " + filteredIds.size() +
                    " (threshold=0.6)");
            }

            // 3. 全局去重：非连拍资产 + 连拍保留结果
            List<String> allIds = new ArrayList<>();
            for (ClusterAsset asset : nonBurst) {
                allIds.add(((MediaModel) asset.mediaModel).id);
            }

            // 合并两部分ID
            Set<String> unionIds = _0D0q.LJIIIZ(bestIds, allIds);
            int unionCount = unionIds.size();

            // 全局用 globalThreshold；集合为空时不查询
            Set<String> finalSelected = unionIds.isEmpty()
                ? (Set<String>) (Set) _0nwa.INSTANCE
                : findSimilar(globalThreshold, _0zQT.LLFFF(unionIds));

            ToolsLog.log(LogTag3.DEFAULT, "AutoPick-SimilarityBestPicker",
                "[" + getName() + "] Global dedup: " +
                unionCount + " -> " + finalSelected.size() +
                " (threshold=" + globalThreshold + ")");

            // 4. 按原顺序只保留 finalSelected 中的资产
            List<ClusterAsset> result = new ArrayList<>();
            // Walking the original list keeps input order and drops ids missing from
            // finalSelected; two assets sharing one id are kept or dropped together.
            for (ClusterAsset asset : assets) {
                if (finalSelected.contains(((MediaModel) asset.mediaModel).id)) {
                    result.add(asset);
                }
            }

            int filteredCount = beforeCount - result.size();

            ToolsLog.log(LogTag3.DEFAULT, "AutoPick-SimilarityBestPicker",
                "[" + getName() + "] " +
                beforeCount + " -> " + result.size() +
                " (deduped " + filteredCount + " similar assets)");

            return result;

        } catch (Exception e) {
            // Exceptions outside findSimilar land here, and the whole filter falls back to
            // returning the input.
            ErrorLogHelper.logResult(LogTag3.DEFAULT, "AutoPick-SimilarityBestPicker",
                "[" + getName() + "] Error in similarity picking", e);
            return assets;
        }
    }

    /**
     * 识别连拍：排序后相邻时间差在 300 秒内的资产归为一组
     * 返回 (至少两个元素的连拍组, 其余资产)
     */
    public static Pair<List<List<ClusterAsset>>, List<ClusterAsset>> splitBursts(
            List<ClusterAsset> assets) {

        // Fewer than two assets cannot form a burst, so the input itself is returned as the
        // non-burst part.
        if (assets.size() < 2) {
            return new Pair<>((List<List<ClusterAsset>>) (List) _0o4L.INSTANCE, assets);
        }

        // 按时间升序排序
        Comparator<ClusterAsset> byTimestamp =
            (left, right) -> Long.compare(left.getTimestamp(), right.getTimestamp());
        List<ClusterAsset> sorted = _0zQT.LJLJLLL(byTimestamp, assets);

        List<List<ClusterAsset>> bursts = new ArrayList<>();
        List<ClusterAsset> nonBurst = new ArrayList<>();

        List<ClusterAsset> currentBurst = new ArrayList<>(
            Collections.singletonList((ClusterAsset) _0zQT.LJJJJZ(sorted)));
        final int BURST_WINDOW_MS = 60 * 1000 * 5;  // 5分钟

        // Each asset is compared only with its predecessor, so bursts chain: timestamps 0, 200,
        // 400 and 600 s form one burst although the ends are 600 s apart.
        for (int i = 1; i < sorted.size(); i++) {
            ClusterAsset prev = (ClusterAsset) ListProtector.get(sorted, i - 1);
            ClusterAsset curr = (ClusterAsset) ListProtector.get(sorted, i);

            // 乘 1000 转换到毫秒
            long timeDiff = (curr.getTimestamp() - prev.getTimestamp()) * 1000;

            if (0 <= timeDiff && timeDiff < BURST_WINDOW_MS) {
                currentBurst.add(curr);
            } else {
                // A closing group becomes a burst only with two or more members; timestamps 100,
                // 150, 1000, 2000 and 2100 s yield bursts [100, 150] and [2000, 2100], with 1000
                // left alone.
                if (currentBurst.size() >= 2) {
                    bursts.add(currentBurst);
                } else {
                    nonBurst.addAll(currentBurst);
                }
                currentBurst = new ArrayList<>(Collections.singletonList(curr));
            }
        }

        // The loop never closes the last open group, so it is sorted into bursts or non-burst
        // here.
        if (currentBurst.size() >= 2) {
            bursts.add(currentBurst);
        } else {
            nonBurst.addAll(currentBurst);
        }

        return new Pair<>(bursts, nonBurst);
    }

    /**
     * 调用 sdk JNI：返回在给定阈值下保留的 media_id 集合，失败时返回全部输入
     */
    public static Set<String> findSimilar(float threshold, List<String> assetIds) {
        try {
            IlaSdkBridge.INSTANCE.getClass();

            // The StringVector is built before taking the lock, which keeps the locked section
            // down to the scanner call.
            String[] assetIdArray = assetIds.toArray(new String[0]);
            StringVector inputVector = new StringVector(assetIdArray);
            StringVector outputVector;

            // Holding ILAScanManager.lock serialises scanner calls made through this method; a
            // null scanner throws inside the lock and ends in the catch below.
            synchronized (ILAScanManager.lock) {
                ITMScan scannerInstance = ILAScanManager.scanner;
                if (scannerInstance == null) {
                    throw new IllegalStateException("Required value was null.");
                }
                outputVector = scannerInstance.FilterSimilarity(inputVector, threshold);
            }

            // LinkedHashSet keeps the scanner's output order and drops any repeated ids it
            // returns.
            Set<String> result = new LinkedHashSet<>();
            int size = outputVector.size();
            for (int i = 0; i < size; ++i) {
                result.add(outputVector.get(i));
            }

            return result;

        } catch (Exception e) {
            ErrorLogHelper.logResult(LogTag3.DEFAULT, "AutoPick-SimilarityBestPicker",
                "Failed to query filterSimilarity", e);
            // Any exception, including an absent scanner, is logged, and the result then comes
            // from _0zQT.LLII(assetIds).
            return _0zQT.LLII(assetIds);
        }
    }
}
