/*
 * Runs the screenshot check for ScreenshotFilter. create and invoke build a fresh instance bound
 * to a new continuation and start invokeSuspend. invokeSuspend walks the assets once, keeps those
 * not recognised as screenshots in input order, logs the counts and returns the kept list. The
 * assets and owning filter are fixed at construction and copied into each created instance.
 */
package app.ui;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;

import X._03KS;
import X._07td;
import X._0GeD;
import X._0mlP;
import X._0myo;

/**
 * ScreenshotFilter.filter 的协程体
 */
@_0myo(c = "com.ss.android.ugc.aweme.autopick.component.filter.impl.ScreenshotFilter$filter$2", f = "ScreenshotFilter.kt", l = {}, m = "invokeSuspend")
public final class ScreenshotFilterCoroutine extends _0mlP implements Function2 {
    public final List<ClusterAsset> assets;
    public final ScreenshotFilter screenshotFilter;

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("ScreenshotFilter@a7eb.filter$2");
        _07td.LJFF();
        _0GeD.LIZIZ(obj);
        List<ClusterAsset> assets = this.assets;
        ScreenshotFilter screenshotFilter = this.screenshotFilter;
        List<ClusterAsset> arrayList = new ArrayList<>();
        for (ClusterAsset asset : assets) {
            screenshotFilter.getClass();
            String bucketName = asset.bucketName;
            // && binds tighter than ||, so an asset counts as a screenshot in four cases, all
            // ignoring case. Its bucket or file name mentions screenshot, or its path contains
            // /Screenshots/. Or its album is Screenshots and it is an image. Or it is a PNG with
            // duration under 1000.
            boolean isScreenshot = bucketName != null && StringsKt.contains(bucketName, "Screenshot", true)
                    || StringsKt.contains(asset.mediaModel.fileName, "screenshot", true)
                    || StringsKt.contains(asset.getPath(), "/Screenshots/", true)
                    || StringsKt.equals(asset.albumName, "Screenshots", true)
                            && StringsKt.startsWith(asset.mediaModel.mimeType, "image/", true)
                    || StringsKt.equals(asset.mediaModel.mimeType, "image/png", true)
                            && asset.mediaModel.duration < 1000L;
            // Example: a file with mime image/png and duration 0 is dropped by the last rule
            // alone, whatever folder it sits in.
            if (!isScreenshot) {
                arrayList.add(asset);
            }
        }
        ToolsLog.log(LogTag3.DEFAULT, "AutoPick-ScreenshotFilter", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("Filter: ").append(this.assets.size()).append(" → ").append(arrayList.size()).append(" (filtered ").append(this.assets.size() - arrayList.size()).append(')')));
        List<ClusterAsset> result = arrayList;
        TraceLogger.end("ScreenshotFilter@a7eb.filter$2");
        return result;
    }

    @Override
    public final Object invoke(Object receiver, Object continuation) {
        return ((ScreenshotFilterCoroutine) create(receiver, (_03KS) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    public ScreenshotFilterCoroutine(List<ClusterAsset> assets, ScreenshotFilter screenshotFilter, _03KS<? super ScreenshotFilterCoroutine> continuation) {
        super(2, (_03KS) continuation);
        this.assets = assets;
        this.screenshotFilter = screenshotFilter;
    }

    @Override
    public final _03KS<Unit> create(Object obj, _03KS<?> continuation) {
        // create copies the captured assets and filter into a new instance, so each run starts
        // from fresh state.
        return (_03KS<Unit>) (_03KS) new ScreenshotFilterCoroutine(assets, screenshotFilter, (_03KS) continuation);
    }
}
