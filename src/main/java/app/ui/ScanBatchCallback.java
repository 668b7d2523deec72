/*
 * Receives the scan SDK's batch-finished event and resumes the waiting coroutine. On success it
 * queries stored results for the batch's media ids, builds an analysed copy of each asset that has
 * a result, logs timings and the analysed count, optionally resolves locations, and resumes with
 * the list. Any non-zero code resumes with an IllegalStateException instead, so each callback
 * resumes exactly once.
 */
package app.ui;

import com.bytedance.ilasdk.jni.ScanResult;
import com.bytedance.ilasdk.jni.ScanResultVector;
import com.bytedance.ilasdk.jni.StringIntMap;
import com.bytedance.ilasdk.jni.StringScanResultVectorMap;
import com.bytedance.ilasdk.jni.StringVector;
import com.ss.android.ugc.aweme.autopick.model.AssetAnalysisResult;

import java.util.ArrayList;
import java.util.List;

/**
 * 扫描批次完成回调：查询扫描结果、转换素材并恢复协程。
 */
public final class ScanBatchCallback extends ScanFinishedListener {

    @Override
    public final void onScanFinished(int result, StringVector finished, StringIntMap failed) {
        // Elapsed time is measured from the start time passed to the constructor.
        final long duration = System.currentTimeMillis() - startTimeMillis;

        // Code 0 is the only success path; every other value, negative ones included, is treated
        // as failure.
        if (result == 0) {
            final long tQueryStart = System.currentTimeMillis();
            final ArrayList<String> mediaIds = new ArrayList<>(IterableUtils.collectionSizeOrDefault(assets, 10));
            for (AutoPickAsset asset : assets) {
                mediaIds.add(asset.mediaModel.id);
            }
            // One query fetches results for the whole batch by media id.
            StringScanResultVectorMap scanResultsMap = component.getScanService().queryScanResults(mediaIds);
            final long tQueryDuration = System.currentTimeMillis() - tQueryStart;

            final long tConvertStart = System.currentTimeMillis();
            // Convert to AutoPickAsset with AssetAnalysisResult
            final ArrayList<AutoPickAsset> resultAssets = new ArrayList<>(IterableUtils.collectionSizeOrDefault(assets, 10));
            for (AutoPickAsset asset : assets) {
                AutoPickAsset converted = asset;
                // Only the first ScanResult per id is used. Assets with no vector or an empty one
                // keep their original object, so the output matches the input in size and order.
                ScanResultVector scanVector = (ScanResultVector) scanResultsMap.get(asset.mediaModel.id);
                if (scanVector != null) {
                    ScanResult scanResult = (ScanResult) CollectionUtils2.getOrNull(0, scanVector);
                    if (scanResult != null) {
                        AssetAnalysisResult analysisResult = AssetAnalyzer.analyze(asset.mediaModel.id, scanResult);
                        converted = new AutoPickAsset(
                                asset.mediaModel,
                                analysisResult
                        );
                    }
                }
                resultAssets.add(converted);
            }
            final long tConvertEnd = System.currentTimeMillis();
            final long tConvertDuration = tConvertEnd - tConvertStart;

            // Counts assets carrying an analysisResult, including any that already had one before
            // the query. The overflow check fires only past Integer.MAX_VALUE.
            int count = 0;
            if (!resultAssets.isEmpty()) {
                for (AutoPickAsset autoPickAsset : resultAssets) {
                    if (autoPickAsset.analysisResult != null && ++count < 0) {
                        CollectionChecks.throwCountOverflow();
                        throw null;
                    }
                }
            }
            int successCount = count;
            ToolsLog.log(
                    LogTag3.AUTO_PICK,
                    "AutoPick-ScanAnalysisComponent",
                    "[ScanBatch] SDK scan: " + duration + "ms, query: " + tQueryDuration + "ms, convert: " + tConvertDuration + "ms, success: " + successCount + '/' + assets.size() + ", priority=" + component.config.priority);

            // Location resolution runs on the converted list before resuming, and only when the
            // component config is enabled.
            if (component.config.enabled) {
                component.resolveLocations(resultAssets);
            }
            continuation.resumeWith(resultAssets);
        } else {
            ToolsLog.warn(
                    LogTag3.AUTO_PICK,
                    "AutoPick-ScanAnalysisComponent",
                    StringBuilderUtils.buildString(StringBuilderUtils.newBuilder()
                            .append("[ScanBatch] SDK scan failed: code=")
                            .append(result)
                            .append(", duration=")
                            .append(duration)
                            .append("ms, failed=")
                            .append(failed.size())
                            .append('/')
                            .append(assets.size())
                    )
            );
            // The failure carries the SDK code in its message; the failed map is used only for its
            // size in the log.
            continuation.resumeWith(new ResultFailure(
                    new IllegalStateException("Scan failed with code " + result)
            ));
        }
    }

    public final long startTimeMillis;
    public final List<AutoPickAsset> assets;
    public final ScanAnalysisComponent component;
    public final CancellableContinuation3<List<AutoPickAsset>> continuation;

    public ScanBatchCallback(long startTimeMs, List<AutoPickAsset> assets, ScanAnalysisComponent component, CancellableContinuation2 continuation) {
        super();
        this.startTimeMillis = startTimeMs;
        this.assets = assets;
        this.component = component;
        this.continuation = continuation;
    }

}
