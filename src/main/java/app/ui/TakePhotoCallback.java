/*
 * Receives the captured bitmap for EcTakePhotoActivity and, on success, marks the capture done.
 * With the V2 flow or the capture option enabled, it posts the bitmap itself to the UI thread.
 * Otherwise it writes the bitmap to a file, records that file in the activity's temp list, posts
 * the path to the UI thread and recycles the bitmap. Non-zero result codes are ignored.
 */
package app.ui;

import android.graphics.Bitmap;

import app.runnable.ActivityBitmapRunnable;
import app.runnable.ActivityPathRunnable;

import com.bytedance.tt.reliability.monitor.viewchecker.BitmapCrashChecker;
import com.ss.android.ttve.nativePort.TEJpegUtils;
import com.ss.android.ugc.aweme.ecommerce.search.vision.record.EcTakePhotoActivity;

import java.io.File;
import java.util.ArrayList;

public final class TakePhotoCallback implements BitmapLoadListener2 {
    public final EcTakePhotoActivity activity;
    public final long startTime;

    public TakePhotoCallback(long startTime, EcTakePhotoActivity ecTakePhotoActivity) {
        this.activity = ecTakePhotoActivity;
        this.startTime = startTime;
    }

    @Override
    public final void onBitmapLoaded(int resultCode, Bitmap bitmap) {
        // Any non-zero result code does nothing: the status is unchanged and no runnable is
        // posted.
        if (resultCode == 0) {
            this.activity.captureStatus = 1;
            if (this.activity.isPhotoSearchV2()) {
                EcTakePhotoActivity ecTakePhotoActivity = this.activity;
                // The bitmap itself goes to the UI thread with mode 3, so it is not recycled here.
                ecTakePhotoActivity.runOnUiThread(new ActivityBitmapRunnable(ecTakePhotoActivity, this.startTime, bitmap, 3));
                return;
            }
            if (CaptureOptSwitch.isEnabled()) {
                EcTakePhotoActivity ecTakePhotoActivity2 = this.activity;
                // Same hand-off as the V2 branch, but with mode 4.
                ecTakePhotoActivity2.runOnUiThread(new ActivityBitmapRunnable(ecTakePhotoActivity2, this.startTime, bitmap, 4));
                return;
            }
            // Otherwise save the picture to a file first and hand over its path
            String path = StringBuilderPool.release(StringBuilderPool.obtain().append(this.activity.getFilesDir().getAbsolutePath()).append("/ve_test").append(File.separator).append("picture_").append(System.currentTimeMillis()).append(".png"));
            // A recycled bitmap writes no file, yet the path is still recorded and posted below.
            if (bitmap.isRecycled()) {
                Logger20.warn("VEImageUtils", "Can't compress a recycled bitmap");
            } else {
                // JPEG data at quality 80 is written under the path built above.
                TEJpegUtils.compressToJPEG(bitmap, 80, path);
            }
            // The temp list is created lazily, so each saved capture path is appended to it.
            if (this.activity.tempFiles == null) {
                this.activity.tempFiles = new ArrayList<>();
            }
            ArrayList<File> tempFiles = this.activity.tempFiles;
            if (tempFiles != null) {
                tempFiles.add(new LocalFile(path));
            }
            EcTakePhotoActivity ecTakePhotoActivity3 = this.activity;
            ecTakePhotoActivity3.runOnUiThread(new ActivityPathRunnable(ecTakePhotoActivity3, path, this.startTime, 0));
            // The runnable holds only the path, so the bitmap's pixels can be freed right after
            // posting; the recycle point is recorded for the bitmap crash checker.
            if (!bitmap.isRecycled()) {
                bitmap.recycle();
                BitmapCrashChecker.recordBitmapRecyclePoint(bitmap);
            }
        }
    }
}
