/*
 * Base progress delegate that discards every SDK progress argument and calls onProgress once per
 * SDK report, leaving subclasses only that hook.
 */
package app.ui;

import com.bytedance.ilasdk.jni.Asset;
import com.bytedance.ilasdk.jni.ScanProgressDelegate;
import com.bytedance.ilasdk.jni.ScanResult;

/**
 * 扫描进度回调适配器，将 SDK 进度回调转为 onProgress()。
 */
public abstract class ScanProgressAdapter extends ScanProgressDelegate {

        @Override
        public final void Progress(
                int totalCount,
                int currentIndex,
                int successCount,
                Asset asset,
                ScanResult scanResult,
                boolean hasError,
                boolean isDuplicate
        ) {
            onProgress();
        }

        /**
         * It takes no arguments, so subclasses cannot see counts, assets or errors.
         */
        public abstract void onProgress();
}
