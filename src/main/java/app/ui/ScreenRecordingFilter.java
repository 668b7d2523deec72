/*
 * Declares the screen-recording filter; filter passes the assets and itself as a
 * ScreenRecordingFilterImpl to _0nC6.LJI, with the caller's continuation.
 */
package app.ui;

import java.util.List;

import X._03KS;
import X._0RIO;
import X._0nC6;

/**
 * 屏幕录制过滤器
 */
public final class ScreenRecordingFilter implements AssetFilter {

    @Override
    public final String getName() {
        return "ScreenRecordingFilter";
    }

    @Override
    public final Object filter(List<ClusterAsset> assets, ChainContext context, _03KS<? super List<ClusterAsset>> continuation) {
        return _0nC6.LJI(continuation, _0RIO.LIZ, new ScreenRecordingFilterImpl(assets, this, null));
    }
}
