/*
 * Asks the dependency about each asset's media model and keeps those it accepts. The log line
 * differs between calls that removed something and calls that removed nothing.
 */
package app.ui;

import java.util.List;
import java.util.stream.Collectors;

import X._03KS;

/**
 * Selectable Checker过滤器
 *
 * 通过 AlbumDependency.isSelectable() 判断素材是否可选，
 * 过滤掉不可选的素材。
 */
public final class SelectableCheckerFilter implements AssetFilter {

    public final AlbumDependency albumDependency;

    public SelectableCheckerFilter(AlbumDependency albumDependency) {
        this.albumDependency = albumDependency;
    }

    @Override
    public final String getName() {
        return "SelectableCheckerFilter";
    }

    @Override
    public final Object filter(List<ClusterAsset> assets, ChainContext context, _03KS<? super List<ClusterAsset>> continuation) {
        // A null dependency returns the caller's list itself, so nothing is checked or copied.
        if (albumDependency == null) {
            ToolsLog.log(LogTag3.DEFAULT, "AutoPick-SelectableChecker", "AlbumDependency not available, skip");
            return assets;
        }

        // isSelectable is called once per asset, in input order.
        List<ClusterAsset> filtered = assets.stream()
                .filter(asset -> albumDependency.isSelectable(asset.mediaModel))
                .collect(Collectors.toList());

        int filteredCount = assets.size() - filtered.size();

        // A zero count logs a fixed message instead of the counts; the returned list is still a
        // new copy.
        if (filteredCount > 0) {
            ToolsLog.log(LogTag3.DEFAULT, "AutoPick-SelectableChecker",
                    "Filter: " + assets.size() + " → " + filtered.size() +
                            " (filtered " + filteredCount + ")");
        } else {
            ToolsLog.log(LogTag3.DEFAULT, "AutoPick-SelectableChecker",
                    "No assets filtered (non-Layout mode or all pass)");
        }

        return filtered;
    }
}
