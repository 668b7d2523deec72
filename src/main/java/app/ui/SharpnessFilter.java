/*
 * Reads the threshold from the context once per call. Keeps each asset that has no analysis result
 * or whose sharpness score reaches the threshold, and logs the threshold used.
 */
package app.ui;

import com.ss.android.ugc.aweme.autopick.model.AssetAnalysisResult;

import java.util.List;
import java.util.stream.Collectors;

import X._03KS;

/**
 * 清晰度过滤器
 *
 * 过滤模糊资产，保留清晰度分数不低于阈值的素材。
 * 阈值通过配置 sharpnessThreshold 控制（默认0.3）。
 */
public final class SharpnessFilter implements AssetFilter {

    /**
     * Sent as the first argument of the sharpnessThreshold lookup in filter.
     */
    public final float sharpnessThreshold = 0.3f;

    @Override
    public final String getName() {
        return "SharpnessFilter";
    }

    @Override
    public final Object filter(List<ClusterAsset> assets, ChainContext context, _03KS<? super List<ClusterAsset>> continuation) {
        // The value is read through Number.floatValue, so an entry stored as Double or Integer
        // also works; Integer 1 becomes 1.0f.
        float threshold = ((Number) context.get(this.sharpnessThreshold, "sharpnessThreshold")).floatValue();

        int beforeCount = assets.size();

        List<ClusterAsset> filtered = assets.stream()
                .filter(asset -> {
                    AssetAnalysisResult result = asset.analysisResult;
                    // The comparison is inclusive: with threshold 0.5, a score of 0.5 is kept and
                    // 0.49 is dropped.
                    return result == null || result.getSharpnessScore() >= threshold;
                })
                .collect(Collectors.toList());

        int filteredCount = beforeCount - filtered.size();

        ToolsLog.log(LogTag3.DEFAULT, "AutoPick-SharpnessFilter",
                "[" + getName() + "] " +
                        beforeCount + " -> " + filtered.size() +
                        " (filtered " + filteredCount + " blurry assets, threshold=" + threshold + ")");

        return filtered;
    }
}
