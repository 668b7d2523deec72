/*
 * Adapts the native ScanFinishDelegate: its final Finish passes the result code, failed assets and
 * per-asset error codes to the abstract onScanFinished that subclasses implement.
 */
package app.ui;

import com.bytedance.ilasdk.jni.ScanFinishDelegate;
import com.bytedance.ilasdk.jni.StringIntMap;
import com.bytedance.ilasdk.jni.StringVector;

public abstract class ScanFinishHandler extends ScanFinishDelegate {
    public abstract void onScanFinished(int result, StringVector failedAssets, StringIntMap assetErrorCodeMap);

    @Override
    public final void Finish(int result, StringVector failedAssets, StringIntMap assetErrorCodeMap) {
        onScanFinished(result, failedAssets, assetErrorCodeMap);
    }
}
