/*
 * Interface to the scan SDK. runScanTask submits assets with a model-type config, a progress
 * delegate and a finish callback, and the query methods look up scan results and asset locations
 * by lists of media id strings.
 */
package app.ui;

import com.bytedance.ilasdk.jni.AssetVector;
import com.bytedance.ilasdk.jni.StringAssetLocationMap;
import com.bytedance.ilasdk.jni.StringScanResultVectorMap;

import java.util.List;

/**
 * 资产扫描协调器。
 */
public interface ScanSdkBridge {

            /**
             * @description 提交扫描任务
             */
            String runScanTask(
                    AssetVector assetArr,
                    ModelTypeScanConfig scanTaskConfig,
                    NoOpScanProgress scanProgressDelegate,
                    ScanBatchCallback scanBatchFinishedListener);

            int indexOf(String str);

            /**
             * @description 获取资产位置
             */
            StringAssetLocationMap queryAssetLocations(List<String> list);

            /**
             * @description 查询扫描结果
             */
            StringScanResultVectorMap queryScanResults(List<String> list);
}
