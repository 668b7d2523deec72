/*
 * Declares the screenshot filter; filter hands its work through _0nC6.LJI to
 * ScreenshotFilterCoroutine, whose invokeSuspend decides which assets count as screenshots.
 */
package app.ui;

import java.util.List;

import X._03KS;
import X._0RIO;
import X._0nC6;

/**
 * 屏幕截图过滤器
 */
public final class ScreenshotFilter implements AssetFilter {

    @Override
    public final String getName() {
        return "ScreenshotFilter";
    }

    @Override
    public final Object filter(List<ClusterAsset> assets, ChainContext context, _03KS<? super List<ClusterAsset>> continuation) {
        return _0nC6.LJI(continuation, _0RIO.LIZ, new ScreenshotFilterCoroutine(assets, this, null));
    }
}
